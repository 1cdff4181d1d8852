/*
 * Turns JSON text into objects, using a new Gson for each call.
 */
package com.brirolin.baselib.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson 解析
 */
public class GsonUtils {

    public static <T> T parseJsonWithGson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }

    /**
     * Parses a JSON array, e.g. parseJsonArrayWithGson(json, CityAreaBean[].class).
     */
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T[]> clazz) {
        T[] array = new Gson().fromJson(json, clazz);
        // A null result from Gson becomes an empty list, and copying into an ArrayList makes the
        // list resizable, unlike Arrays.asList.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
