/*
 * Connects the candidate rating-detail screen to its model. Each request method passes the model
 * the shared composite disposable and an anonymous callback, and that callback forwards the
 * outcome to one view method. On success the callback either unwraps the result (the Candidate
 * inside a detail entity, or the data list of an evaluation response) or just signals completion.
 * On failure it calls onFail or onLoadFail, depending on the request. An exception thrown while
 * starting a request goes to MISACommon.handleException instead of reaching the caller.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.BaseResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class DetailRateCandidatePresenter extends BasePresenter<IDetailRateCandidateView, DetailRateCandidateModel> implements IDetailRateCandidatePresenter {

    public DetailRateCandidatePresenter(IDetailRateCandidateView mView, CompositeDisposable mCompositeDisposable) {
        super(mView, mCompositeDisposable);
    }

    @Override
    public void onGetDetailCandidate(int candidateId) {
        try {
            // Uses the candidate-id-only overload, which yields a CandidateDetailEntity.
            model.getCandidateDetail(compositeDisposable, candidateId, new ICallbackResponse<CandidateDetailEntity>() {
                @Override
                public void iCallbackResponse(CandidateDetailEntity entity) {
                    // The view receives only the Candidate part of the detail entity.
                    view.getDetailSuccess(entity.Candidate);
                }

                @Override
                public void iCallbackFail() {
                    view.onFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getAllEvaluation( int candidateId, int pageIndex) {
        try {
            // The overload that also takes pageIndex yields an AllEvaluationResponse, so this call
            // loads one page of evaluations.
            model.getCandidateDetail(compositeDisposable, candidateId, pageIndex, new ICallbackResponse<AllEvaluationResponse>() {
                @Override
                public void iCallbackResponse(AllEvaluationResponse response) {
                    view.onLoadListRate(response.getData());
                }

                @Override
                public void iCallbackFail() {
                    // List-load failures go to onLoadFail, while detail-load and insert failures
                    // go to onFail.
                    view.onLoadFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void insertCandidateEvaluation(DataEvaluationEntity entity) {
        try {
            model.insertCandidateEvaluation(compositeDisposable, entity, new ICallbackResponse<BaseResponse>() {
                @Override
                public void iCallbackResponse(BaseResponse response) {
                    // The response body is not checked, so any success callback is reported as a
                    // sent rating.
                    view.onSuccessSendRate();
                }

                @Override
                public void iCallbackFail() {
                    view.onFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteEvaluation(EvaluationDeleteParam param) {
        try {
            model.deleteEvaluation(compositeDisposable, param, new ICallbackResponse<BaseEntityResult<Object>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<Object> response) {
                    view.onSuccessDeleteRate();
                }

                @Override
                public void iCallbackFail() {
                    // Delete failures share onLoadFail with list loads.
                    view.onLoadFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public DetailRateCandidateModel getModel() {
        // Builds a new model instance on every call.
        return new DetailRateCandidateModel();
    }
}
