/*
 * Error consumer for opening a notification by id. accept gives ContextCommon.handleError the
 * error, the caller's callback and a ViewV2ReLoginRetry made from this handler, which keeps the
 * notification id so a retried changeViewV2 targets the same notification.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class ViewV2ErrorHandler implements Consumer<Throwable> {
    public final NotificationModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final String notificationId;

    public ViewV2ErrorHandler(NotificationModel model, ICallbackResponse callback, CompositeDisposable disposable, String notificationId) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.notificationId = notificationId;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ContextCommon.handleError(model.context, error, callback, new ViewV2ReLoginRetry(this));
    }
}
