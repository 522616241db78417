/*
 * Connects the recruitment detail screen to RecruitmentDetailModel and turns the loaded rounds
 * into candidate counts and filter items. Each load first checks the network and turns on the
 * shimmer, then calls the model with the shared CompositeDisposable. The callback pushes the
 * rounds, and the periods on a full detail load, to IRecruitmentDetailView and turns the shimmer
 * off. getCandidateCountByState produces a three-element [total, current, rejected] list, and
 * setUpFilter reads it by index to build three labelled filter entries.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.recruitment.DataRecruitmentDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.FilterItemBase;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class RecruitmentDetailPresenter extends BasePresenter<IRecruitmentDetailView, RecruitmentDetailModel> {


    public RecruitmentDetailPresenter(IRecruitmentDetailView iRecruitmentDetailView, CompositeDisposable disposable) {
        super(iRecruitmentDetailView, disposable);
    }

    @Override
    public RecruitmentDetailModel getModel() {
        // A fresh RecruitmentDetailModel is returned on each call to getModel.
        return new RecruitmentDetailModel();
    }

    /**
     * lấy danh sách nhóm ứng viên
     */
    public void getCandidateRecruitment(int recruitmentID){
        try {
            // With no network, nothing is requested and the shimmer is never turned on, so the
            // view keeps whatever it showed before.
            if (ContextCommon.checkNetworkWithToast(context)){
                view.setShimmerLoading(true);
                model.getCandidateRecruitment(compositeDisposable, recruitmentID, new ICallbackResponse<List<RecruitmentRoundDetail>>() {
                    @Override
                    public void iCallbackResponse(List<RecruitmentRoundDetail> data) {
                        // The list is set before the shimmer is turned off, so the loading
                        // placeholder stays until the data is in place.
                        view.setRecruitmentDetailList(data);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.getDataFailure();
                        view.setShimmerLoading(false);
                    }
                });
            }
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }
    /**
     * lấy tổng số lượng ứng viên và phân loại
     *
     */
    public List<Integer> getCandidateCountByState(List<RecruitmentRoundDetail> data) {
        // Sums total and reject across the rounds and returns them in the order [total, total
        // minus reject, reject]. For example, rounds with total 10 and reject 2, plus total 5 and
        // reject 1, give [15, 12, 3]. A null or empty list gives [0, 0, 0].
        List<Integer> candidateCount = new ArrayList<>();
        int total = 0, rejectCount = 0;
        try {
            if (data != null && !data.isEmpty()) {
                for (RecruitmentRoundDetail round :
                        data) {
                    total += round.total;
                    rejectCount += round.reject;
                }
            }
            // The current count is whatever is not rejected; it is derived, not read from the
            // rounds.
            int currentCount = total - rejectCount;
            candidateCount.add(total);
            candidateCount.add(currentCount);
            candidateCount.add(rejectCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return candidateCount;
    }

    /**
     * lấy tổng số lượng ứng viên và phân loại
     *
     */
    public List<Integer> getCandidateCountByState(List<RecruitmentRoundDetail> data, String roundName) {
        // Computes the same three counts in the same order as the one-argument overload; roundName
        // plays no part in the sums.
        List<Integer> candidateCount = new ArrayList<>();
        int total = 0, rejectCount = 0;
        try {
            if (data != null && !data.isEmpty()) {
                for (RecruitmentRoundDetail round :
                        data) {
                    total += round.total;
                    rejectCount += round.reject;
                }
            }
            int currentCount = total - rejectCount;
            candidateCount.add(total);
            candidateCount.add(currentCount);
            candidateCount.add(rejectCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return candidateCount;
    }

    /**
     * load recuitment detail
     */
    public void getRecruitmentDetail(int recruitmentId) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.setShimmerLoading(true);
                model.getRecruitmentDetail(compositeDisposable, recruitmentId, new ICallbackResponse<DataRecruitmentDetail>() {
                    @Override
                    public void iCallbackResponse(DataRecruitmentDetail data) {

                        // Only the full detail load updates the period list; rounds are set first,
                        // then periods, then the shimmer is turned off.
                        view.setRecruitmentDetailList(data.RecruitmentRounds);
                        view.setRecruitmentPeriods(data.RecruitmentPeriods);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        // On failure only the shimmer is cleared; unlike getCandidateRecruitment,
                        // getDataFailure is not called, so the previous content stays on screen.
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void getRecruitmentDetailPeriod(int recruitmentId, int periodId) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.setShimmerLoading(true);
                model.getRecruitmentDetailPeriod(compositeDisposable, recruitmentId, periodId, new ICallbackResponse<DataRecruitmentDetail>() {
                    @Override
                    public void iCallbackResponse(DataRecruitmentDetail data) {

                        // The period variant replaces only the rounds and leaves the period list
                        // already shown untouched.
                        view.setRecruitmentDetailList(data.RecruitmentRounds);
                        view.setShimmerLoading(false);
                    }

                    @Override
                    public void iCallbackFail() {
                        view.setShimmerLoading(false);
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tạo bộ lọc dữ liệu theo table candidate state
     */
    public List<FilterItemBase> setUpFilter(List<Integer> candidateCount) {
        List<FilterItemBase> list = new ArrayList<>();
        try {
            // Filter ids 0, 1 and 2 line up with the indexes of getCandidateCountByState: all,
            // current, rejected. Each label formats the state name and its count with
            // recruitment_detail_amount. A list shorter than three throws at get, the exception is
            // caught, and only the entries already added are returned.
            list.add(new FilterItemBase(0, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.all_candidate_state), candidateCount.get(0)), 0, false));
            list.add(new FilterItemBase(1, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.current_candidate_state), candidateCount.get(1)), 0, false));
            list.add(new FilterItemBase(2, String.format(context.getResources().getString(R.string.recruitment_detail_amount), context.getResources().getString(R.string.reject_candidate_state), candidateCount.get(2)), 0, false));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return list;
    }
}
