/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package vn.com.cyretro.amisrecuitment.event;

public interface IReceiverLocalNotify {
    void onReceiverLocalNotify();
}
