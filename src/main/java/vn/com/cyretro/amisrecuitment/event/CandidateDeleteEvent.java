package vn.com.cyretro.amisrecuitment.event;

/**
 * Xoá ứng viên
 *
 */
public class CandidateDeleteEvent {
    /**
     * This event carries no data; its type alone is the signal.
     */
    public CandidateDeleteEvent() {
    }
}
