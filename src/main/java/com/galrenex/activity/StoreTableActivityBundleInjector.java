/*
 * Moves StoreTableActivity's id argument between a Bundle and the activity. Both directions first
 * call the injector Parceler returns for the parent class, so inherited arguments are handled
 * before this one. They then use a factory that ignores exceptions and has no converter.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class StoreTableActivityBundleInjector implements ParcelInjector<StoreTableActivity> {
    @Override
    public void toEntity(StoreTableActivity entity, Bundle savedInstanceState) {
        Object tempParcelInjector = Parceler.getParentInjectorByClass(StoreTableActivity.class);
        ParcelInjector parcelInjector = (ParcelInjector) tempParcelInjector;
        parcelInjector.toEntity(entity,savedInstanceState);
        BundleFactory factory = Parceler.createFactory(savedInstanceState).ignoreException(true);
        // The field's declared type is looked up so the factory can read the "id" entry as that
        // type.
        Type idType = CacheManager.findType("id",StoreTableActivity.class);
        factory.setConverter(null);
        Object idTempObj = factory.get("id",idType);
        // A missing entry leaves id unchanged rather than setting it to null.
        if(idTempObj != null){
            String idCastObj = (String)Utils.wrapCast(idTempObj);
            entity.id = idCastObj;
        }
    }

    @Override
    public void toBundle(StoreTableActivity entity, Bundle outState) {
        Object tempParcelInjector =Parceler.getParentInjectorByClass(StoreTableActivity.class);
        ParcelInjector parcelInjector = (ParcelInjector) tempParcelInjector;
        parcelInjector.toBundle(entity,outState);
        BundleFactory factory = Parceler.createFactory(outState).ignoreException(true);
        factory.setConverter(null);
        factory.put("id",entity.id);
    }
}
