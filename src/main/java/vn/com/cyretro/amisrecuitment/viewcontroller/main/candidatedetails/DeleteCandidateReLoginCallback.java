/*
 * Re-login callback for the delete request: it calls deleteCandidate on the stored model with the
 * disposable, request object and callback kept by its DeleteCandidateErrorHandler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class DeleteCandidateReLoginCallback implements ICallbackReLogin {
    public final DeleteCandidateErrorHandler handler;

    public DeleteCandidateReLoginCallback(DeleteCandidateErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCallbackReLogin() {
        handler.model.deleteCandidate(handler.disposable, handler.request, handler.callback);
    }
}
