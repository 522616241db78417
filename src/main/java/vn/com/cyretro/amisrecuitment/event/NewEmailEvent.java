/*
 * Marker event with no state; only its type carries meaning.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * NewEmailEvent
 *
 */
public class NewEmailEvent {
    public NewEmailEvent() {
    }
}
