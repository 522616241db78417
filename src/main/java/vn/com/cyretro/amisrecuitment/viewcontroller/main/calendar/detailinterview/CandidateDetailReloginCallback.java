/*
 * Runs the candidate-detail request again after relogin, using the model, disposable container, id
 * and listener held by the CandidateDetailErrorHandler that created it.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

class CandidateDetailReloginCallback implements ICallbackReLogin {
    
    private final CandidateDetailErrorHandler errorHandler;
    
    public CandidateDetailReloginCallback(CandidateDetailErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }
    
    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getCandidateDetail(errorHandler.disposable,errorHandler.id,errorHandler.response);
    }
}
