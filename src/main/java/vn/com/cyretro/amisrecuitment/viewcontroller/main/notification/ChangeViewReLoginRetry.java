/*
 * Retry step for a failed view change: onCallbackReLogin reruns changeView on the handler's model,
 * using the disposable, view type and callback that the handler captured.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class ChangeViewReLoginRetry implements ICallbackReLogin {
    public final ChangeViewErrorHandler errorHandler;

    public ChangeViewReLoginRetry(ChangeViewErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.changeView(errorHandler.disposable, errorHandler.viewType, errorHandler.callback);
    }
}
