/*
 * Error consumer for the single candidate-detail request. It stores that request's disposable,
 * candidate id and callback, and passes ContextCommon.handleError a re-login callback that can
 * repeat the request.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class CandidateDetailErrorHandler implements Consumer<Throwable> {
    public final DetailRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final int candidateId;

    public CandidateDetailErrorHandler(DetailRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, int candidateId) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.candidateId = candidateId;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) throws Exception {
        // The callback is the same object the model was given, so a repeated request reports to
        // the original listener.
        ContextCommon.handleError(this.model.context, throwable, this.callback, new CandidateDetailReLoginCallback(this));
    }
}
