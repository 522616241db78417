/*
 * Re-login callback that repeats deleteEvaluation using the delete parameters, disposable set and
 * callback held by the paired error handler, so the retried deletion reports to the original
 * callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class DeleteEvaluationReLoginCallback implements ICallbackReLogin {
    public final DeleteEvaluationErrorHandler errorHandler;

    public DeleteEvaluationReLoginCallback(DeleteEvaluationErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.deleteEvaluation(
                errorHandler.disposable,
                errorHandler.deleteParam,
                errorHandler.callback);
    }
}
