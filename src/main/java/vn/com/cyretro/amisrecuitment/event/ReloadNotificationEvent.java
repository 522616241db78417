/*
 * Marker event with no fields; its type alone is the signal.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * ReloadNotificationEvent
 *
 */
public class ReloadNotificationEvent {
    public ReloadNotificationEvent() {
    }
}
