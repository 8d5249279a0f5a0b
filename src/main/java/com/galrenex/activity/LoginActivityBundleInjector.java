/*
 * Moves LoginActivity's uri and extras fields between the activity and a Bundle. Each direction
 * first runs the parent class's injector so inherited fields are handled too. toEntity reads each
 * key with the field's declared type and ignores read exceptions. toBundle writes both fields
 * under the same keys.
 */
package com.galrenex.activity;

import android.net.Uri;
import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;
import com.garrotra.nonview.router.extras.RouteBundleExtras;

import java.lang.reflect.Type;

public class LoginActivityBundleInjector implements ParcelInjector<LoginActivity> {
    @Override
    public void toEntity(LoginActivity entity, Bundle bundle) {
        Parceler.getParentInjectorByClass(LoginActivity.class).toEntity(entity, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
        Type type;
        Object value;
        type = CacheManager.findType("uri", LoginActivity.class);
        factory.setConverter(null);
        value = factory.get("uri", type);
        // A missing or unreadable key yields null, which leaves the field's current value in place
        // instead of clearing it.
        if (value != null) {
            entity.uri = (Uri) Utils.wrapCast(value);
        }
        type = CacheManager.findType("extras", LoginActivity.class);
        factory.setConverter(null);
        value = factory.get("extras", type);
        if (value != null) {
            entity.extras = (RouteBundleExtras) Utils.wrapCast(value);
        }

    }

    @Override
    public void toBundle(LoginActivity entity, Bundle bundle) {
        Parceler.getParentInjectorByClass(LoginActivity.class).toBundle(entity, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);

        factory.setConverter(null);
        // The keys written here must match the ones toEntity reads, or the fields come back null.
        factory.put("uri", entity.uri);
        factory.setConverter(null);
        factory.put("extras", entity.extras);

    }
}
