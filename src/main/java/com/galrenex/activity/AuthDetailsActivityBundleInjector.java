/*
 * Copies AuthDetailsActivity's json argument between a Bundle and the field, after first
 * delegating to the parent-class injector. toEntity assigns only a non-null value, so a missing
 * key leaves json null, and toBundle writes it back under the same key.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class AuthDetailsActivityBundleInjector implements ParcelInjector<AuthDetailsActivity> {
    @Override
    public void toEntity(AuthDetailsActivity target, Bundle source) {
        Parceler.getParentInjectorByClass(AuthDetailsActivity.class).toEntity(target, source);
        BundleFactory factory = Parceler.createFactory(source).ignoreException(true);
        Type field;
        Object value;
        // The declared type of json is looked up so that the factory reads the stored value as
        // that type.
        field = CacheManager.findType("json", AuthDetailsActivity.class);
        factory.setConverter(null);
        value = factory.get("json", field);
        if(value != null) target.json = (String) Utils.wrapCast(value);
    }

    @Override
    public void toBundle(AuthDetailsActivity target, Bundle source) {
        Parceler.getParentInjectorByClass(AuthDetailsActivity.class).toBundle(target, source);
        BundleFactory factory = Parceler.createFactory(source).ignoreException(true);
        factory.setConverter(null);
        factory.put("json", target.json);
    }
}
