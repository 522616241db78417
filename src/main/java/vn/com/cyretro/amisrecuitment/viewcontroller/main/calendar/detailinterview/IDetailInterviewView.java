/*
 * Declares the callbacks the presenter uses to deliver interview-screen results; they are called
 * from listeners that the model runs on the Android main thread.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailData;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;

public interface IDetailInterviewView {
    void getDetailSuccess(Candidate candidate);

    void onFailed();

    void onSuccessCandidateEvaluation(DataEvaluationEntity response);

    void onSuccessGetScheduleCouncil(DataScheduleCouncil response);

    void onSuccessGetScheduleDetail(List<ScheduleDetailData> data);

    /**
     * Called when the schedule detail succeeds but has no entries, as distinct from onFailed.
     */
    void errorData();
}
