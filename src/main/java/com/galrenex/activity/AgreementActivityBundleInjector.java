/*
 * Moves AgreementActivity's url and title arguments between a Bundle and its fields, after first
 * delegating to the parent-class injector. Each field is read with its declared type and assigned
 * only when the value is non-null, so an absent key leaves the field as it was. toBundle writes
 * both fields back under the same keys, so a round trip restores them.
 */
package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class AgreementActivityBundleInjector implements ParcelInjector<AgreementActivity> {
    @Override
    public void toEntity(AgreementActivity target, Bundle source) {
        Parceler.getParentInjectorByClass(AgreementActivity.class).toEntity(target, source);
        BundleFactory factory = Parceler.createFactory(source).ignoreException(true);
        Type field;
        Object value;
        // The type lookup for each field runs just before its read, so url and title are each read
        // as their own declared type.
        field = CacheManager.findType("url", AgreementActivity.class);
        factory.setConverter(null);
        value = factory.get("url", field);
        if(value != null) target.url = (String) Utils.wrapCast(value);
        field = CacheManager.findType("title", AgreementActivity.class);
        factory.setConverter(null);
        value = factory.get("title", field);
        if(value != null) target.title = (String) Utils.wrapCast(value);
    }

    @Override
    public void toBundle(AgreementActivity target, Bundle source) {
        Parceler.getParentInjectorByClass(AgreementActivity.class).toBundle(target, source);
        BundleFactory factory = Parceler.createFactory(source).ignoreException(true);
        factory.setConverter(null);
        // Keys here must match those used by toEntity, or values written now would not be read
        // back.
        factory.put("url", target.url);
        factory.setConverter(null);
        factory.put("title", target.title);
    }
}
