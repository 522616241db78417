/*
 * Re-login callback that calls insertCandidateEvaluation again with the entity, disposable and
 * callback stored in its error handler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class InsertEvaluationReLoginCallback implements ICallbackReLogin {

    public final InsertEvaluationErrorHandler errorHandler;

    public InsertEvaluationReLoginCallback(InsertEvaluationErrorHandler handler) {
        this.errorHandler = handler;
    }

    @Override // vn.com.cyretro.amisrecuitment.event.ICallbackReLogin
    public void onCallbackReLogin() {
        // The resubmission gets its own error handler from the model, so repeated failures can
        // lead to further retries.
        this.errorHandler.model.insertCandidateEvaluation(this.errorHandler.disposable, this.errorHandler.entity, this.errorHandler.callback);
    }
}
