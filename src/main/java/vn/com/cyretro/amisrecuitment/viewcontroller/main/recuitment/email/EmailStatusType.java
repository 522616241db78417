package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email;

public enum EmailStatusType {
    /**
     * Đang gửi Email
     */
    Sending(0),
    /**
     * Gửi Email thành công
     */
    Sent(1),
    /**
     * Gửi Email thất bại
     */
    SendError(2);

    /**
     * Numeric code returned by getValue: Sending is 0, Sent is 1, SendError is 2.
     */
    final int value;

    EmailStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
