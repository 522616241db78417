package vn.com.cyretro.amisrecuitment.event;

/**
 * Đánh giá ứng viên thành công
 *
 */
public class EvaluateSuccessEvent {

    /**
     * This event carries no data about which candidate or which evaluation.
     */
    public EvaluateSuccessEvent() {
    }
}
