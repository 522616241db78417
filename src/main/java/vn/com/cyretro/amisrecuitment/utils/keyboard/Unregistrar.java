package vn.com.cyretro.amisrecuitment.utils.keyboard;

/**
 * Single-method interface, so an implementation can be written as a lambda.
 */
public interface Unregistrar {
    /**
     * This method must be called when {@code Unregistrar} is no longer needed,
     * for example on {@code Activity.onDestroy()}
     */
    void unregister();
}
