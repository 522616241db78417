package vn.com.cyretro.amisrecuitment.event;

/**
 * Số ngày có lịch từ hôm nay, hiển thị trên tab Lịch
 */
public class CountCalendarEvent {
    private final int count;

    public CountCalendarEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
