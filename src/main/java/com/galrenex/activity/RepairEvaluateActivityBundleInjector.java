/*
 * Moves the "id" value between a Bundle and RepairEvaluateActivity's id field, in both directions.
 * Each direction first runs the parent class's injector and builds a BundleFactory told to ignore
 * exceptions.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class RepairEvaluateActivityBundleInjector implements ParcelInjector<RepairEvaluateActivity> {

  @Override public void toEntity(RepairEvaluateActivity target, Bundle source) {
    // The parent injector runs first, so inherited fields are handled before this class's own.
    Parceler.getParentInjectorByClass(RepairEvaluateActivity.class).toEntity(target, source);
    BundleFactory factory = Parceler.createFactory(source).ignoreException(true);
    Type ty;
    java.lang.Object obj;
    // resolve id
    ty = CacheManager.findType("id", RepairEvaluateActivity.class);
    factory.setConverter(null);
    obj = factory.get("id", ty);
    // When the bundle has no usable "id", the field keeps its current value instead of being set
    // to null.
    if (obj != null) {
      target.id = Utils.wrapCast(obj);
    }
  }

  @Override public void toBundle(RepairEvaluateActivity source, Bundle target) {
    Parceler.getParentInjectorByClass(RepairEvaluateActivity.class).toBundle(source, target);
    BundleFactory factory = Parceler.createFactory(target).ignoreException(true);
    factory.setConverter(null);
    factory.put("id", source.id);
  }
}
