/*
 * Re-login callback for the round change: it calls updateRound on the stored model with the
 * disposable, request and callback kept by its UpdateRoundErrorHandler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class UpdateRoundReLoginCallback implements ICallbackReLogin {
    public final UpdateRoundErrorHandler handler;

    public UpdateRoundReLoginCallback(UpdateRoundErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCallbackReLogin() {
        handler.model.updateRound(handler.disposable, handler.request, handler.callback);
    }
}
