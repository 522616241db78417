package vn.com.cyretro.amisrecuitment.utils.keyboard;

/**
 * Single-method interface, so it can be given as a lambda.
 */
public interface KeyboardVisibilityEventListener {
    /*
     * Simple listener for keyboard visibility
     *
     * @param isOpen {@code true} when keyboard is visible, otherwise is {@code false}
     */
    void onVisibilityChanged(boolean isOpen);
}
