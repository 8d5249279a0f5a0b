/*
 * Copies MessageDetailsActivity's four String arguments between a Bundle and the activity's
 * fields. Each method first calls the parent class's injector so inherited arguments are handled,
 * then uses a BundleFactory set to ignore exceptions. toEntity looks up each field's declared type
 * and reads the key with the field's name. It assigns only non-null values, so a missing key
 * leaves the field as it was. toBundle writes each field under the same name, so the two methods
 * stay symmetric.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class MessageDetailsActivityBundleInjector implements ParcelInjector<com.galrenex.activity.MessageDetailsActivity> {

@Override
public void toEntity(com.galrenex.activity.MessageDetailsActivity target, Bundle bundle) {

        // Handles arguments declared by superclasses before this class's own fields.
        ParcelInjector super_injector = Parceler.getParentInjectorByClass(com.galrenex.activity.MessageDetailsActivity.class);
        super_injector.toEntity(target, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
        Object field_value;
        Type arg_type;



        // The field's declared type tells the factory what to convert the stored value to.
        arg_type = CacheManager.findType("title",com.galrenex.activity.MessageDetailsActivity.class);
        // No converter is set for this field, and the setting is repeated before each field.
        factory.setConverter(null);
        field_value = factory.get("title", arg_type);
        // Checking for null keeps the field's existing value when the key is absent.
        if (field_value != null) target.title = (java.lang.String) Utils.wrapCast(field_value);

        arg_type = CacheManager.findType("time",com.galrenex.activity.MessageDetailsActivity.class);
        factory.setConverter(null);
        field_value = factory.get("time", arg_type);
        if (field_value != null) target.time = (java.lang.String) Utils.wrapCast(field_value);

        arg_type = CacheManager.findType("des",com.galrenex.activity.MessageDetailsActivity.class);
        factory.setConverter(null);
        field_value = factory.get("des", arg_type);
        if (field_value != null) target.des = (java.lang.String) Utils.wrapCast(field_value);

        arg_type = CacheManager.findType("id",com.galrenex.activity.MessageDetailsActivity.class);
        factory.setConverter(null);
        field_value = factory.get("id", arg_type);
        if (field_value != null) target.id = (java.lang.String) Utils.wrapCast(field_value);

        }

@Override
public void toBundle(com.galrenex.activity.MessageDetailsActivity target, Bundle bundle) {

        // Parent fields are written first, as in toEntity.
        ParcelInjector super_injector = Parceler.getParentInjectorByClass(com.galrenex.activity.MessageDetailsActivity.class);
        super_injector.toBundle(target, bundle);
        BundleFactory factory = Parceler.createFactory(bundle).ignoreException(true);
        factory.setConverter(null);
        // These keys must match the names read in toEntity, or values would not round-trip.
        factory.put("title", target.title);

        factory.setConverter(null);
        factory.put("time", target.time);

        factory.setConverter(null);
        factory.put("des", target.des);

        factory.setConverter(null);
        factory.put("id", target.id);

        }

}
