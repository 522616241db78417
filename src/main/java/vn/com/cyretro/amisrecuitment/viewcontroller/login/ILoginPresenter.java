package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.app.Activity;
import android.content.Context;

import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;

/**
 * Login actions; results come back through ILoginView.
 */
public interface ILoginPresenter {

    /**
     * Đăng nhập lại bằng ContinueToken sau khi xác thực 2 lớp
     */
    void reLoginByToken(String token, ObjectLogin objectLogin);

    void reLoginByTokenWithTenant(Context context, String continueToken);

    /**
     * Mở trình duyệt đăng nhập SSO (google, apple, microsoft)
     */
    void loginSocial(String loginSSOType, Activity activity, String urlCode);

    /**
     * Đổi mã SSO trả về từ deeplink lấy phiên đăng nhập
     */
    void loginWithAuthenCode(Context context, String code);
}
