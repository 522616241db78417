/*
 * Re-login callback that calls getRecruitmentByBoard again with the board id, disposable set and
 * callback saved in the paired error handler, adding a fresh subscription to that same set.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class RecruitmentReLoginCallback implements ICallbackReLogin {
    public final RecruitmentErrorHandler errorHandler;

    public RecruitmentReLoginCallback(RecruitmentErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @Override
    public void onCallbackReLogin() {
        errorHandler.model.getRecruitmentByBoard(
                errorHandler.disposable,
                errorHandler.boardId,
                errorHandler.callback);
    }
}
