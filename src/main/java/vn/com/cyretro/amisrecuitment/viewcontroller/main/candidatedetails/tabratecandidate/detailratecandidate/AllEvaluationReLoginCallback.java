/*
 * Re-login callback that repeats the paged evaluation request with the arguments saved in its
 * error handler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class AllEvaluationReLoginCallback implements ICallbackReLogin {

    public final AllEvaluationErrorHandler errorHandler;

    public AllEvaluationReLoginCallback(AllEvaluationErrorHandler handler) {
        this.errorHandler = handler;
    }

    @Override // vn.com.cyretro.amisrecuitment.event.ICallbackReLogin
    public void onCallbackReLogin() {
        // This is the overload that takes pageNumber, which calls getAllEvaluation rather than the
        // single candidate-detail endpoint.
        this.errorHandler.model.getCandidateDetail(this.errorHandler.disposable, this.errorHandler.candidateId, this.errorHandler.pageNumber, this.errorHandler.callback);
    }
}
