/*
 * Callbacks the reason-removal presenter uses to report to its screen: reasons loaded or failed,
 * reason or send-time selection changed, rejection result, and email sending result.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.candidate.ReasonRemoveEntity;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface IReasonRemoveView extends IBaseView {

    void getSuccess(ArrayList<ReasonRemoveEntity> data);

    void changeReasonSuccess();

    void changeTimeSuccess();

    void getAllReasonFailure();


    void removeSuccess(String candidateID, int pos);

    void rejectFail();

    void sendEmailFail();

    void sendMailSuccess();
}
