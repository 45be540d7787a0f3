/*
 * Static Gson shortcuts that all delegate to one shared instance. The overloads differ only in
 * input form (String, Reader or JsonReader) and target form (Class or Type), and they throw Gson's
 * JsonSyntaxException on malformed JSON.
 */
package com.project.base.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {
    /**
     * GsonHolder is initialised on the first call, and JVM class initialisation runs only once, so
     * every caller gets the same Gson without locking. Gson instances can be shared across
     * threads.
     */
    public static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> cls) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, cls);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    public static <T> T fromJson(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, type);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeOfT);
    }

    private static class GsonHolder {
        public static Gson gson;

        public GsonHolder() {
        }

        static {
            gson = new Gson();
        }
    }
}
