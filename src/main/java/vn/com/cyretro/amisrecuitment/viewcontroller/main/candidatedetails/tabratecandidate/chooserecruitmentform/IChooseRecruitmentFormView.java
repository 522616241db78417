/*
 * Callback that delivers recruitment evaluation forms; it receives an empty list on failure as
 * well as when no data came back.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.RecruitmentEvaluationResponse;

public interface IChooseRecruitmentFormView {
	void getListEvaluationSuccess(ArrayList<RecruitmentEvaluationResponse> recruitmentEvaluationResponses);
}
