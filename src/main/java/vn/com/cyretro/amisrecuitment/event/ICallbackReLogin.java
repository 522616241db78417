/*
 * Callback interface with one method that takes no arguments.
 */
package vn.com.cyretro.amisrecuitment.event;

public interface ICallbackReLogin {
    void onCallbackReLogin();
}
