/*
 * Moves the url and title values between a Bundle and a BannerDeltailsActivity for Parceler.
 * toEntity reads the two keys into the fields, and toBundle writes the fields under the same keys.
 * Both first hand off to the parent class's injector. Both then use a factory built with
 * ignoreException(true) and no converter.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class BannerDeltailsActivityBundleInjector implements ParcelInjector<BannerDeltailsActivity> {

  @Override
  public void toEntity(BannerDeltailsActivity ele, Bundle bundle) {
    ParcelInjector parenter = Parceler.getParentInjectorByClass(BannerDeltailsActivity.class);
    parenter.toEntity(ele, bundle);
    BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
    // The declared type of each field is looked up by name so the factory can read the stored
    // value as that type.
    Type _url_type = CacheManager
                                      .findType("url", BannerDeltailsActivity.class);
    factory.setConverter(null);
    Object _url_value = factory.get("url", _url_type);
    // A null value, such as from a missing key, leaves the field as it was.
    if (_url_value != null) {
      ele.url = (java.lang.String) Utils.wrapCast(_url_value);
    }
    Type _title_type = CacheManager
                                      .findType("title", BannerDeltailsActivity.class);
    factory.setConverter(null);
    Object _title_value = factory.get("title", _title_type);
    if (_title_value != null) {
      ele.title = (java.lang.String) Utils.wrapCast(_title_value);
    }
  }

  @Override
  public void toBundle(BannerDeltailsActivity ele, Bundle bundle) {
    // The parent's keys are written first, then url and title.
    ParcelInjector parenter = Parceler.getParentInjectorByClass(BannerDeltailsActivity.class);
    parenter.toBundle(ele, bundle);
    BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
    factory.setConverter(null);
    factory.put("url", ele.url);
    factory.setConverter(null);
    factory.put("title", ele.title);
  }
}
