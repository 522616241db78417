/*
 * Connects the two-factor screen to TwoFactorAuthModel. Each request method forwards its entity to
 * the model together with the presenter's compositeDisposable. Model callbacks are turned into
 * view calls: loginWithOTP and loginWithOTPAnotherWay show results or a generic error, while
 * resendOTP reacts to neither outcome.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.TokenEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class TwoFactorAuthPresenter extends BasePresenter<ITwoFactorContact.ITwoFactorAuthView, TwoFactorAuthModel>
        implements ITwoFactorContact.ITwoFactorAuthPresenter {

    public TwoFactorAuthPresenter(ITwoFactorContact.ITwoFactorAuthView view, CompositeDisposable disposable) {
        super(view, disposable);
    }

    @Override
    public void loginWithOTP(OTPEntity otpEntity) {
        try {
            model.loginWithOTP(compositeDisposable, otpEntity, new ICallbackResponse<LoginResponse>() {
                @Override
                public void iCallbackResponse(LoginResponse loginResponse) {
                    // The multi-tenant flag is read from the response data and passed alongside
                    // the full response so the view can branch on it.
                    view.onSuccessLogin(loginResponse.getData().isMultiTenants(), loginResponse);
                }

                @Override
                public void iCallbackFail() {
                    // Every failure shows the same ApplicationError text. Sub-codes 2, 111 and 145
                    // never reach this method; they arrive through an EventBus event instead.
                    view.onFail(context.getString(R.string.ApplicationError));
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void loginWithOTPAnotherWay(TokenEntity tokenEntity) {
        try {
            model.loginWithOTPAnotherWay(compositeDisposable, tokenEntity, new ICallbackResponse<LoginWithOTPAnotherWay>() {
                @Override
                public void iCallbackResponse(LoginWithOTPAnotherWay loginWithOTPAnotherWay) {
                    view.onSuccessLoginWithOTPAnotherWay(loginWithOTPAnotherWay);
                }

                @Override
                public void iCallbackFail() {
                    // As with loginWithOTP, failure shows the generic ApplicationError message.
                    view.onFail(context.getString(R.string.ApplicationError));
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void resendOTP(ResendOTPEntity resendOTPEntity) {
        try {
            // Both callback methods are empty, so a resend's success or failure changes nothing on
            // screen.
            model.resendOTP(compositeDisposable, resendOTPEntity, new ICallbackResponse<BaseEntityResult>() {
                @Override
                public void iCallbackResponse(BaseEntityResult baseEntityResult) {

                }

                @Override
                public void iCallbackFail() {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public TwoFactorAuthModel getModel() {
        // Each call builds a new model instance rather than returning a shared one.
        return new TwoFactorAuthModel();
    }
}
