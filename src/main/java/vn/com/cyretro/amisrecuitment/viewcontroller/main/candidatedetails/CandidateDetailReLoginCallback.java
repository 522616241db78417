/*
 * Re-login callback for the candidate-detail request: it reads the model, CompositeDisposable,
 * candidate id and callback stored in its CandidateDetailErrorHandler and calls getCandidateDetail
 * again with them.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class CandidateDetailReLoginCallback implements ICallbackReLogin {
    public final CandidateDetailErrorHandler handler;

    public CandidateDetailReLoginCallback(CandidateDetailErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCallbackReLogin() {
        handler.model.getCandidateDetail(handler.disposable, handler.candidateId, handler.callback);
    }
}
