/*
 * Receives the error signal of the updateRound subscription and forwards the throwable, the
 * caller's callback and an UpdateRoundReLoginCallback built on this object to
 * ContextCommon.handleError. The whole CandidateChangeRoundRequest is kept, so a retry after
 * re-login resends the same round change with the same model, disposable and callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateChangeRoundRequest;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

// Handles updateRound errors; retries the request after re-login.
public class UpdateRoundErrorHandler implements Consumer<Throwable> {
    public final CandidateDetailModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final CandidateChangeRoundRequest request;

    public UpdateRoundErrorHandler(CandidateDetailModel model,
                                   ICallbackResponse callback,
                                   CompositeDisposable disposable,
                                   CandidateChangeRoundRequest request) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.request = request;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The re-login callback holds this handler and reads its final fields when the retry runs.
        ContextCommon.handleError(model.context, throwable, callback, new UpdateRoundReLoginCallback(this));
    }
}
