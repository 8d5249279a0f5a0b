/*
 * Copies the activity's two @Arg fields, id and isUpdata, between a Bundle and the activity under
 * their field names, after running the parent class's injector first.
 */
package com.galrenex.activity.company;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class CompanySeeActivityBundleInjector implements ParcelInjector<CompanySeeActivity> {
  @Override public void toEntity(CompanySeeActivity entity, Bundle bundle) {
    Parceler.getParentInjectorByClass(CompanySeeActivity.class).toEntity(entity, bundle);
    // With exceptions ignored, a missing or unreadable key gives null, and the null checks below
    // leave the field at its default of 0 or false.
    BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
    Type type;
    Object obj;

    // The field's declared type is looked up by name so the factory can read the stored value as
    // that type.
    type = CacheManager.findType("id", CompanySeeActivity.class);
    factory.setConverter(null);
    obj = factory.get("id", type);
    if (obj != null) entity.id = Utils.wrapCast(obj);

    type = CacheManager.findType("isUpdata", CompanySeeActivity.class);
    factory.setConverter(null);
    obj = factory.get("isUpdata", type);
    if (obj != null) entity.isUpdata = Utils.wrapCast(obj);

  }

  /**
   * Writes both fields under the same keys that toEntity reads back.
   */
  @Override public void toBundle(CompanySeeActivity entity, Bundle bundle) {
    Parceler.getParentInjectorByClass(CompanySeeActivity.class).toBundle(entity, bundle);
    BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);

    factory.setConverter(null);
    factory.put("id", entity.id);

    factory.setConverter(null);
    factory.put("isUpdata", entity.isUpdata);

  }
}
