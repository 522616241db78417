/*
 * Keeps session values in one private SharedPreferences file and the AES key in a second one, both
 * behind a lazily created singleton built on the application context. The plain getters and
 * setters read and write the session file directly. putStringEncrypt stores a random IV followed
 * by the AES-GCM ciphertext and tag as Base64, and getStringDecrypt splits that layout apart again
 * with the same key. getSecretKey generates the key on first use and reloads it afterwards, so
 * encrypted values stay readable across restarts while clearAll() wipes only the session file.
 * Username and password go through encryption, whereas the user, the app list and the board JSON
 * are stored as plain strings.
 */
package vn.com.cyretro.amisrecuitment.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.entity.login.User;

/**
 * Cache phiên làm việc (SharedPreferences). clearAll() xoá hết khi đăng xuất.
 * putStringEncrypt/getStringDecrypt lưu giá trị đã mã hoá AES-GCM; getString/putString đọc ghi nguyên dạng lưu.
 */
public class MISACache {
    private static final String PREF_NAME = "MISA_CACHE";
    // Khoá AES nằm ở file riêng để clearAll() không xoá mất
    private static final String PREF_KEY_NAME = "MISA_CACHE_KEY";
    private static final String KEY_AES = "AES_KEY";
    /**
     * This is the GCM nonce length in bytes; every encrypted value starts with these 12 bytes, and
     * decryption reads the same count back.
     */
    private static final int IV_LENGTH = 12;

    private static MISACache instance;
    private final SharedPreferences preferences;
    private final SharedPreferences keyPreferences;
    /**
     * Loaded or generated once by getSecretKey and kept for the life of the singleton.
     */
    private SecretKey secretKey;

    private MISACache(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        keyPreferences = context.getSharedPreferences(PREF_KEY_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls share one instance; building it on the
     * application context avoids holding on to an Activity.
     */
    public static synchronized MISACache getInstance() {
        if (instance == null) {
            instance = new MISACache(AmisApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * Null khi chưa có giá trị.
     */
    public String getString(String key) {
        // Values written by putStringEncrypt come back here as their Base64 ciphertext, not as the
        // plain text.
        return preferences.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Giải mã giá trị đã lưu; "" khi chưa có hoặc không giải mã được.
     */
    public String getStringDecrypt(String key) {
        String stored = preferences.getString(key, null);
        if (MISACommon.isNullOrEmpty(stored)) {
            return "";
        }
        try {
            // The decoded bytes are the IV followed by the ciphertext with a 128-bit tag, so the
            // IV spans offsets 0 to 11 and the remainder is passed to doFinal.
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            // doFinal checks the tag, so a changed value, a plain value written by putString,
            // input shorter than the IV, or a different key all throw and end in the "" below.
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    public void putStringEncrypt(String key, String value) {
        // A null value removes the entry, so a later getStringDecrypt returns "".
        if (value == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // Each write gets a fresh random IV, because GCM must never reuse an IV with the same
            // key; the IV is stored beside the ciphertext and does not need to be secret.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, iv));
            // The result holds the ciphertext followed by the 16-byte authentication tag.
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, data, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
            // NO_WRAP keeps the Base64 on one line and matches the flag used when decoding.
            preferences.edit().putString(key, Base64.encodeToString(data, Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            // On failure nothing is written, and any earlier value under the key stays in place.
            MISACommon.handleException(e);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 0 khi chưa có giá trị.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Xoá toàn bộ cache phiên (không xoá khoá mã hoá).
     */
    public void clearAll() {
        // Encrypted entries are removed as well, since they are stored in this same file.
        preferences.edit().clear().apply();
    }

    public void setCacheUser(User user) {
        putString(AmisConstant.CACHE_USER, MISACommon.convertObjectToJson(user));
        // USER_ID: các màn so người gửi/người nhận với người đang đăng nhập
        putString(AmisConstant.USER_ID, user != null ? user.getUserID() : "");
    }

    public void setListAppEnable(List<String> listAppEnable) {
        putString(AmisConstant.LIST_APP_ENABLE, MISACommon.convertObjectToJson(listAppEnable));
    }

    public void setPreferenceUsername(String userName) {
        // The username and password both go through encryption and must be read back with
        // getStringDecrypt.
        putStringEncrypt(AmisConstant.CACHE_MISA_ID, userName);
    }

    public void setPreferencePassword(String password) {
        putStringEncrypt(AmisConstant.CACHE_PASSWORD, password);
    }

    public void setPreferenceRecruitmentBoard(String json) {
        putString(AmisConstant.CACHE_RECRUITMENT_BOARD, json);
    }

    /**
     * Lấy khoá AES 256 bit; tạo mới và lưu lại ở lần đầu.
     */
    private synchronized SecretKey getSecretKey() throws Exception {
        // The method is synchronized so that two threads arriving on first use cannot generate two
        // different keys.
        if (secretKey == null) {
            String encoded = keyPreferences.getString(KEY_AES, null);
            if (encoded == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                secretKey = generator.generateKey();
                // commit writes synchronously, so the key is stored before any value encrypted
                // with it.
                keyPreferences.edit().putString(KEY_AES, Base64.encodeToString(secretKey.getEncoded(), Base64.NO_WRAP)).commit();
            } else {
                // Rebuilds the raw key bytes saved above into an AES key.
                secretKey = new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
            }
        }
        return secretKey;
    }
}
