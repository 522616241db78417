package vn.com.cyretro.amisrecuitment.entity.twofactorauth;

import vn.com.cyretro.amisrecuitment.entity.login.AccessToken;

/**
 * Các cách nhận mã OTP khác: email, số điện thoại (đã che) và token để gửi lại mã
 */
public class LoginWithOTPAnotherWay {
    public AccessToken AccessToken;
    public String Email;
    public String PhoneNumber;
}
