/*
 * Defines the contract between the two-factor login screen and its presenter. The presenter takes
 * OTP, token and resend requests, and reports back through the view's success callbacks or through
 * onFail with a message.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification;

import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.LoginWithOTPAnotherWay;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.OTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.ResendOTPEntity;
import vn.com.cyretro.amisrecuitment.entity.twofactorauth.TokenEntity;

public interface ITwoFactorContact {
    /**
     * view interface
     *
     */
    interface ITwoFactorAuthView {
        void onSuccessLogin(boolean hasMultipleTenants, LoginResponse loginResponse);

        void onFail(String message);

        void onSuccessLoginWithOTPAnotherWay(LoginWithOTPAnotherWay loginWithOTPAnotherWay);
    }

    /**
     * presenter interface
     *
     */
    interface ITwoFactorAuthPresenter {
        void loginWithOTP(OTPEntity otpEntity);

        /**
         * Asks which other verification channels the session token allows; the view receives them
         * in onSuccessLoginWithOTPAnotherWay.
         */
        void loginWithOTPAnotherWay(TokenEntity tokenEntity);

        void resendOTP(ResendOTPEntity resendOTPEntity);
    }
}
