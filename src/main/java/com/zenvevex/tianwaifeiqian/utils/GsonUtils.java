/*
 * Every call reuses one static Gson instance to turn a JSON string into an object of the given
 * class.
 */
package com.zenvevex.tianwaifeiqian.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    /* 解析json，空串得到null */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
