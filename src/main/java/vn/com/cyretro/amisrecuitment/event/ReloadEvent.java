package vn.com.cyretro.amisrecuitment.event;

/**
 * Load lại dữ liệu
 *
 */
public class ReloadEvent {

    /**
     * This event has no fields; its type alone triggers the reload.
     */
    public ReloadEvent() {
    }
}
