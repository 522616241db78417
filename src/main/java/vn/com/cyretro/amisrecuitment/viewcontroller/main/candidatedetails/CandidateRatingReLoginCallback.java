/*
 * Re-login callback for the rating request: it calls getCandidateRating on the stored model with
 * the disposable, candidate id and callback kept by its CandidateRatingErrorHandler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class CandidateRatingReLoginCallback implements ICallbackReLogin {
    public final CandidateRatingErrorHandler handler;

    public CandidateRatingReLoginCallback(CandidateRatingErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCallbackReLogin() {
        handler.model.getCandidateRating(handler.disposable, handler.candidateId, handler.callback);
    }
}
