/*
 * Copies AdvertiseActivity's data argument between a Bundle and the field, after first delegating
 * to the parent-class injector for the same class. toEntity assigns only a non-null value, so a
 * missing key keeps the empty-string default, and toBundle writes the field back under the same
 * key.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class AdvertiseActivityBundleInjector implements ParcelInjector<AdvertiseActivity> {
    @Override
    public void toEntity(AdvertiseActivity target, Bundle source) {
        Parceler.getParentInjectorByClass(AdvertiseActivity.class).toEntity(target, source);
        BundleFactory factory = Parceler.createFactory(source).ignoreException(true);
        Type field;
        Object value;
        // The field's declared type is looked up so that the factory can read the stored value as
        // that type.
        field = CacheManager.findType("data", AdvertiseActivity.class);
        factory.setConverter(null);
        value = factory.get("data", field);
        if(value != null) target.data = (String) Utils.wrapCast(value);
    }

    @Override
    public void toBundle(AdvertiseActivity target, Bundle source) {
        Parceler.getParentInjectorByClass(AdvertiseActivity.class).toBundle(target, source);
        BundleFactory factory = Parceler.createFactory(source).ignoreException(true);
        factory.setConverter(null);
        factory.put("data", target.data);
    }
}
