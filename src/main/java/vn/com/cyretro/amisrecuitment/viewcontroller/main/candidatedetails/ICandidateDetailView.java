/*
 * Callbacks that CandidateDetailPresenter calls to hand results and errors to the candidate detail
 * screen, including the loading dialog methods inherited from IBaseView.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface ICandidateDetailView extends IBaseView {
    void getSummarySuccess(CandidateSummaryResponse candidateSummaryResponse);

    /**
     * Receives only the Candidate part of the loaded detail, not the full entity.
     */
    void getDetailSuccess(Candidate candidateDetail);

    void getRatingSuccess(CandidateEvaluationEntity candidateRatingEntity);

    /**
     * Takes no data; the view reads the sorted rounds from the presenter's public
     * recruitmentDetails.
     */
    void getRoundSuccess();

    void updateRoundSuccess(RecruitmentRoundDetail currentRound);

    void deleteCandidateSuccess();

    void deleteCandidateFail();

    void updateRoundFail();

    /**
     * Shared failure callback for the detail, rating, round and recruitment detail loads.
     */
    void getDetailFailure();

    void loadRecruitmentBoardSuccess(List<CommentMentionEntity> data);
}
