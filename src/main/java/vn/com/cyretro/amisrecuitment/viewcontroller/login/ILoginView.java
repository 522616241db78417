package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.TernantResponse;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

/**
 * Callbacks of the login screens (password, SSO and tenant choice).
 */
public interface ILoginView extends IBaseView {

    void showLoading();

    void hideLoading();

    void hideDialog();

    void directToMainActivity();

    /**
     * isMultiCompany: the account belongs to several tenants and one must be picked.
     */
    void onSuccessLoginSuccess(boolean isMultiCompany, LoginResponse responseLoginEntity);

    default void onErrorLogin(String message) {
    }

    /**
     * The tenant requires two-factor before signing in.
     */
    default void onForceTwoFactor(TernantResponse ternantData) {
    }
}
