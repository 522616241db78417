package vn.com.cyretro.amisrecuitment.entity.userinfo;

import vn.com.cyretro.amisrecuitment.entity.BaseResponse;

/**
 * Thông tin người dùng (ManagementAPI), không bọc trong BaseEntityResult
 */
public class UserInfoResponse extends BaseResponse {
}
