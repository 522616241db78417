/*
 * Event object with one public flag telling whether a permission outcome succeeded.
 */
package vn.com.cyretro.amisrecuitment.event;

/**
 * PermissionEvent
 *
 */
public class PermissionEvent {
    public boolean isSuccess;

    public PermissionEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
