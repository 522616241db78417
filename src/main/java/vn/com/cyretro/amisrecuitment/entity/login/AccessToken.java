/*
 * Carries a token and its expiry, which Gson reads from the "Token" and "TokenExpired" JSON keys.
 */
package vn.com.cyretro.amisrecuitment.entity.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccessToken implements Serializable {
    /**
     * Nhận về Token
     */
    @SerializedName("Token")
    private String token;

    /**
     * Nhận về Thời hạn của token
     */
    @SerializedName("TokenExpired")
    private String tokenExpired;

    public AccessToken() {
    }

    public String getToken() {
        return token;
    }

    public String getTokenExpired() {
        // The expiry stays a raw string; nothing here parses it or checks it against the clock.
        return tokenExpired;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpired(String tokenExpired) {
        this.tokenExpired = tokenExpired;
    }
}
