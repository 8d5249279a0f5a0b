package com.garrotra.compiler.parceler;

import android.os.Bundle;

/**
 * Copies a class's @Arg fields between an instance and a Bundle. Implemented by the
 * {@code <Class>BundleInjector} companions.
 */
public interface ParcelInjector<T> {

    void toEntity(T entity, Bundle bundle);

    void toBundle(T entity, Bundle bundle);
}
