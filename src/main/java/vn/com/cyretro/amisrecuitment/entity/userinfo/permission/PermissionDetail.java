package vn.com.cyretro.amisrecuitment.entity.userinfo.permission;

/**
 * Quyền theo từng phân hệ, mỗi phân hệ là chuỗi các quyền, ví dụ "View,Edit,DownloadCV".
 * Được lưu dạng JSON trong cache PERMISSION_DETAIL.
 */
public class PermissionDetail {
    private String Candidate;
    private String Report;

    public String getCandidate() {
        return Candidate;
    }

    public String getReport() {
        return Report;
    }
}
