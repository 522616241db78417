package vn.com.cyretro.amisrecuitment.entity.userinfo.permission;

import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;

/**
 * Toàn bộ quyền của người dùng
 */
public class AllPerMissionResponse extends BaseEntityResult<PermissionDetail> {
}
