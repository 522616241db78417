package vn.com.cyretro.amisrecuitment.common;

import android.content.Context;
import android.content.SharedPreferences;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;

/**
 * Cache không bị xoá khi đăng xuất: môi trường (host[:port], không có https://) và lựa chọn môi trường.
 */
public class ExtraCache {
    private static final String PREF_NAME = "EXTRA_CACHE";
    private static final String KEY_ENVIRONMENT = "KEY_ENVIRONMENT";
    /**
     * Cùng host mặc định với MISACommon.setEnvironment(null).
     */
    private static final String DEFAULT_ENVIRONMENT = "app.service.example";

    private static ExtraCache instance;
    private final SharedPreferences preferences;

    private ExtraCache(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ExtraCache getInstance() {
        if (instance == null) {
            instance = new ExtraCache(AmisApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Host[:port] đang dùng; không bao giờ rỗng.
     */
    public String getEnvironment() {
        String environment = preferences.getString(KEY_ENVIRONMENT, null);
        if (MISACommon.isNullOrEmpty(environment)) {
            return DEFAULT_ENVIRONMENT;
        }
        return environment.trim();
    }

    /**
     * Nhận host[:port] đã bỏ https:// (như MISACommon.setEnvironment truyền vào).
     */
    public void setEnvironment(String environment) {
        preferences.edit().putString(KEY_ENVIRONMENT, environment).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
