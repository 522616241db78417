/*
 * Error consumer for deleteEvaluationConclusion. It keeps the conclusion entity that was being
 * deleted, so that its re-login callback, handed to ContextCommon.handleError, can send the same
 * entity again.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class DeleteConclusionErrorHandler implements Consumer<Throwable> {
    public final TabRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    /**
     * The single conclusion passed to deleteEvaluationConclusion; the model wraps this same
     * reference in a new one-element list on each retry.
     */
    public final DataEvaluationEntity entity;

    public DeleteConclusionErrorHandler(TabRateCandidateModel model, ICallbackResponse callback,
                                        CompositeDisposable disposable, DataEvaluationEntity entity) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.entity = entity;
    }

    @Override
    public void accept(Throwable e) throws Exception {
        ContextCommon.handleError(model.context, e, callback, new DeleteConclusionReLoginCallback(this));
    }
}
