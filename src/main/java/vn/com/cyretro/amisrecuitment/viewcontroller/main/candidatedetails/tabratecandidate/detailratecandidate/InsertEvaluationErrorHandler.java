/*
 * Error consumer for an insert-evaluation request. It holds the request's DataEvaluationEntity,
 * disposable and callback, and hands ContextCommon.handleError a re-login callback that can
 * resubmit the same entity.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class InsertEvaluationErrorHandler implements Consumer<Throwable> {
    public final DetailRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    /**
     * The entity reference is stored as given, and a retry sends whatever that object holds at the
     * time.
     */
    public final DataEvaluationEntity entity;

    public InsertEvaluationErrorHandler(DetailRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, DataEvaluationEntity entity) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.entity = entity;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) throws Exception {
        ContextCommon.handleError(this.model.context, throwable, this.callback, new InsertEvaluationReLoginCallback(this));
    }
}
