/*
 * Copies the extras url, id and type between a Bundle and the matching fields of
 * ConsulationPagerActivity, in either direction. Each direction first runs the parent class's
 * injector so inherited fields are handled. It then uses a BundleFactory that ignores exceptions
 * and has no converter set.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class ConsulationPagerActivityBundleInjector implements ParcelInjector<ConsulationPagerActivity> {
    @Override
    public void toEntity(ConsulationPagerActivity object, Bundle bundle) {
        Parceler.getParentInjectorByClass(ConsulationPagerActivity.class).toEntity(object, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
        Type type1 = CacheManager.findType("url", ConsulationPagerActivity.class);
        // The converter is reset to null before every key, so each field is read with the
        // factory's plain conversion and not with one left over from an earlier key.
        factory.setConverter(null);
        Object obj1 = factory.get("url", type1);
        // A field is written only when the bundle gives back a value, so an absent key keeps the
        // field's current value: url stays null and type stays 0.
        if (obj1 != null) {
            object.url = (String) Utils.wrapCast(obj1);
        }
        Type type2 = CacheManager.findType("id", ConsulationPagerActivity.class);
        factory.setConverter(null);
        Object obj2 = factory.get("id", type2);
        if (obj2 != null) {
            object.id = (String) Utils.wrapCast(obj2);
        }
        Type type3 = CacheManager.findType("type", ConsulationPagerActivity.class);
        factory.setConverter(null);
        Object obj3 = factory.get("type", type3);
        if (obj3 != null) {
            // The value is cast to Integer and then unboxed into the int field; the null check
            // above keeps the unboxing from failing.
            object.type = (Integer) Utils.wrapCast(obj3);
        }
    }

    @Override
    public void toBundle(ConsulationPagerActivity object, Bundle bundle) {
        Parceler.getParentInjectorByClass(ConsulationPagerActivity.class).toBundle(object, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
        factory.setConverter(null);
        // The keys must match the names read in toEntity so that a bundle written here can be read
        // back.
        factory.put("url", object.url);
        factory.setConverter(null);
        factory.put("id", object.id);
        factory.setConverter(null);
        factory.put("type", object.type);
    }
}
