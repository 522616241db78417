/*
 * Event object with no fields; its type alone is the signal.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * EventReloadData
 *
 */
public class EventReloadData {
    public EventReloadData() {
    }
}
