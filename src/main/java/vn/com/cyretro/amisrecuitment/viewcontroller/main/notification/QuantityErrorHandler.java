/*
 * Error consumer for the new-notification-count request. accept first reports failure through
 * callback.iCallbackFail when a callback is present, then still passes the error, the same
 * callback and a QuantityReLoginRetry built from this handler to ContextCommon.handleError.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class QuantityErrorHandler implements Consumer<Throwable> {
    public final NotificationModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;

    public QuantityErrorHandler(NotificationModel model, ICallbackResponse callback, CompositeDisposable disposable) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // A null callback skips only this direct notice; it is still forwarded below.
        if (callback != null) {
            callback.iCallbackFail();
        }
        ContextCommon.handleError(model.context, error, callback, new QuantityReLoginRetry(this));
    }
}
