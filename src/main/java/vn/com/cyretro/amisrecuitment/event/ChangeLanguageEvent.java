package vn.com.cyretro.amisrecuitment.event;

/**
 * Thay đổi ngôn ngữ
 *
 */
public class ChangeLanguageEvent {
    /**
     * This event carries no data; receivers must look up the new language themselves.
     */
    public ChangeLanguageEvent() {
    }
}
