/*
 * Serializable holder for a token string and its expiry time, both kept as raw strings with plain
 * accessors; nothing here parses or checks the expiry.
 */
package vn.com.cyretro.amisrecuitment.entity;

import java.io.Serializable;

public class AccessToken implements Serializable {
    /**
     * Mã token để xác thực
     */
    private String Token;

    /**
     * Thời gian token hết hạn
     */
    private String TokenExpired;


    public String getToken() {
        return Token;
    }

    public String getTokenExpired() {
        return TokenExpired;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setTokenExpired(String tokenExpired) {
        TokenExpired = tokenExpired;
    }
}
