/*
 * Error consumer for deleteEvaluation. It remembers the delete parameters of the failed call and
 * forwards the error and callback to ContextCommon.handleError with a re-login callback that can
 * resend them.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class DeleteEvaluationErrorHandler implements Consumer<Throwable> {
    public final TabRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    /**
     * The same object given to deleteEvaluation. The retry passes this reference back, so any
     * change made to it in the meantime goes into the repeated request.
     */
    public final EvaluationDeleteParam deleteParam;

    public DeleteEvaluationErrorHandler(TabRateCandidateModel model, ICallbackResponse callback,
                                        CompositeDisposable disposable, EvaluationDeleteParam deleteParam) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.deleteParam = deleteParam;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ContextCommon.handleError(model.context, e, callback, new DeleteEvaluationReLoginCallback(this));
    }
}
