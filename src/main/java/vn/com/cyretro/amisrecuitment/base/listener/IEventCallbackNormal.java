/*
 * Callback with no arguments, used to signal that an event happened.
 */
package vn.com.cyretro.amisrecuitment.base.listener;

public interface IEventCallbackNormal {
    void eventCallback();
}
