/*
 * Moves AddAdminActivity's seven @Arg fields between the activity and a Bundle, using each field's
 * name as its key. Each direction first hands over to the parent class's injector. toEntity looks
 * up each field's declared type, reads the key with that type and assigns it only when the value
 * is non-null. toBundle writes all seven fields back under the same keys.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class AddAdminActivityBundleInjector implements ParcelInjector<AddAdminActivity> {

    @Override
    public void toEntity(AddAdminActivity entity, Bundle data) {
        // Parent injector runs first, so arguments declared on superclasses are filled before this
        // class's own.
        Parceler.getParentInjectorByClass(AddAdminActivity.class).toEntity(entity, data);
        BundleFactory factory = Parceler.createFactory(data).ignoreException(true);
        Type t = CacheManager.findType("type", AddAdminActivity.class);
        // The converter is cleared before every key, so each read uses no converter regardless of
        // what the previous key set.
        factory.setConverter(null);
        Object v = factory.get("type", t);
        // Skipping nulls keeps field defaults, so position, id and companyId stay "" when their
        // keys are missing.
        if (v != null) entity.type = Utils.wrapCast(v);
        t = CacheManager.findType("img", AddAdminActivity.class);
        factory.setConverter(null);
        v = factory.get("img", t);
        if (v != null) entity.img = Utils.wrapCast(v);
        t = CacheManager.findType("name", AddAdminActivity.class);
        factory.setConverter(null);
        v = factory.get("name", t);
        if (v != null) entity.name = Utils.wrapCast(v);
        t = CacheManager.findType("position", AddAdminActivity.class);
        factory.setConverter(null);
        v = factory.get("position", t);
        if (v != null) entity.position = Utils.wrapCast(v);
        t = CacheManager.findType("userid", AddAdminActivity.class);
        factory.setConverter(null);
        v = factory.get("userid", t);
        // If the key is absent userid keeps the int default 0, and the activity then requests user
        // 0's details.
        if (v != null) entity.userid = Utils.wrapCast(v);
        t = CacheManager.findType("id", AddAdminActivity.class);
        factory.setConverter(null);
        v = factory.get("id", t);
        if (v != null) entity.id = Utils.wrapCast(v);
        t = CacheManager.findType("companyId", AddAdminActivity.class);
        factory.setConverter(null);
        v = factory.get("companyId", t);
        if (v != null) entity.companyId = Utils.wrapCast(v);
    }

    @Override
    public void toBundle(AddAdminActivity entity, Bundle data) {
        // Mirrors toEntity: parent fields are written first, then each field under the same key it
        // is read from.
        Parceler.getParentInjectorByClass(AddAdminActivity.class).toBundle(entity, data);
        BundleFactory factory = Parceler.createFactory(data).ignoreException(true);
        factory.setConverter(null);
        factory.put("type", entity.type);
        factory.setConverter(null);
        factory.put("img", entity.img);
        factory.setConverter(null);
        factory.put("name", entity.name);
        factory.setConverter(null);
        factory.put("position", entity.position);
        factory.setConverter(null);
        factory.put("userid", entity.userid);
        factory.setConverter(null);
        factory.put("id", entity.id);
        factory.setConverter(null);
        factory.put("companyId", entity.companyId);
    }
}
