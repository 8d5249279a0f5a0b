/*
 * Copies the type field between a SelectCompanyActivity and a Bundle for Parceler, letting the
 * parent class's injector handle inherited fields first. Reads use ignoreException(true), and type
 * is only assigned when a value is found, so a missing key leaves it at 0.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class SelectCompanyActivityBundleInjector implements ParcelInjector<SelectCompanyActivity> {

  public void toEntity(SelectCompanyActivity entity, Bundle bundle) {
    Parceler.getParentInjectorByClass(SelectCompanyActivity.class).toEntity(entity, bundle);
    BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
    Type _type;
    Object obj;
    // Looks up the declared type of the field named type so factory.get can convert the stored
    // value to it; wrapCast then unboxes it to Integer.
    _type = CacheManager.findType("type", SelectCompanyActivity.class);
    factory.setConverter(null);
    obj = factory.get("type", _type);
    if (obj != null) {
      entity.type = (Integer) Utils.wrapCast(obj);
    }
  }

  public void toBundle(SelectCompanyActivity entity, Bundle bundle) {
    Parceler.getParentInjectorByClass(SelectCompanyActivity.class).toBundle(entity, bundle);
    BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
    factory.setConverter(null);
    factory.put("type", entity.type);
  }
}
