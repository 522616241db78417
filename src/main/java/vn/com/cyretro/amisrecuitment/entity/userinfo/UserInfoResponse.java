package vn.com.cyretro.amisrecuitment.entity.userinfo;

import vn.com.cyretro.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.amisrecuitment.entity.login.User;

/**
 * Thông tin người dùng (ManagementAPI), không bọc trong BaseEntityResult
 */
public class UserInfoResponse extends BaseResponse {
    /**
     * Thông tin người dùng trả về
     */
    private User Data;
}
