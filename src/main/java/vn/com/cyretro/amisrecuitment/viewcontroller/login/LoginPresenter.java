/*
 * Turns login requests from the login view into static LoginModel calls and passes each callback
 * result back to the view: errors go to onErrorLogin, successes to onSuccessLoginSuccess, and in
 * the tenant relogin path a forced two-factor step goes to onForceTwoFactor. The social login path
 * sends no request and instead opens an external link built by LoginSSOUtil. The
 * authorization-code path needs a code verifier read from MISACache under CACHE_CODE_VERIFIER. All
 * callbacks share the view held by BasePresenter.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.TernantResponse;
import vn.com.cyretro.amisrecuitment.viewcontroller.sso.LoginSSOUtil;

public class LoginPresenter extends BasePresenter<ILoginView, LoginModel> implements ILoginPresenter {

    @Override
    public LoginModel getModel() {
        // A new LoginModel is returned on each call, but the methods below call LoginModel's
        // static methods and do not use this instance.
        return new LoginModel();
    }

    /**
     * @param view       ILoginView
     * @param disposable CompositeDisposable
     */
    public LoginPresenter(ILoginView view, CompositeDisposable disposable) {
        super(view, disposable);
    }

    @Override
    public void reLoginByToken(String token,ObjectLogin objectLogin) {
        // The application context is used instead of an activity context, and no loading is shown
        // before this request.
        LoginModel.reLoginByToken(AmisApplication.getInstance(), token, objectLogin , new LoginModel.ILoginCallback() {
            @Override
            public void loginError(String message) {
                view.onErrorLogin(message);
            }

            @Override
            public void loginSuccess(boolean isLoggedIn, LoginResponse responseLoginEntity) {
                view.onSuccessLoginSuccess(isLoggedIn, responseLoginEntity);
            }
        });
    }

    @Override
    public void reLoginByTokenWithTenant(Context contex, String continueToken) {
        LoginModel.reLoginByTokenWithTenant(contex, continueToken, new LoginModel.ILoginCallback() {

            @Override
            public void onForceTwoFactor(TernantResponse ternantData) {
                // The interface's default handling runs first, then the view is told so it can
                // start the two-factor screen.
                LoginModel.ILoginCallback.super.onForceTwoFactor(ternantData);
                view.onForceTwoFactor(ternantData);
            }

            @Override
            public void loginError(String message) {
                view.onErrorLogin(message);
            }

            @Override
            public void loginSuccess(boolean isLoggedIn, LoginResponse responseLoginEntity) {
                view.onSuccessLoginSuccess(isLoggedIn, responseLoginEntity);
            }
        });
    }

    @Override
    public void loginSocial(String loginSSOType, Activity activity, String urlCode) {
        try {
            // Whether urlCode contains this fixed substring decides which host buildLinkLoginSSO
            // builds the link for.
            boolean isAPIDomain = urlCode.contains("testapp.example");
            String urlLoginSSO = new LoginSSOUtil().buildLinkLoginSSO(isAPIDomain, loginSSOType);
            // ACTION_VIEW hands the link to whatever app can open it. If none can, startActivity
            // throws and the catch below handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(urlLoginSSO)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void loginWithAuthenCode(Context context, String code) {
        try {
            // Loading is shown before the verifier check. If no verifier is cached, no request is
            // sent and the error ends the wait.
            view.showLoading();
            String codeVerifier = MISACache.getInstance().getString("CACHE_CODE_VERIFIER");
            // Only null counts as missing here, so an empty cached verifier is still sent.
            if (codeVerifier != null) {
                LoginModel.loginWithAuthenCode(context, code, codeVerifier, new LoginModel.ILoginCallback() {
                    @Override
                    public void loginError(String message) {
                        view.onErrorLogin(message);
                    }

                    @Override
                    public void loginSuccess(boolean isLoggedIn, LoginResponse responseLoginEntity) {
                        view.onSuccessLoginSuccess(isLoggedIn, responseLoginEntity);
                    }
                });
            } else {
                view.onErrorLogin(context.getString(R.string.ApplicationError));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
