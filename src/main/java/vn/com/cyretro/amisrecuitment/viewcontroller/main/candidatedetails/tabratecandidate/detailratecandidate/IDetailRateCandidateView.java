/*
 * Holds the results the presenter delivers: onFail for failed detail loads and inserts, and
 * onLoadFail for failed list loads and deletes.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;

public interface IDetailRateCandidateView {
    void onFail();

    void getDetailSuccess(Candidate candidate);

    void onLoadListRate(List<DataEvaluationEntity> data);

    void onLoadFail();

    void onSuccessDeleteRate();

    void onSuccessSendRate();
}
