package vn.com.cyretro.amisrecuitment.entity.twofactorauth;

/**
 * Tham số đăng nhập bằng mã OTP
 */
public class OTPEntity {
    public String OTP;
    /**
     * Ghi nhớ thiết bị
     */
    public boolean Remember;
    /**
     * true khi mã lấy từ ứng dụng xác thực
     */
    public boolean UseAppAuthenticator;
    public String Token;
}
