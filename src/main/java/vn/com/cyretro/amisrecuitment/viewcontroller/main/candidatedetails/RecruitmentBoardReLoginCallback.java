/*
 * Re-login callback for the recruitment-board request: it calls getRecruitmentBoard on the stored
 * model with the disposable, id and callback kept by its RecruitmentBoardErrorHandler.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import vn.com.cyretro.amisrecuitment.event.ICallbackReLogin;

public class RecruitmentBoardReLoginCallback implements ICallbackReLogin {
    public final RecruitmentBoardErrorHandler handler;

    public RecruitmentBoardReLoginCallback(RecruitmentBoardErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCallbackReLogin() {
        handler.model.getRecruitmentBoard(handler.disposable, handler.id, handler.callback);
    }
}
