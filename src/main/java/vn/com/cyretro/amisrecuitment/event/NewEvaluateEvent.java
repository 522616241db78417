/*
 * Marker event with no fields; receivers act on its type.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * NewEvaluateEvent
 *
 */
public class NewEvaluateEvent {
    public NewEvaluateEvent() {
    }
}
