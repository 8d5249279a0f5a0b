/*
 * Copies the id value between a Bundle and a CompanyUpdataActivity. toEntity reads from the bundle
 * into the activity, and toBundle writes from the activity into the bundle. Each method first
 * delegates to the injector looked up for the class, then handles the "id" key itself.
 */
package com.galrenex.activity.company;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class CompanyUpdataActivityBundleInjector implements ParcelInjector<CompanyUpdataActivity> {
    public CompanyUpdataActivityBundleInjector() {
    }

    @Override
    public void toEntity(CompanyUpdataActivity t, Bundle bundle) {
        Parceler.getParentInjectorByClass(CompanyUpdataActivity.class).toEntity(t, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
        // The declared type of the id field is looked up so that the factory can return a value of
        // that type.
        Type type = CacheManager.findType("id", CompanyUpdataActivity.class);
        factory.setConverter(null);
        Object obj = factory.get("id", type);
        // A null result leaves t.id unchanged. The key "id" must match the one toBundle writes, or
        // the value never round-trips.
        if (obj != null) {
            t.id = (Integer) Utils.wrapCast(obj);
        }

    }

    @Override
    public void toBundle(CompanyUpdataActivity t, Bundle bundle) {
        Parceler.getParentInjectorByClass(CompanyUpdataActivity.class).toBundle(t, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
        factory.setConverter(null);
        factory.put("id", t.id);
    }
}
