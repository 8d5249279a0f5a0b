package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

/**
 * UpdateAdminActivity to/from bundle,with this it's easy to transfer value between activities by intent
 */
public class UpdateAdminActivityBundleInjector implements ParcelInjector<UpdateAdminActivity> {
	/**
     *  transfer value(save in {@code source} ) to target ({@code entity})
     */
    public void toEntity(UpdateAdminActivity entity, Bundle source){
    	// The parent class's @Arg fields are filled first, then the fields this class declares.
    	Parceler.getParentInjectorByClass(UpdateAdminActivity.class).toEntity(entity, source);
		BundleFactory factory = Parceler.createFactory(source).ignoreException(true);
		Type $Type$;
		Object $TYPE$;
		$Type$ = CacheManager.findType("TYPE", UpdateAdminActivity.class);
		factory.setConverter(null);
		$TYPE$ = factory.get("TYPE", $Type$);
		// A key missing from the bundle leaves the field at its current value instead of setting
		// it to null.
		if ($TYPE$ != null) {
			entity.TYPE = (String)Utils.wrapCast($TYPE$);
		}
		$Type$ = CacheManager.findType("id", UpdateAdminActivity.class);
		factory.setConverter(null);
		$TYPE$ = factory.get("id", $Type$);
		if ($TYPE$ != null) {
			entity.id = (String)Utils.wrapCast($TYPE$);
		}	
	}

    /**
    *  transfer value(save in {@code entity} ) to target (save in {@code source})
    */
    public void toBundle(UpdateAdminActivity entity, Bundle source){
        // Writes TYPE and id under the same keys that toEntity reads, so a bundle built here
        // round-trips.
        Parceler.getParentInjectorByClass(UpdateAdminActivity.class).toBundle(entity, source);
 		BundleFactory factory = Parceler.createFactory(source).ignoreException(true);
 		factory.setConverter(null);
		factory.put("TYPE", entity.TYPE);
		factory.setConverter(null);
		factory.put("id", entity.id);
    }
}
