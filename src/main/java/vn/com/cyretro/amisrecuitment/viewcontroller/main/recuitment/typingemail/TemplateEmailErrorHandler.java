/*
 * Error consumer for the template-list request: it passes failures to the shared error handling
 * and supplies a re-login callback that repeats the request with the same model, callback and
 * disposable container.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class TemplateEmailErrorHandler implements Consumer<Throwable> {
    public final TypingEmailModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;

    public TemplateEmailErrorHandler(TypingEmailModel model, ICallbackResponse callback, CompositeDisposable disposable) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A new TemplateEmailReLoginCallback is built on each error and reads this handler's
        // public fields, so they must stay set for the retry to work.
        ContextCommon.handleError(model.context, throwable, callback, new TemplateEmailReLoginCallback(this));
    }
}
