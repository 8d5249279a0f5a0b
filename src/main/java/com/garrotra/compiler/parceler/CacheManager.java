package com.garrotra.compiler.parceler;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class CacheManager {

    private static final Map<Class<?>, Map<String, Type>> TYPES = new HashMap<>();

    private CacheManager() {
    }

    /**
     * Returns the generic type of the field named fieldName, declared in owner or one of its
     * superclasses. Results are cached per owner.
     */
    public static synchronized Type findType(String fieldName, Class<?> owner) {
        Map<String, Type> types = TYPES.get(owner);
        if (types == null) {
            types = new HashMap<>();
            TYPES.put(owner, types);
        }
        Type type = types.get(fieldName);
        if (type != null) {
            return type;
        }

        for (Class<?> clz = owner; clz != null; clz = clz.getSuperclass()) {
            try {
                Field field = clz.getDeclaredField(fieldName);
                type = field.getGenericType();
                types.put(fieldName, type);
                return type;
            } catch (NoSuchFieldException ignored) {
                // Not declared here: look in the superclass.
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + owner.getName());
    }
}
