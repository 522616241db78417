/*
 * Generic callback that passes its listener a single value of type T.
 */
package vn.com.cyretro.amisrecuitment.base.listener;

public interface IEventCallbackCustomize<T> {
    void eventCallback(T newValue);
}
