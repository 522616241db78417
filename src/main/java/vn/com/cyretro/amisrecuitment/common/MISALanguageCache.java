/*
 * Stores language strings in their own private SharedPreferences file, opened once by a lazily
 * created singleton on the application context, so clearing another preference file leaves these
 * values in place. A read returns the given default, or null, when the key was never written.
 */
package vn.com.cyretro.amisrecuitment.common;

import android.content.Context;
import android.content.SharedPreferences;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;

/**
 * Cache ngôn ngữ, tách riêng để không bị xoá khi đăng xuất.
 */
public class MISALanguageCache {
    private static final String PREF_NAME = "MISA_LANGUAGE_CACHE";

    private static MISALanguageCache instance;
    private final SharedPreferences preferences;

    private MISALanguageCache(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance. Needs AmisApplication to exist first.
     */
    public static synchronized MISALanguageCache getInstance() {
        if (instance == null) {
            instance = new MISALanguageCache(AmisApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Null khi chưa chọn ngôn ngữ.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }
}
