/*
 * Maps an integer status code to one of these constants and then to a color resource.
 * getColorStatus first runs the code through the private lookup and then picks green, blue or red.
 * Only the argument decides the result, never the constant it is called on.
 */
package vn.com.cyretro.amisrecuitment.enums;

import vn.com.cyretro.amisrecuitment.R;

public enum ECandidateStatus {
    TYPE_ALL,               // Tất cả
    TYPE_PUBLIC,            // Đã xuất bản
    TYPE_PRIVATE,           // Không xuất bản
    TYPE_CLOSE,             // Đóng
    TYPE_DRAFT,             // Lưu nháp
    TYPE_STOP,               // Dừng hoạt động
    TYPE_CURRENT;

    /**
     * Codes 0 through 6 map to the constant at that position. Any other code, such as -1 or 7,
     * falls back to TYPE_ALL.
     */
    private ECandidateStatus getEnumRecruitment(int typeId) {
        ECandidateStatus status;
        switch (typeId) {
            case 0:
                status = TYPE_ALL;
                break;
            case 1:
                status = TYPE_PUBLIC;
                break;
            case 2:
                status = TYPE_PRIVATE;
                break;
            case 3:
                status = TYPE_CLOSE;
                break;
            case 4:
                status = TYPE_DRAFT;
                break;
            case 5:
                status = TYPE_STOP;
                break;
            case 6:
                status = TYPE_CURRENT;
                break;
            default:
                status = TYPE_ALL;
                break;
        }
        return status;
    }

    /**
     * For example, status 2 becomes TYPE_PRIVATE and yields blue, while 3 or 5 yields red. Unknown
     * codes become TYPE_ALL and yield green. TYPE_CURRENT (code 6) reaches the default branch and
     * keeps the initial green.
     */
    public int getColorStatus(int status) {
        int resourceId = R.color.colorPrimaryGreen;
        switch (getEnumRecruitment(status)) {
            case TYPE_ALL:
            case TYPE_PUBLIC:
            case TYPE_DRAFT:
                resourceId = R.color.colorPrimaryGreen;
                break;
            case TYPE_PRIVATE:
                resourceId = R.color.colorPrimaryBlue;
                break;
            case TYPE_CLOSE:
            case TYPE_STOP:
                resourceId = R.color.colorPrimaryRed;
                break;
            default:
                break;
        }
        return resourceId;
    }
}
