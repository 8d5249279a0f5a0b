package com.garrotra.compiler.parceler;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads and writes one Bundle for an injector. Made by {@link Parceler#createFactory(Bundle)}.
 */
public final class BundleFactory {

    private final Bundle bundle;
    private boolean ignoreException;

    BundleFactory(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * With true, a value that cannot be converted or stored is skipped (get returns null) instead
     * of throwing.
     */
    public BundleFactory ignoreException(boolean ignoreException) {
        this.ignoreException = ignoreException;
        return this;
    }

    /**
     * The injectors always pass null: values are read and written as they are, with only the
     * String-to-field-type conversion that {@link #get(String, Type)} does.
     */
    public void setConverter(Class<?> converter) {
    }

    /**
     * Returns the value stored under key converted to type, or null when the key is missing. A
     * String is parsed for an int or boolean field.
     */
    public Object get(String key, Type type) {
        Object value = bundle.get(key);
        if (value == null) {
            return null;
        }
        try {
            return convert(value, type);
        } catch (RuntimeException e) {
            if (ignoreException) {
                return null;
            }
            throw e;
        }
    }

    /**
     * Stores value under key; null is skipped.
     */
    public void put(String key, Object value) {
        if (value == null) {
            return;
        }
        // Uri and RouteBundleExtras are Parcelable; String and the boxed int/boolean are
        // Serializable and come back out of the Bundle as the same objects.
        if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else if (!ignoreException) {
            throw new IllegalArgumentException("Cannot put " + value.getClass().getName() + " into a Bundle for key " + key);
        }
    }

    private static Object convert(Object value, Type type) {
        Class<?> clz = boxed(rawClass(type));
        if (clz.isInstance(value)) {
            return value;
        }
        if (value instanceof String) {
            String text = (String) value;
            if (clz == Integer.class) {
                return Integer.valueOf(text);
            }
            if (clz == Boolean.class) {
                return Boolean.valueOf(text);
            }
        }
        throw new ClassCastException(value.getClass().getName() + " cannot be converted to " + clz.getName());
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return (Class<?>) type;
    }

    private static Class<?> boxed(Class<?> clz) {
        if (clz == int.class) {
            return Integer.class;
        }
        if (clz == boolean.class) {
            return Boolean.class;
        }
        return clz;
    }
}
