/*
 * Copies cardID between a Bundle and CompanyCardUpdataActivity for Parceler. The parent class's
 * injector runs first in both directions, so inherited fields are handled before this class's own
 * field.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class CompanyCardUpdataActivityBundleInjector implements ParcelInjector<CompanyCardUpdataActivity> {

    @Override
    public void toEntity(final CompanyCardUpdataActivity entity, Bundle data) {
        ParcelInjector parentInjector = Parceler.getParentInjectorByClass(CompanyCardUpdataActivity.class);
        parentInjector.toEntity(entity, data);
        // Lookup errors are ignored, and cardID is assigned only when a value is found. A missing
        // extra therefore leaves the field's current value.
        BundleFactory factory = Parceler.createFactory(data).ignoreException(true);

        Type type;
        Object v;

        // The field's declared type, looked up by name, tells the factory how to read the stored
        // value.
        type = CacheManager.findType("cardID", CompanyCardUpdataActivity.class);
        factory.setConverter(null);
        v = factory.get("cardID", type);
        if(v != null) {
            entity.cardID = Utils.wrapCast(v);
        }

    }

    @Override
    public void toBundle(final CompanyCardUpdataActivity entity, Bundle data) {
        ParcelInjector parentInjector = Parceler.getParentInjectorByClass(CompanyCardUpdataActivity.class);
        parentInjector.toBundle(entity, data);
        BundleFactory factory = Parceler.createFactory(data).ignoreException(true);

        factory.setConverter(null);
        // Writes cardID under the same key that toEntity reads.
        factory.put("cardID", entity.cardID);

    }
}
