/*
 * Copies the "key" extra between a Bundle and SearchIndexListActivity's key field in both
 * directions, after first running whatever injector Parceler finds for the parent class. Both
 * directions build a BundleFactory with ignoreException(true) and no converter. toEntity is the
 * path used by Parceler.toEntity in the activity's init.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class SearchIndexListActivityBundleInjector implements ParcelInjector<SearchIndexListActivity> {

        @Override
        public void toEntity(SearchIndexListActivity entity, Bundle bundle) {
            Parceler.getParentInjectorByClass(SearchIndexListActivity.class).toEntity(entity, bundle);
            Object temp;
            BundleFactory f = Parceler.createFactory(bundle).ignoreException(true);
            Type type = CacheManager.findType("key", SearchIndexListActivity.class);
            f.setConverter(null);
            // The field's declared type, looked up from the class, tells the factory how to read
            // the value.
            temp = f.get("key", type);
            // A missing extra gives null, and the field then keeps the value it already had.
            if (temp != null) entity.key = (String) Utils.wrapCast(temp);
            }

        @Override
        public void toBundle(SearchIndexListActivity entity, Bundle bundle) {
            Parceler.getParentInjectorByClass(SearchIndexListActivity.class).toBundle(entity, bundle);
            BundleFactory f = Parceler.createFactory(bundle).ignoreException(true);
            f.setConverter(null);
            f.put("key", entity.key);
            }
}
