/*
 * Connects IDetailInterviewView to DetailInterviewModel. Each presenter method calls the matching
 * model method with the shared CompositeDisposable and an anonymous listener that turns the result
 * into a view call. Each listener's iCallbackFail calls view.onFailed. The schedule-detail path
 * also reports an empty data list through view.errorData.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import io.reactivex.disposables.CompositeDisposable;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class DetailInterviewPresenter extends BasePresenter<IDetailInterviewView, DetailInterviewModel> implements IDetailInterviewPresenter {
    public DetailInterviewPresenter(IDetailInterviewView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    /**
     * Returns a new DetailInterviewModel instance on every call.
     */
    @Override
    public DetailInterviewModel getModel() {
        return new DetailInterviewModel();
    }

    @Override
    public void onGetDetailCandidate(int id) {
        try {
            // The model calls iCallbackResponse only with non-null data, so response is non-null
            // here, and only its Candidate field is passed to the view.
            model.getCandidateDetail(compositeDisposable, id, new ICallbackResponse<CandidateDetailEntity>() {
                @Override
                public void iCallbackResponse(CandidateDetailEntity response) {
                    view.getDetailSuccess(response.Candidate);
                }

                @Override
                public void iCallbackFail() {
                    view.onFailed();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getCandidateEvaluation(int idCandidate) {
        try {
            // The response is the first evaluation picked by the model; when the model gets an
            // empty evaluation list, neither view method is called.
            model.getCandidateEvaluation(compositeDisposable, idCandidate, new ICallbackResponse<DataEvaluationEntity>() {
                @Override
                public void iCallbackResponse(DataEvaluationEntity response) {
                    view.onSuccessCandidateEvaluation(response);
                }

                @Override
                public void iCallbackFail() {
                    view.onFailed();
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void onGetScheduleCouncil(int idCandiDate) {
        try {
            model.getScheduleCouncil(compositeDisposable, idCandiDate, new ICallbackResponse<DataScheduleCouncil>() {
                @Override
                public void iCallbackResponse(DataScheduleCouncil response) {
                    // The success flag is checked again here, and a false flag shows onFailed
                    // instead of the schedule.
                    if (response.isSuccess()) {
                        view.onSuccessGetScheduleCouncil(response);
                    } else view.onFailed();
                }

                @Override
                public void iCallbackFail() {
                    view.onFailed();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onGetScheduleDetail(int schedulesId) {
        try {
            model.getScheduleDetail(compositeDisposable, schedulesId, new ICallbackResponse<ScheduleDetailResponse>() {
                @Override
                public void iCallbackResponse(ScheduleDetailResponse response) {
                    // There are three outcomes: success with a non-empty data list shows the
                    // schedule, success with null or empty data calls errorData, and a false
                    // success flag calls onFailed. For example, success with an empty list gives
                    // errorData.
                    if (response.isSuccess()) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            view.onSuccessGetScheduleDetail(response.getData());
                        } else view.errorData();
                    } else view.onFailed();
                }

                @Override
                public void iCallbackFail() {
                    view.onFailed();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
