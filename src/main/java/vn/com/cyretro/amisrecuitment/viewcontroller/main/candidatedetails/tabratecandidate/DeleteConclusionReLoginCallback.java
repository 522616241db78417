/*
 * Re-login callback that calls deleteEvaluationConclusion again with the entity, disposable set
 * and callback stored in the paired error handler. The model then rebuilds the one-item request
 * list from that entity.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class DeleteConclusionReLoginCallback implements ICallbackReLogin {
    public final DeleteConclusionErrorHandler errorHandler;

    public DeleteConclusionReLoginCallback(DeleteConclusionErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.deleteEvaluationConclusion(
                errorHandler.disposable,
                errorHandler.entity,
                errorHandler.callback);
    }
}
