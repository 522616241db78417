/*
 * Pairs an access token string with a refresh token string; with no annotations, Gson's default
 * naming binds the keys "AccessToken" and "RefreshToken".
 */
package vn.com.cyretro.amisrecuitment.entity.login;

public class MISAIDToken {
    String AccessToken;
    String RefreshToken;

    public String getAccessToken() {
        return AccessToken;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }
}
