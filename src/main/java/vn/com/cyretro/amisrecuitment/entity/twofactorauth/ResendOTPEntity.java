package vn.com.cyretro.amisrecuitment.entity.twofactorauth;

/**
 * Tham số gửi lại mã OTP
 */
public class ResendOTPEntity {
    /**
     * 0: email, 1: số điện thoại, 2: ứng dụng xác thực
     */
    public int SendType;
    public String Token;
}
