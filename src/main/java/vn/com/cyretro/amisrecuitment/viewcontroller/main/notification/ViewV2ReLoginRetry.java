/*
 * On onCallbackReLogin, reruns changeViewV2 on the captured model for the same notification id,
 * disposable and callback that the handler stored.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class ViewV2ReLoginRetry implements ICallbackReLogin {
    public final ViewV2ErrorHandler errorHandler;

    public ViewV2ReLoginRetry(ViewV2ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.changeViewV2(errorHandler.disposable, errorHandler.notificationId, errorHandler.callback);
    }
}
