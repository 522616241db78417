/*
 * Presenter for the candidate detail screen. It fetches a candidate's detail, rating, summary,
 * rounds and recruitment board through CandidateDetailModel, and sends each result to
 * ICandidateDetailView. Most calls read the ID from candidateDetail.Candidate, so that object must
 * be filled before they run. getCandidateDetail replaces candidateDetail and sets isLoadSuccess.
 * Later round changes and removals then patch the cached application list and post a
 * CandidateLoadingEvent, so subscribers see the same updated entity. Each method first checks the
 * network except getRecruitmentBoard, and the catch blocks cover only exceptions thrown while the
 * method itself runs.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateApplyHistoryEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateChangeRoundRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDeleteRequest;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.EvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.event.CandidateLoadingEvent;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class CandidateDetailPresenter extends BasePresenter<ICandidateDetailView, CandidateDetailModel> {
    /**
     * Shared with callers. Its Candidate supplies the ID for every request here except
     * getRecruitmentBoard and getRecruitmentDetail, and it is replaced wholesale when
     * getCandidateDetail succeeds.
     */
    public CandidateDetailEntity candidateDetail;
    /**
     * Rounds of the current recruitment, kept in ascending sort order by both loaders that fill
     * it.
     */
    public ArrayList<RecruitmentRoundDetail> recruitmentDetails;
    public ArrayList<RecruitmentPeriodsDetail> recruitmentPeriods;
    /**
     * Becomes true only after getCandidateDetail succeeds, so the local patches below touch only
     * server-loaded ListRecruitmentDetails.
     */
    public boolean isLoadSuccess = false;

    public CandidateDetailPresenter(ICandidateDetailView context, CompositeDisposable compositeDisposable) {
        super(context, compositeDisposable);
        candidateDetail = new CandidateDetailEntity();
        recruitmentDetails = new ArrayList<>();
        recruitmentPeriods = new ArrayList<>();
    }

    /**
     * Deletes the current candidate by sending it as the single entry of a delete request. The
     * returned boolean list is not inspected: any response counts as success.
     */
    public void deleteCandidate() {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                CandidateDeleteRequest candidateDeleteRequest = new CandidateDeleteRequest();
                candidateDeleteRequest.ListObject.add(candidateDetail.Candidate);
                model.deleteCandidate(compositeDisposable, candidateDeleteRequest, new ICallbackResponse<List<Boolean>>() {
                    @Override
                    public void iCallbackResponse(List<Boolean> o) {
                        view.deleteCandidateSuccess();
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackFail() {
                        view.deleteCandidateFail();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            view.hideDialogLoading();
        }
    }


    /**
     * The loading flag controls only whether the dialog is shown; both callbacks hide it either
     * way.
     */
    public void getCandidateDetail(boolean loading) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                if (loading) {
                    view.showDiloagLoading();
                }

                model.getCandidateDetail(compositeDisposable, candidateDetail.Candidate.getCandidateID(), new ICallbackResponse<CandidateDetailEntity>() {
                    @Override
                    public void iCallbackResponse(CandidateDetailEntity candidateDetailEntity) {
                        // The whole entity is swapped, so any earlier changes to
                        // ListRecruitmentDetails are replaced by server data.
                        candidateDetail = candidateDetailEntity;
                        view.getDetailSuccess(candidateDetail.Candidate);
                        // Broadcasts the fresh entity so other subscribers of
                        // CandidateLoadingEvent update from the same object.
                        EventBus.getDefault().post(new CandidateLoadingEvent(candidateDetailEntity));
                        isLoadSuccess = true;
                        view.hideDialogLoading();
                    }

                    @Override
                    public void iCallbackFail() {
                        Log.e("devtag", "fail2");
                        view.getDetailFailure();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void getCandidateRating() {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.getCandidateRating(compositeDisposable, candidateDetail.Candidate.getCandidateID(), new ICallbackResponse<EvaluationResponse>() {
                    @Override
                    public void iCallbackFail() {
                        Log.e("devtag", "fail3");
                        view.getDetailFailure();
                    }

                    @Override
                    public void iCallbackResponse(EvaluationResponse evaluationResponse) {
                        view.getRatingSuccess(evaluationResponse.EvaluationInfo);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Loads the rounds of one recruitment. A null response leaves recruitmentDetails unchanged and
     * calls no view method.
     */
    public void getCandidateRecruitment(int recruitmentID) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.getCandidateRecruitment(compositeDisposable, recruitmentID, new ICallbackResponse<List<RecruitmentRoundDetail>>() {
                    @Override
                    public void iCallbackResponse(List<RecruitmentRoundDetail> roundDetails) {
                        if (roundDetails != null) {
                            // Copies the list before sorting, so the model's list is not
                            // reordered.
                            recruitmentDetails = new ArrayList<>(roundDetails);
                            Collections.sort(recruitmentDetails, new Comparator<RecruitmentRoundDetail>() {
                                public int compare(RecruitmentRoundDetail a, RecruitmentRoundDetail b) {
                                    // Ascending by sort order, for example orders 3, 1, 2 become
                                    // 1, 2, 3. Integer.compare also avoids the overflow that
                                    // subtracting large values could cause.
                                    return Integer.compare(a.getSortOrder(), b.getSortOrder());
                                }
                            });
                            view.getRoundSuccess();
                        }
                    }

                    @Override
                    public void iCallbackFail() {
                        Log.e("devtag", "fail4");
                        view.getDetailFailure();
                    }

                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Never shows the loading dialog itself, yet hides it in every path, closing any dialog left
     * open by an earlier call.
     */
    public void getCandidateSummary() {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {

                model.getCandidateSummary(compositeDisposable, candidateDetail.Candidate.getCandidateID(), new ICallbackResponse<CandidateSummaryResponse>() {
                    @Override
                    public void iCallbackResponse(CandidateSummaryResponse candidateSummaryEntity) {
                        view.hideDialogLoading();
                        view.getSummarySuccess(candidateSummaryEntity);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception e) {
            view.hideDialogLoading();
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs without the network check, and a failure is silently ignored.
     */
    public void getRecruitmentBoard(int recruitmentID) {
        try {
            model.getRecruitmentBoard(compositeDisposable, recruitmentID, new ICallbackResponse<List<CommentMentionEntity>>() {
                @Override
                public void iCallbackResponse(List<CommentMentionEntity> htmlTemplate) {
                    if (view != null) {
                        // Null or empty lists are dropped, so the view is only called when there
                        // is at least one entry to show.
                        if (htmlTemplate != null && htmlTemplate.size() > 0) {
                            view.loadRecruitmentBoardSuccess(htmlTemplate);
                        }
                    }
                }

                @Override
                public void iCallbackFail() {

                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Replaces both the rounds and the periods from one response. Only rounds are sorted; periods
     * keep the order the server sent.
     */
    public void getRecruitmentDetail(int recruitmentID) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                model.getRecruitmentDetail(compositeDisposable, recruitmentID, new ICallbackResponse<DataRecruitmentDetail>() {
                    @Override
                    public void iCallbackResponse(DataRecruitmentDetail recruitmentDetail) {
                        if (recruitmentDetail != null) {
                            recruitmentDetails = new ArrayList<>(recruitmentDetail.RecruitmentRounds);
                            recruitmentPeriods = new ArrayList<>(recruitmentDetail.RecruitmentPeriods);
                            Collections.sort(recruitmentDetails, new Comparator<RecruitmentRoundDetail>() {
                                public int compare(RecruitmentRoundDetail a, RecruitmentRoundDetail b) {
                                    return Integer.compare(a.getSortOrder(), b.getSortOrder());
                                }
                            });
                            view.getRoundSuccess();
                        }
                    }

                    @Override
                    public void iCallbackFail() {
                        Log.e("devtag", "fail1");
                        view.getDetailFailure();
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Marks the candidate as removed from one recruitment in the cached detail, without a server
     * call. Status 0 is written together with the reason. Only the first application with a
     * matching RecruitmentID is changed, and the event is posted only when one matches.
     */
    public void removeCandidateSuccess(String reasonRemoved, int recruitmentID) {
        if (!isLoadSuccess) return;
        for (CandidateApplyHistoryEntity apply : candidateDetail.ListRecruitmentDetails) {
            if (apply.RecruitmentID == recruitmentID) {
                apply.Status = 0;
                apply.ReasonRemoved = reasonRemoved;
                EventBus.getDefault().post(new CandidateLoadingEvent(candidateDetail));
                break;
            }
        }
    }

    /**
     * Moves the candidate to another round. The request takes its recruitment and round IDs from
     * roundDetail and the candidate ID from candidateDetail. recruitmentPeriodID is passed through
     * as given and may be null.
     */
    public void updateRound(RecruitmentRoundDetail roundDetail, Integer recruitmentPeriodID) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                CandidateChangeRoundRequest request = new CandidateChangeRoundRequest();
                request.RecruitmentID = roundDetail.getRecruitmentID();
                request.RecruitmentRoundID = roundDetail.getRecruitmentRoundID();
                request.CandidateIDs = candidateDetail.Candidate.getCandidateID();
                request.RecruitmentPeriodID = recruitmentPeriodID;
                model.updateRound(compositeDisposable, request, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean emailSendInfo) {
                        view.hideDialogLoading();
                        view.updateRoundSuccess(roundDetail);
                        // The cached list is patched only when detail was loaded. Unlike
                        // removeCandidateSuccess, every application with the matching recruitment
                        // ID is updated, and the event is posted even if none match.
                        if (candidateDetail != null && isLoadSuccess) {
                            for (CandidateApplyHistoryEntity apply : candidateDetail.ListRecruitmentDetails) {
                                if (apply.RecruitmentID == request.RecruitmentID) {
                                    apply.RecruitmentRoundID = roundDetail.getRecruitmentRoundID();
                                    apply.RecruitmentRoundName = roundDetail.getRecruitmentRoundName();
                                    apply.SortOrder = roundDetail.getSortOrder();
                                }
                            }
                            EventBus.getDefault().post(new CandidateLoadingEvent(candidateDetail));
                        }
                    }

                    @Override
                    public void iCallbackFail() {
                        view.hideDialogLoading();
                        view.updateRoundFail();
                    }
                });
            }
        } catch (Exception e) {
            view.hideDialogLoading();
            MISACommon.handleException(e);
        }
    }

    @Override
    public CandidateDetailModel getModel() {
        return new CandidateDetailModel();
    }
}
