/*
 * Re-login callback that repeats deleteEvaluation with the param, disposable and callback kept by
 * its error handler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class DeleteEvaluationReLoginCallback implements ICallbackReLogin {

    public final DeleteEvaluationErrorHandler errorHandler;

    public DeleteEvaluationReLoginCallback(DeleteEvaluationErrorHandler handler) {
        this.errorHandler = handler;
    }

    @Override // vn.com.cyretro.amisrecuitment.event.ICallbackReLogin
    public void onCallbackReLogin() {
        // A repeated delete gets a fresh DeleteEvaluationErrorHandler from the model, so a further
        // error can lead to another retry.
        this.errorHandler.model.deleteEvaluation(this.errorHandler.disposable, this.errorHandler.param, this.errorHandler.callback);
    }
}
