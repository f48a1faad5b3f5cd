/*
 * Holds one shared Gson instance, with thin wrappers for converting objects to and from JSON.
 */
package com.pelmevo.zgjkj.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class GsonUtils {

    /**
     * Pretty printing makes the output span several lines. With HTML escaping off, characters such
     * as < > & = stay literal instead of becoming unicode escapes.
     */
    public static final Gson gson = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();


    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }


    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }


    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

}
