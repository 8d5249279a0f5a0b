package com.garrotra.compiler.parceler;

public final class Utils {

    private Utils() {
    }

    /**
     * Unchecked cast to whatever type the assignment expects.
     */
    @SuppressWarnings("unchecked")
    public static <T> T wrapCast(Object value) {
        return (T) value;
    }
}
