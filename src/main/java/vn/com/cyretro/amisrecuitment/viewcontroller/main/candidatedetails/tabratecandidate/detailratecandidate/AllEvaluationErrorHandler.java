/*
 * Error consumer for the paged all-evaluations request made by the model's four-argument
 * getCandidateDetail overload. It keeps every argument of that request in public final fields so
 * that the re-login callback it builds can issue the same page request again.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class AllEvaluationErrorHandler implements Consumer<Throwable> {
    public final DetailRateCandidateModel model;
    public final ICallbackResponse callback;
    public final CompositeDisposable disposable;
    public final int candidateId;
    public final int pageNumber;

    public AllEvaluationErrorHandler(DetailRateCandidateModel model, ICallbackResponse callback, CompositeDisposable disposable, int candidateId, int pageNumber) {
        this.model = model;
        this.callback = callback;
        this.disposable = disposable;
        this.candidateId = candidateId;
        this.pageNumber = pageNumber;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable throwable) throws Exception {
        // A new re-login callback is made for each error and reads this handler's fields, so
        // candidateId and pageNumber are repeated unchanged on retry.
        ContextCommon.handleError(this.model.context, throwable, this.callback, new AllEvaluationReLoginCallback(this));
    }
}
