/*
 * When onCallbackReLogin runs, calls changeNewStatus again on the captured model with the same
 * disposable and callback, so the original caller hears of the retried result.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class NewStatusReLoginRetry implements ICallbackReLogin {
    public final NewStatusErrorHandler errorHandler;

    public NewStatusReLoginRetry(NewStatusErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.changeNewStatus(errorHandler.disposable, errorHandler.callback);
    }
}
