/*
 * Copies the id and type values between a PriceDetailsActivity and a Bundle in both directions,
 * handing off first to the injector registered for the parent class so inherited fields are
 * handled before these two.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class PriceDetailsActivityBundleInjector implements ParcelInjector<com.galrenex.activity.PriceDetailsActivity>{
  public void toEntity(com.galrenex.activity.PriceDetailsActivity value, Bundle key) {
    Parceler.getParentInjectorByClass(com.galrenex.activity.PriceDetailsActivity.class).toEntity(value, key);
    BundleFactory factory = Parceler.createFactory(key).ignoreException(true);
    Type med_id_type = CacheManager.findType("id", com.galrenex.activity.PriceDetailsActivity.class);
    factory.setConverter(null);
    // Reads with exceptions ignored and assigns only non-null results, so a missing extra leaves
    // the field as it was.
    Object lv_id = factory.get("id", med_id_type);
    if (null != lv_id) value.id = (java.lang.String) Utils.wrapCast(lv_id);
    med_id_type = CacheManager.findType("type", com.galrenex.activity.PriceDetailsActivity.class);
    factory.setConverter(null);
    lv_id = factory.get("type", med_id_type);
    if (null != lv_id) value.type = (java.lang.String) Utils.wrapCast(lv_id);
  }

  public void toBundle(com.galrenex.activity.PriceDetailsActivity value, Bundle key) {
    Parceler.getParentInjectorByClass(com.galrenex.activity.PriceDetailsActivity.class).toBundle(value, key);
    BundleFactory factory = Parceler.createFactory(key).ignoreException(true);
    factory.setConverter(null);
    // Writes under the same keys toEntity reads, so the two methods round-trip the values.
    factory.put("id", value.id);
    factory.setConverter(null);
    factory.put("type", value.type);
  }
}
