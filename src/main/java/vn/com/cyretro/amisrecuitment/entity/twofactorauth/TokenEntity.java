package vn.com.cyretro.amisrecuitment.entity.twofactorauth;

/**
 * Tham số lấy các cách xác thực khác
 */
public class TokenEntity {
    public String Token;
}
