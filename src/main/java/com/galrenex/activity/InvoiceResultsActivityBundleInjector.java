/*
 * Copies the "data" string between a Bundle and an InvoiceResultsActivity for Parceler. Both
 * directions first run the injector found for the class's parent, then use a BundleFactory that
 * ignores exceptions and has no converter.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class InvoiceResultsActivityBundleInjector implements ParcelInjector<InvoiceResultsActivity> {

  /**
   * {@inheritDoc}
   */
  @Override public void toEntity(InvoiceResultsActivity holder, Bundle bundle) {
    Parceler.getParentInjectorByClass(InvoiceResultsActivity.class).toEntity(holder, bundle);
    BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
    Type type;
    Object tmpObj;
    // The declared type of the field guides how factory.get reads the bundle value.
    type = CacheManager.findType("data", InvoiceResultsActivity.class);
    factory.setConverter(null);
    tmpObj = factory.get("data", type);
    // A missing or unreadable value leaves holder.data as it was instead of setting it to null.
    if (tmpObj != null) {
      holder.data = (java.lang.String)Utils.wrapCast(tmpObj);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override public void toBundle(InvoiceResultsActivity holder, Bundle bundle) {
    Parceler.getParentInjectorByClass(InvoiceResultsActivity.class).toBundle(holder, bundle);
    BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
    factory.setConverter(null);
    // Writes the field under the same "data" key that toEntity reads.
    factory.put("data", holder.data);
  }

}
