/*
 * Copies SearchListActivity's key field between the activity and a Bundle in both directions,
 * running the parent class's injector first.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class SearchListActivityBundleInjector implements ParcelInjector<SearchListActivity>{

    @Override
    public void toEntity(SearchListActivity entity, Bundle bundle) {
        Parceler.getParentInjectorByClass(SearchListActivity.class).toEntity(entity, bundle);
        BundleFactory bundleFactory = Parceler.createFactory(bundle).ignoreException(true);
        Type type;
        Object value;
        type = CacheManager.findType("key", SearchListActivity.class);
        bundleFactory.setConverter(null);
        value = bundleFactory.get("key", type);
        // Assigns only a non-null value, so a missing extra leaves key unchanged.
        if (value != null)entity.key = Utils.wrapCast(value);
    }

    @Override
    public void toBundle(SearchListActivity entity, Bundle bundle) {
        Parceler.getParentInjectorByClass(SearchListActivity.class).toBundle(entity, bundle);
        BundleFactory bundleFactory = Parceler.createFactory(bundle).ignoreException(true);
        bundleFactory.setConverter(null);
        // Writes under the same "key" name that toEntity reads back.
        bundleFactory.put("key", entity.key);
    }
}
