package com.galrenex.activity;

import android.os.Bundle;

import com.garrotra.compiler.parceler.BundleFactory;
import com.garrotra.compiler.parceler.CacheManager;
import com.garrotra.compiler.parceler.ParcelInjector;
import com.garrotra.compiler.parceler.Parceler;
import com.garrotra.compiler.parceler.Utils;

import java.lang.reflect.Type;

public class RepairDetailsActivityBundleInjector implements ParcelInjector<RepairDetailsActivity> {
    @Override
    public void toEntity(RepairDetailsActivity entity, Bundle data) {
        Parceler.getParentInjectorByClass(RepairDetailsActivity.class).toEntity(entity, data);
        BundleFactory factory = Parceler.createFactory(data).ignoreException(true);
        Type t = CacheManager.findType("id", RepairDetailsActivity.class);
        factory.setConverter(null);
        Object v = factory.get("id", t);
        if (v != null) entity.id = Utils.wrapCast(v);
    }

    @Override
    public void toBundle(RepairDetailsActivity entity, Bundle data) {
        Parceler.getParentInjectorByClass(RepairDetailsActivity.class).toBundle(entity, data);
        BundleFactory factory = Parceler.createFactory(data).ignoreException(true);
        factory.setConverter(null);
        factory.put("id", entity.id);
    }
}
