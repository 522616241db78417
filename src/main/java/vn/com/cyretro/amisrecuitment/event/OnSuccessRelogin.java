/*
 * Marker event with no state; its type alone is the message.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * OnSuccessRelogin
 *
 */
public class OnSuccessRelogin {
    public OnSuccessRelogin() {
    }
}
