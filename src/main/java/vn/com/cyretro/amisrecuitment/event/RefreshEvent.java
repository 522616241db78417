/*
 * Marker event with no state; only its class matters.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * RefreshEvent
 *
 */
public class RefreshEvent {
    public RefreshEvent() {
    }
}
