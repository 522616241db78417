/*
 * Retry hook for re-login: when invoked, it re-issues the template request using the model, ids,
 * disposable and callback held by the error handler it wraps.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class ReLoginRetryCallback implements ICallbackReLogin {

    private final RecruitmentFormErrorHandler errorHandler;

    public ReLoginRetryCallback(RecruitmentFormErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getListRecruitmentForm(errorHandler.disposable,
                errorHandler.candidateID,
                errorHandler.recruitmentID,
                errorHandler.callback);
    }
}
