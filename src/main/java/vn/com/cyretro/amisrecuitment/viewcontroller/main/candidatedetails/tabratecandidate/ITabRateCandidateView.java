/*
 * Callbacks through which the rate-candidate tab presenter hands loaded recruitments, evaluation
 * lists, training course results and delete outcomes back to the screen, with separate calls for
 * failed loads.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

public interface ITabRateCandidateView {
    void getAllRecruitmentSuccess(ArrayList<RecruitmentResponse> data);

    void onSuccessListOfTrainingCourses();

    void onSuccessDetailTrainingCourses();

    void onFailListOfTrainingCourses();

    void onLoadListRate(ArrayList<DataEvaluationEntity> data);

    void onLoadFail();

    void onSuccessDeleteRate();

    void getRecruitmentByBoard(ArrayList<RecruitmentResponse> data);
}
