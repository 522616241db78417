/*
 * Error consumer for a delete-evaluation request. It keeps the request's EvaluationDeleteParam,
 * disposable and callback in public final fields, which its re-login callback reads to send the
 * same delete again if ContextCommon.handleError calls it.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class DeleteEvaluationErrorHandler implements Consumer<Throwable> {
    public final DetailRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    /**
     * The param reference passed in is kept as it is and handed unchanged to the retry.
     */
    public final EvaluationDeleteParam param;

    public DeleteEvaluationErrorHandler(DetailRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, EvaluationDeleteParam param) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.param = param;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) throws Exception {
        ContextCommon.handleError(this.model.context, throwable, this.callback, new DeleteEvaluationReLoginCallback(this));
    }
}
