package com.garrotra.compiler.parceler;

import android.content.Intent;
import android.os.Bundle;

/**
 * Entry point for the BundleInjectors: a class X with @Arg fields has a companion
 * {@code XBundleInjector} in the same package.
 */
public final class Parceler {

    /**
     * Used for classes, such as the framework parents, that have no injector.
     */
    private static final ParcelInjector NO_INJECTOR = new ParcelInjector() {
        @Override
        public void toEntity(Object entity, Bundle bundle) {
        }

        @Override
        public void toBundle(Object entity, Bundle bundle) {
        }
    };

    private Parceler() {
    }

    /**
     * Fills target's @Arg fields from the intent's extras. A class without an injector is left as
     * it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T toEntity(T target, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        findInjector(target.getClass()).toEntity(target, bundle);
        return target;
    }

    /**
     * Returns the injector of the nearest superclass of clz that has one, or one that does
     * nothing.
     */
    public static ParcelInjector getParentInjectorByClass(Class clz) {
        return findInjector(clz.getSuperclass());
    }

    public static BundleFactory createFactory(Bundle bundle) {
        return new BundleFactory(bundle);
    }

    private static ParcelInjector findInjector(Class<?> clz) {
        for (; clz != null; clz = clz.getSuperclass()) {
            String name = clz.getName();
            // Framework and JDK classes never have an injector.
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            try {
                Class<?> injector = Class.forName(name + "BundleInjector", true, clz.getClassLoader());
                return (ParcelInjector) injector.newInstance();
            } catch (ClassNotFoundException ignored) {
                // No injector for this class: try its superclass.
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return NO_INJECTOR;
    }
}
