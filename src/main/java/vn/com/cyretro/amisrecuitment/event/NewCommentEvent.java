/*
 * Marker event with no state; posting it is the whole message.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * NewCommentEvent
 *
 */
public class NewCommentEvent {
    public NewCommentEvent() {}
}
