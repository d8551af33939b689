package com.zenvevex.tianwaifeiqian.utils;

import android.content.Context;

/**
 * All values live in one preferences file, so what one screen stores every other screen reads.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "config";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
