/*
 * Lists the actions the rating-detail view can request: load the candidate, load one page of
 * evaluations, and add or delete an evaluation.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;

public interface IDetailRateCandidatePresenter {

    void onGetDetailCandidate(int candidateId);

    void getAllEvaluation(int candidateId, int pageIndex);

    void insertCandidateEvaluation(DataEvaluationEntity entity);

    void deleteEvaluation(EvaluationDeleteParam param);

}
