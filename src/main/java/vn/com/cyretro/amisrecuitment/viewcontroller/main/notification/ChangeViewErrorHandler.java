/*
 * Handles a failed view-change request for a notification. accept hands the error and the caller's
 * callback to ContextCommon.handleError, together with a ChangeViewReLoginRetry built from this
 * handler, so the retry can repeat model.changeView with the same disposable, view type and
 * callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class ChangeViewErrorHandler implements Consumer<Throwable> {
    public final NotificationModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final int viewType;

    public ChangeViewErrorHandler(NotificationModel model, ICallbackResponse callback, CompositeDisposable disposable, int viewType) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.viewType = viewType;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        ContextCommon.handleError(model.context, error, callback, new ChangeViewReLoginRetry(this));
    }
}
