/*
 * Moves TaskBigImgActivity's url and title arguments between a Bundle and the activity. Each
 * direction first delegates to the injector Parceler returns for the parent class, then handles
 * the two keys with a factory that ignores exceptions. The converter is reset to null before every
 * key, so no field picks up a converter left from another. These puts and assignments come after
 * the parent's, so they win for any key both use.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class TaskBigImgActivityBundleInjector implements ParcelInjector<TaskBigImgActivity> {
    @Override
    public void toEntity(TaskBigImgActivity entity, Bundle savedInstanceState) {
        Object tempParcelInjector = Parceler.getParentInjectorByClass(TaskBigImgActivity.class);
        ParcelInjector parcelInjector = (ParcelInjector) tempParcelInjector;
        parcelInjector.toEntity(entity,savedInstanceState);
        BundleFactory factory = Parceler.createFactory(savedInstanceState).ignoreException(true);
        Type urlType = CacheManager.findType("url",TaskBigImgActivity.class);
        factory.setConverter(null);
        Object urlTempObj = factory.get("url",urlType);
        // Only a present value is assigned, so a missing url keeps the field's current value.
        // title below follows the same rule.
        if(urlTempObj != null){
            String urlCastObj = (String)Utils.wrapCast(urlTempObj);
            entity.url = urlCastObj;
        }
        Type titleType = CacheManager.findType("title",TaskBigImgActivity.class);
        factory.setConverter(null);
        Object titleTempObj = factory.get("title",titleType);
        if(titleTempObj != null){
            String titleCastObj = (String)Utils.wrapCast(titleTempObj);
            entity.title = titleCastObj;
        }
    }

    @Override
    public void toBundle(TaskBigImgActivity entity, Bundle outState) {
        Object tempParcelInjector =Parceler.getParentInjectorByClass(TaskBigImgActivity.class);
        ParcelInjector parcelInjector = (ParcelInjector) tempParcelInjector;
        parcelInjector.toBundle(entity,outState);
        BundleFactory factory = Parceler.createFactory(outState).ignoreException(true);
        factory.setConverter(null);
        // The keys match the field names read back in toEntity.
        factory.put("url",entity.url);
        factory.setConverter(null);
        factory.put("title",entity.title);
    }
}
