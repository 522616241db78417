package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.entity.resulttrain.CandidateResultTrain;

/**
 * Operations the candidate rate tab asks for: recruitment lists, training results and evaluations,
 * including deletion.
 */
public interface ITabRateCandidatePresenter {
    /**
     * lấy tất cả đợt tuyển dụng
     */
    void getAllRecruitment(int budgetID);

    void getDetailTrainingCourses(int candidateID, int objectID, CandidateResultTrain data);

    void getListOfTrainingCourses(int objectID, int candidateID);

    /**
     * Danh sách kết quả đào tạo
     */
    ArrayList<CandidateResultTrain> getListResultTrain();

    /**
     * objectType and objectID pick what the evaluation belongs to. candidateID picks the
     * candidate.
     */
    void getEvaluation(int objectType, int objectID, int candidateID);

    /**
     * lấy dữ liệu đánh giá
     */
    void getAllEvaluation(int objectType, int objectID);

    void deleteEvaluation(EvaluationDeleteParam param);

    void getRecruitmentByBoard(int boardID);

    /**
     * xoá tổng kết đánh giá
     */
    void deleteEvaluationConclusion(DataEvaluationEntity data);
}
