/*
 * Event object with no fields, recognized by its type alone.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * HideLoadingEvent
 *
 */
public class HideLoadingEvent {
    public HideLoadingEvent() {
    }
}
