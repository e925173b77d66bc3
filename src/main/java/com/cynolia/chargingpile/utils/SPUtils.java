/*
 * Wraps one private preferences file chosen by name. Writes use apply: they take effect in memory
 * at once and reach disk in the background, so a read right after a put sees the new value.
 */
package com.cynolia.chargingpile.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file.
 */
public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * The stored text, or "" when there is none.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
