/*
 * Error consumer for the mark-all-as-read request. accept passes the error and the caller's
 * callback to ContextCommon.handleError along with a MarkAllReadReLoginRetry that wraps this
 * handler, whose final fields let the retry repeat markAllAsRead unchanged.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class MarkAllReadErrorHandler implements Consumer<Throwable> {
    public final NotificationModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;

    public MarkAllReadErrorHandler(NotificationModel model, ICallbackResponse callback, CompositeDisposable disposable) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ContextCommon.handleError(model.context, error, callback, new MarkAllReadReLoginRetry(this));
    }
}
