package vn.com.cyretro.amisrecuitment.viewcontroller.sso;

import android.net.Uri;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import vn.com.cyretro.amisrecuitment.common.MISACache;

/**
 * Dựng link đăng nhập SSO (PKCE). Code verifier được lưu vào cache để gửi kèm code ở sso-callback.
 */
public class LoginSSOUtil {
    private static final String PORTAL = "https://login-portal.example";
    private static final String PORTAL_TEST = "https://test.login-portal.example";
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    /**
     * @param isAPIDomain  true: môi trường test
     * @param loginSSOType google, apple, microsoft
     */
    public String buildLinkLoginSSO(boolean isAPIDomain, String loginSSOType) throws Exception {
        String portal = isAPIDomain ? PORTAL_TEST : PORTAL;
        String codeVerifier = createCodeVerifier();
        // Lưu lại để LoginPresenter.loginWithAuthenCode gửi lên cùng code
        MISACache.getInstance().putString("CACHE_CODE_VERIFIER", codeVerifier);
        return Uri.parse(portal + "/login/sso").buildUpon()
                .appendQueryParameter("provider", loginSSOType)
                .appendQueryParameter("redirectUri", portal + "/login/ssocallback?app=RecruitMobile")
                .appendQueryParameter("codeChallenge", createCodeChallenge(codeVerifier))
                .appendQueryParameter("codeChallengeMethod", "S256")
                .build().toString();
    }

    /**
     * 32 byte ngẫu nhiên, base64url (43 ký tự)
     */
    private String createCodeVerifier() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, FLAGS);
    }

    /**
     * base64url(SHA-256(verifier))
     */
    private String createCodeChallenge(String codeVerifier) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
        return Base64.encodeToString(hash, FLAGS);
    }
}
