/*
 * Receives the error signal of the deleteCandidate subscription and forwards the throwable, the
 * caller's callback and a DeleteCandidateReLoginCallback built on this object to
 * ContextCommon.handleError. The whole CandidateDeleteRequest is stored, not just an id, so a
 * retry after re-login resends the same request object with the same model, disposable and
 * callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDeleteRequest;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

// Handles deleteCandidate errors; retries the request after re-login.
public class DeleteCandidateErrorHandler implements Consumer<Throwable> {
    public final CandidateDetailModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final CandidateDeleteRequest request;

    public DeleteCandidateErrorHandler(CandidateDetailModel model,
                                       ICallbackResponse callback,
                                       CompositeDisposable disposable,
                                       CandidateDeleteRequest request) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.request = request;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The re-login callback receives this handler and reads its final fields when the retry
        // runs.
        ContextCommon.handleError(model.context, throwable, callback, new DeleteCandidateReLoginCallback(this));
    }
}
