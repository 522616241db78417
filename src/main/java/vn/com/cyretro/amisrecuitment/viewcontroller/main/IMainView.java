/*
 * Callbacks a presenter uses to hand notification counts, update checks and failures to the main
 * screen.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main;

public interface IMainView {
    void getNewNotifyQuantitySuccess(int t);

    void checkRequireUpdateSuccess(boolean isRequireUpdate);

    void getDataFailure();

    void setViewNotifySuccess(boolean isSuccess);
}
