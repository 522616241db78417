/*
 * Re-login callback that calls getCandidateDetailV2 again with the three ids, disposable set and
 * response callback held by the paired error handler, so the retried request reports to the caller
 * that started the first one.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class CandidateDetailV2ReLoginCallback implements ICallbackReLogin {
    public final CandidateDetailV2ErrorHandler errorHandler;

    public CandidateDetailV2ReLoginCallback(CandidateDetailV2ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getCandidateDetailV2(
                errorHandler.disposable,
                errorHandler.firstId,
                errorHandler.secondId,
                errorHandler.thirdId,
                errorHandler.callback);
    }
}
