/*
 * Copies the id and type arguments between a CompanyCardSeeActivity and a Bundle, after the parent
 * class's injector has handled its own fields. toEntity reads each key through a BundleFactory
 * that ignores exceptions and assigns the field only when a value was found. A missing key
 * therefore leaves the field at its current value, 0 by default. toBundle writes the same two keys
 * back.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class CompanyCardSeeActivityBundleInjector implements ParcelInjector<CompanyCardSeeActivity> {
    @Override
    public void toEntity(CompanyCardSeeActivity entity, Bundle bundle) {
        Parceler.getParentInjectorByClass(CompanyCardSeeActivity.class).toEntity(entity, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
        Type id_type = CacheManager.findType("id", CompanyCardSeeActivity.class);
        factory.setConverter(null);
        Object id_unpack = factory.get("id", id_type);
        // A null result means the key was absent or unreadable, so id keeps 0 and getData then
        // requests card 0.
        if (id_unpack != null) {
            entity.id = Utils.wrapCast(id_unpack);
        }
        Type type_type = CacheManager.findType("type", CompanyCardSeeActivity.class);
        factory.setConverter(null);
        Object type_unpack = factory.get("type", type_type);
        if (type_unpack != null) {
            entity.type = Utils.wrapCast(type_unpack);
        }
    }

    @Override
    public void toBundle(CompanyCardSeeActivity entity, Bundle bundle) {
        Parceler.getParentInjectorByClass(CompanyCardSeeActivity.class).toBundle(entity, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
        factory.setConverter(null);
        factory.put("id", entity.id);
        factory.setConverter(null);
        factory.put("type", entity.type);
    }
}
