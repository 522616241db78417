/*
 * Re-login callback that runs TabRateCandidateModel.getAllRecruitment again with the disposable
 * set, id and response callback saved in the paired error handler, so the retry reports to the
 * same callback.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class AllRecruitmentReLoginCallback implements ICallbackReLogin {
    public final AllRecruitmentErrorHandler errorHandler;

    public AllRecruitmentReLoginCallback(AllRecruitmentErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getAllRecruitment(
                errorHandler.disposable,
                errorHandler.id,
                errorHandler.callback);
    }
}
