/*
 * Re-login callback that repeats getCandidateDetail on the model. It passes firstId and secondId
 * from the paired error handler in that order, plus its disposable set and callback, and each
 * invocation starts a new request.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class CandidateDetailReLoginCallback implements ICallbackReLogin {
    public final CandidateDetailErrorHandler errorHandler;

    public CandidateDetailReLoginCallback(CandidateDetailErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getCandidateDetail(
                errorHandler.disposable,
                errorHandler.firstId,
                errorHandler.secondId,
                errorHandler.callback);
    }
}
