/*
 * Copies cardID between a Bundle and a CompanyCardActivity for Parceler. Each direction first runs
 * the injector found for the parent class, then handles this class's own field. It uses a
 * BundleFactory set to ignore exceptions and with no converter.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

/**
 * 生成的Injector类，不要想着去手动修改啦。
 */
public class CompanyCardActivityBundleInjector implements ParcelInjector<com.galrenex.activity.CompanyCardActivity> {

    @Override
	public void toEntity(com.galrenex.activity.CompanyCardActivity entity, Bundle bundle) {
	Parceler.getParentInjectorByClass(com.galrenex.activity.CompanyCardActivity.class).toEntity(entity, bundle);
		BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
		// The declared type of cardID is looked up so the factory can read the stored value back
		// as that type.
		Type type = CacheManager.findType("cardID", com.galrenex.activity.CompanyCardActivity.class);
		factory.setConverter(null);
		java.lang.Object value = factory.get("cardID", type);
		// A missing key leaves cardID unchanged, so it keeps 0 unless the intent carried a value.
		if (value != null)
			entity.cardID = (Integer) Utils.wrapCast(value);

	}

	@Override
	public void toBundle(com.galrenex.activity.CompanyCardActivity entity, Bundle bundle) {
	Parceler.getParentInjectorByClass(com.galrenex.activity.CompanyCardActivity.class).toBundle(entity, bundle);
		BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
		factory.setConverter(null);
		// The primitive is boxed and stored under the same "cardID" key that toEntity reads.
		factory.put("cardID", entity.cardID);

	}

}
