/*
 * When onCallbackReLogin is invoked, repeats markAllAsRead on the handler's model with the same
 * disposable and callback, so a retried request reports to the original caller.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class MarkAllReadReLoginRetry implements ICallbackReLogin {
    public final MarkAllReadErrorHandler errorHandler;

    public MarkAllReadReLoginRetry(MarkAllReadErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.markAllAsRead(errorHandler.disposable, errorHandler.callback);
    }
}
