/*
 * On onCallbackReLogin, reruns getNewQuantityNoties on the captured model with the handler's
 * disposable and callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class QuantityReLoginRetry implements ICallbackReLogin {
    public final QuantityErrorHandler errorHandler;

    public QuantityReLoginRetry(QuantityErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getNewQuantityNoties(errorHandler.disposable, errorHandler.callback);
    }
}
