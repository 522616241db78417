/*
 * Runs the requests behind a candidate's rating tab. Each public method asks the model for one
 * request, passing the shared compositeDisposable and an anonymous callback, and turns that
 * callback into a call on the view. Successes forward the response data. Failures mostly go to
 * onLoadFail, but the training-course and recruitment-board loads use their own failure paths.
 * Training results are kept in listResultTrain: getListOfTrainingCourses fills it and then starts
 * one getDetailTrainingCourses request per item, and each of those rebuilds only its own item's
 * detail list.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntityResult;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.AllEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.entity.resulttrain.CandidateResultTrain;
import vn.com.cyretro.amisrecuitment.entity.resulttrain.CandidateResultTrainDetail;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class TabRateCandidatePresenter extends BasePresenter<ITabRateCandidateView, TabRateCandidateModel> implements ITabRateCandidatePresenter  {

    /**
     * Shared by the list load and the per-item detail loads. Its elements are the same objects
     * handed to getDetailTrainingCourses, and the identity check in the detail callback depends on
     * that.
     */
    public ArrayList<CandidateResultTrain> listResultTrain = new ArrayList<>();
    public TabRateCandidatePresenter(ITabRateCandidateView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    /**
     * Both delete methods report success through onSuccessDeleteRate, so the view cannot tell from
     * the callback which kind of record was removed; failures go to onLoadFail.
     */
    @Override
    public void deleteEvaluation(EvaluationDeleteParam evaluationDeleteParam) {
        try {
            model.deleteEvaluation(compositeDisposable, evaluationDeleteParam, new ICallbackResponse<BaseEntityResult<Object>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<Object> result) {
                    view.onSuccessDeleteRate();
                }

                @Override
                public void iCallbackFail() {
                    view.onLoadFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void deleteEvaluationConclusion(DataEvaluationEntity deleteEntity) {
        try {
            // Same outcome handling as deleteEvaluation, but the request takes the whole entity
            // instead of a delete parameter object.
            model.deleteEvaluationConclusion(compositeDisposable, deleteEntity, new ICallbackResponse<BaseEntityResult<Object>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<Object> result) {
                    view.onSuccessDeleteRate();
                }

                @Override
                public void iCallbackFail() {
                    view.onLoadFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getAllEvaluation(int candidateId, int resId) {
        try {
            // Loads every evaluation of the candidate. getEvaluation below feeds the same
            // onLoadListRate but narrows the request to one recruitment.
            model.getCandidateDetail(compositeDisposable, candidateId, resId, new ICallbackResponse<AllEvaluationResponse>() {
                @Override
                public void iCallbackResponse(AllEvaluationResponse result) {
                    view.onLoadListRate(result.getData());
                }

                @Override
                public void iCallbackFail() {
                    view.onLoadFail();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getDetailTrainingCourses(int candidateId, int recruitmentId, CandidateResultTrain candidateResultTrain) {
        try {
            // The ids go into the request; candidateResultTrain is used only inside the callback,
            // to pick which list entry to refill.
            model.getDetailTrainingCourses(compositeDisposable, candidateId, recruitmentId, new ICallbackResponse<BaseEntityResult<ArrayList<CandidateResultTrainDetail>>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<ArrayList<CandidateResultTrainDetail>> result) {
                    // Rebuilds the requested item's detail list from this one response. That list
                    // is cleared first, and other items are left as they are. Example: an item with
                    // code "ab" and details coded "AB", "ab" and "cd" ends with two entries.
                    for (CandidateResultTrain item : listResultTrain) {
                        // Compares references, not equals. If getListOfTrainingCourses has
                        // replaced the list before this response arrives, the old item is no
                        // longer in it and the response changes nothing.
                        if (item != candidateResultTrain) {
                            continue;
                        }
                        item.getListDetail().clear();
                        for (CandidateResultTrainDetail item2 : result.getData()) {
                            // A detail or item without a course code is never attached, even when
                            // both codes are null.
                            if (item2.getCourseCode() != null && item.getCourseCode() != null) {
                                if (item.getCourseCode().equalsIgnoreCase(item2.getCourseCode())) {
                                    item.getListDetail().add(item2);
                                }
                            }
                        }
                    }

                    // Sent once per detail response, so a list of three items that all have ids
                    // can trigger up to three refreshes.
                    view.onSuccessDetailTrainingCourses();
                }

                // A failed detail request keeps the item's previous details and sends nothing to
                // the view.
                @Override
                public void iCallbackFail() {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getListOfTrainingCourses(int candidateId, int resId) {
        try {
            model.getListOfTrainingCourses(compositeDisposable, candidateId, resId, new ICallbackResponse<BaseEntityResult<ArrayList<CandidateResultTrain>>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<ArrayList<CandidateResultTrain>> result) {
                    // Only a non-empty result replaces the list. Null or empty data keeps the old
                    // entries and reports onFailListOfTrainingCourses.
                    if(result.getData() != null){
                        if(result.getData().size() > 0){
                            listResultTrain.clear();
                            listResultTrain.addAll(result.getData());
                            // The view is told before any detail request has answered, so the
                            // items may not yet hold their details at this point.
                            view.onSuccessListOfTrainingCourses();
                            for(CandidateResultTrain item : result.getData()){
                                // Items missing either id get no detail request. The ids are held
                                // as strings and parsed to int for the request.
                                if(item.getCandidateId() != null && item.getRecruitmentId() != null){
                                    getDetailTrainingCourses(Integer.parseInt(item.getCandidateId()), Integer.parseInt(item.getRecruitmentId()), item);
                                }
                            }
                        }
                        else{
                            view.onFailListOfTrainingCourses();
                        }
                    }
                    else{
                        view.onFailListOfTrainingCourses();
                    }

                }

                @Override
                public void iCallbackFail() {
                    view.onFailListOfTrainingCourses();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getRecruitmentByBoard(int candidateId) {
        try {
            model.getRecruitmentByBoard(compositeDisposable, candidateId, new ICallbackResponse<BaseEntityResult<ArrayList<RecruitmentResponse>>>() {
                @Override
                public void iCallbackResponse(BaseEntityResult<ArrayList<RecruitmentResponse>> result) {
                    view.getRecruitmentByBoard(result.getData());
                }

                @Override
                public void iCallbackFail() {
                    // On failure the view still receives a list, an empty one, instead of a
                    // separate error callback.
                    view.getRecruitmentByBoard(new ArrayList<>());
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public TabRateCandidateModel getModel() {
        // Builds a fresh model on each call instead of returning a stored one.
        return new TabRateCandidateModel();
    }

    @Override
    public void getAllRecruitment(int candidateId) {
        model.getAllRecruitment(compositeDisposable, candidateId, new ICallbackResponse<BaseEntityResult<ArrayList<RecruitmentResponse>>>() {
            @Override
            public void iCallbackResponse(BaseEntityResult<ArrayList<RecruitmentResponse>> result) {
                view.getAllRecruitmentSuccess(result.getData());
            }

            @Override
            public void iCallbackFail() {
                view.onLoadFail();
            }
        });
    }

    @Override
    public void getEvaluation(int candidateId, int recruitmentId, int resId) {
        model.getCandidateDetailV2(compositeDisposable, candidateId, recruitmentId, resId, new ICallbackResponse<AllEvaluationResponse>() {
            @Override
            public void iCallbackResponse(AllEvaluationResponse result) {
                view.onLoadListRate(result.getData());
            }

            @Override
            public void iCallbackFail() {
                view.onLoadFail();
            }
        });
    }

    @Override
    public ArrayList<CandidateResultTrain> getListResultTrain() {
        // Returns the field itself, not a copy, so callers read the same list that the callbacks
        // clear and refill.
        return listResultTrain;
    }
}
