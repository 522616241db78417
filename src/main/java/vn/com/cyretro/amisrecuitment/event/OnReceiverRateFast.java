/*
 * Marker event with no fields; its class is the signal.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * OnReceiverRateFast
 *
 */
public class OnReceiverRateFast {
    public OnReceiverRateFast() {
    }
}
