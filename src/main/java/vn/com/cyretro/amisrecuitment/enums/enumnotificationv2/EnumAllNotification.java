package vn.com.cyretro.amisrecuitment.enums.enumnotificationv2;

/**
 * Codes are 0 and 2 with no 1, so ordinal() is not the state.
 */
public enum EnumAllNotification {
    ALL_NOTIFY(0), // tất cả thông báo
    UNREAD_NOTIFY(2);  // thông báo chưa đọc

    private int state;

    EnumAllNotification(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
