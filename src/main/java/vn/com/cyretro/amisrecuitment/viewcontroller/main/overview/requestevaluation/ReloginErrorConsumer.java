/*
 * Error handler for the evaluation-list request: it passes the failure to
 * ContextCommon.handleError along with a ReloginRetryCallback that holds this consumer. That
 * callback can then repeat the same request with the same model, response callback and disposable
 * set.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class ReloginErrorConsumer implements Consumer<Throwable> {
    /**
     * Public so ReloginRetryCallback can read all three values and repeat the call.
     */
    public final RequestEvaluationModel model;
    public final ICallbackResponse response;
    public final CompositeDisposable disposable;

    public ReloginErrorConsumer(RequestEvaluationModel model, ICallbackResponse response, CompositeDisposable disposable) {
        this.model = model;
        this.response = response;
        this.disposable = disposable;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ContextCommon.handleError(model.context, e, response, new ReloginRetryCallback(this));
    }
}
