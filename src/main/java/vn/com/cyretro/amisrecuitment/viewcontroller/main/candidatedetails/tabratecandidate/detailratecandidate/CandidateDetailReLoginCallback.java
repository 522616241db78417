/*
 * Re-login callback that re-runs the three-argument getCandidateDetail with the disposable,
 * candidate id and callback held by its error handler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class CandidateDetailReLoginCallback implements ICallbackReLogin {

    public final CandidateDetailErrorHandler errorHandler;

    public CandidateDetailReLoginCallback(CandidateDetailErrorHandler handler) {
        this.errorHandler = handler;
    }

    @Override // vn.com.cyretro.amisrecuitment.event.ICallbackReLogin
    public void onCallbackReLogin() {
        // The retry is added to the same CompositeDisposable, so disposing it also cancels the
        // repeated request.
        this.errorHandler.model.getCandidateDetail(this.errorHandler.disposable, this.errorHandler.candidateId, this.errorHandler.callback);
    }
}
