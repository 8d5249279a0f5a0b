package com.galrenex.utils;

import com.google.gson.Gson;

/**
 * JSON to bean and back through one shared Gson. Gson.fromJson reads leniently, so keys without
 * quotes such as "{data:[...]}" are accepted.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
