/*
 * Supplies the permissions, a request code, a notice string and a method to continue after the
 * request.
 */
package vn.com.cyretro.amisrecuitment.event;

public interface ICustomRequestPemission {
    String[] getPermisstion();

    int getRequestCode();

    void onContinuteAfterRequest();

    String getPermissionNotifyString();
}
