/*
 * Receives the error signal of the getCandidateRating subscription and passes the throwable, the
 * caller's callback and a CandidateRatingReLoginCallback built on this object to
 * ContextCommon.handleError. The final fields hold the model, disposable, callback and candidate
 * id, so a retry repeats exactly the original rating request.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

// Handles getCandidateRating errors; retries the request after re-login.
public class CandidateRatingErrorHandler implements Consumer<Throwable> {
    public final CandidateDetailModel model;
    /**
     * The raw ICallbackResponse type accepts the caller's callback whatever its type argument and
     * is handed back unchanged on retry.
     */
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final int candidateId;

    public CandidateRatingErrorHandler(CandidateDetailModel model,
                                       ICallbackResponse callback,
                                       CompositeDisposable disposable,
                                       int candidateId) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.candidateId = candidateId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The model's context is read from the stored model instance.
        ContextCommon.handleError(model.context, throwable, callback, new CandidateRatingReLoginCallback(this));
    }
}
