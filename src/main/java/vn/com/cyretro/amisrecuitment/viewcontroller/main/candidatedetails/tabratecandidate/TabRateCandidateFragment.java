/*
 * Shows a candidate's evaluation tab, letting the user pick one of the candidate's recruitments,
 * filter evaluations by state, and open, add, edit or delete evaluations and conclusions. Setup
 * shows a loading dialog and asks the presenter for the candidate's recruitments and training
 * results. When the recruitments arrive, one is chosen, evaluations are requested for it, and the
 * board list is requested to decide whether the add-evaluation button shows. The view callbacks
 * turn results into a grouped, date-ordered list for the adapter. EventBus events, pull-to-refresh
 * and child-screen callbacks all lead back to the same reload through `loadData` or
 * `presenter.getEvaluation`.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.rate.EvaluationDeleteParam;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.event.CandidateLoadingEvent;
import vn.com.cyretro.amisrecuitment.event.NewEvaluateEvent;
import vn.com.cyretro.amisrecuitment.event.OnReceiverRateFast;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.RateEvaluationAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.ResultTrainAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.AddEvaluationBottomSheetFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.RateFastBottomSheetFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion.ConclusionFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup.RecruitmentPopup;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup.TabDetailRatePopup;

/**
 * giao diện của tab đánh giá
 */
public class TabRateCandidateFragment extends BaseFragment<ITabRateCandidatePresenter> implements ITabRateCandidateView {
    Unbinder unbinder;

    @BindView(R.id.rcvData)
    RecyclerView rcvData;

    @BindView(R.id.rlNoDataTab)
    LinearLayout rlNoData;

    @BindView(R.id.swFreshLayout)
    SwipeRefreshLayout swFreshLayout;

    @BindView(R.id.lnFilter)
    LinearLayout lnFilter;

    @BindView(R.id.tvTotalCount)
    TextView tvTotalCount;

    @BindView(R.id.nested)
    NestedScrollView nested;

    @BindView(R.id.lnRecipient)
    LinearLayout lnRecruitment;

    @BindView(R.id.tvRecipient)
    TextView tvRecipient;

    @BindView(R.id.ivDropDown)
    AppCompatImageView ivDropDown;

    @BindView(R.id.lnResultTrain)
    LinearLayout lnResultTrain;

    @BindView(R.id.rvResultTrain)
    RecyclerView rvResultTrain;

    @BindView(R.id.rlAddEvaluationMySelf)
    RelativeLayout rlAddEvaluationMySelf;
    @BindView(R.id.imgStatus)
    AppCompatImageView imgStatus;

    /**
     * adapter rating
     */
    private RateEvaluationAdapter adapter;

    private TabDetailRatePopup tabDetailRatePopup;
    private RecruitmentPopup recruitmentPopup;

    /**
     * adapter kết quả đào tạo
     */
    private ResultTrainAdapter resultTrainAdapter;
    /**
     * Backing list handed to the adapter when it is built; it must exist before `initRecyclerView`
     * runs, which is why setup creates it first.
     */
    private List<DataEvaluationEntity> evaluationEntities;
    /**
     * Current state filter sent with every `presenter.getEvaluation` call; 0 is the default, and
     * the filter handler sets 2 for the completed label and 1 for the awaiting label.
     */
    private int type = 0;
    /**
     * Recruitment whose evaluations and training results are loaded; it starts as the candidate's
     * own recruitment and changes when a recruitment is chosen or picked automatically.
     */
    private int recruitmentId;
    private int candidateId;
    /**
     * All recruitments for the candidate as returned by the presenter; it feeds the recruitment
     * popup, and its `select` flags mark the current choice.
     */
    public ArrayList<RecruitmentResponse> listRecruitment = new ArrayList<>();
    /**
     * Board recruitments from `getRecruitmentByBoard`; only entries with status 1, 2 or 5 are
     * copied into `listActive`.
     */
    public ArrayList<RecruitmentResponse> listRecruitmentByBoard = new ArrayList<>();
    /**
     * biến truyền qua
     */
    private RecruitmentResponse recruitmentSelected = new RecruitmentResponse();
    /**
     * biến truyền qua
     */
    private Candidate candidate;
    /**
     * biến từ màn tìm kiếm
     */
    private boolean isFromSearchCandidate = false;


    /**
     * Sets the fields directly on the new instance rather than through an arguments bundle, so
     * `candidate` must be non-null before the view is built, because setup reads its recruitment
     * id at once.
     */
    public static TabRateCandidateFragment newInstance(int candidateId, Candidate candidate, boolean isFromSearchCandidate) {
        TabRateCandidateFragment fragment = new TabRateCandidateFragment();
        fragment.candidateId = candidateId;
        fragment.candidate = candidate;
        fragment.isFromSearchCandidate = isFromSearchCandidate;
        return fragment;
    }

    /**
     * Runs once the view exists; any exception, including a null `candidate`, is passed to
     * `MISACommon.handleException` instead of crashing the screen.
     */
    @Override
    public void fragmentGettingStarted(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
            evaluationEntities = new ArrayList<>();
            // Seeds the recruitment id from the candidate so that the training-results request
            // below has a value before the recruitment list returns.
            recruitmentId = candidate.getRecruitmentID();
            // The dialog stays up until `getAllRecruitmentSuccess` hides it.
            showDiloagLoading();
            initRecyclerView();
            initRvResultTrain();
            /**
             * lấy danh sách tin đăng
             */
            presenter.getAllRecruitment(candidateId);
            /**
             * lấy danh sách kết quả đào tạo
             */
            presenter.getListOfTrainingCourses(candidateId, recruitmentId);
            // Pull-to-refresh runs the same reload as child-screen callbacks and events;
            // `onLoadListRate` and `onLoadFail` stop the spinner again.
            swFreshLayout.setOnRefreshListener(this::loadData);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * tải lại dữ liệu
     */
    private void loadData() {
        // Posts a loading event for other subscribers, then reloads evaluations with the current
        // recruitment and filter, and the training results for the same recruitment.
        EventBus.getDefault().post(new CandidateLoadingEvent(true, true));
        presenter.getEvaluation(candidateId, recruitmentId, type);
        presenter.getListOfTrainingCourses(candidateId, recruitmentId);
    }


    @Override
    public ITabRateCandidatePresenter getPresenter() {
        return new TabRateCandidatePresenter(this, compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_tab_rate_candidate;
    }

    @Override
    public String getTrackName() {
        // Returns null, so this fragment supplies no tracking name to the base class.
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * khởi tạo rcv rating
     */
    private void initRecyclerView() {
        try {

            // The screen height is passed to the adapter; how it is used lives in the adapter.
            int heightScreen = MISACommon.getScreenHeight(getActivity());
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setHasFixedSize(true);
            adapter = new RateEvaluationAdapter(getContext(), evaluationEntities);
            adapter.setHeightScreen(heightScreen);
            /**
             * click vào để xem chi tiết
             */
            adapter.setOnClickRatingListener(onClickRatingListener);

            /**
             * click vào more
             */
            adapter.setOnClickPopupMore((rating, type) -> {
                // Menu index 0 opens the detail screen for editing with both flags true, and index
                // 1 asks for confirmation before deleting.
                switch (type) {
                    case 0:         //chỉnh sửa
                        addFragment(DetailRateCandidateFragment.newInstance(rating, true, true, callbackSuccessRate), true, DetailRateCandidateFragment.class.getSimpleName());

                        break;
                    case 1:          //xóa rating
                        try {
                            DialogLogout.newInstance(getString(R.string.app_name), getString(R.string.confirm_delete_rate_candidate), () -> {
                                // The entity is marked with state 0 and sent as a one-item list in
                                // `EvaluationDeleteParam`; on success `onSuccessDeleteRate`
                                // reloads the list with the same filter.
                                rating.setState(0);
                                EvaluationDeleteParam evaluationDeleteParam = new EvaluationDeleteParam();
                                List<DataEvaluationEntity> dataEvaluationEntities = new ArrayList<>();
                                dataEvaluationEntities.add(rating);
                                evaluationDeleteParam.setDataEvaluationEntities(dataEvaluationEntities);
                                presenter.deleteEvaluation(evaluationDeleteParam);
                            }).show(getFragmentManager());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        break;
                }
            });

            /**
             * click vào kết luận
             */
            adapter.setOnClickConclusion(clickConclusion);

            /**
             * click vào more kết luận
             */
            adapter.setOnClickPopupMoreConclusion((data, type) -> {
                switch (type) {
                    case 0:                  // chỉnh sửa
                        // State 2 is set on the conclusion before it is opened for editing, unlike
                        // a new conclusion from `clickConclusion`, which gets state 1.
                        data.setState(2);
                        addFragment(ConclusionFragment.newInstance(data), true, R.id.frmContainer);
                        break;
                    case 1:                 //xóa
                        try {
                            DialogLogout.newInstance(getString(R.string.app_name), getString(R.string.delete_conclusion_des), () -> {
                                // A loading dialog is shown only after the user confirms, so
                                // cancelling the dialog leaves the screen as it was.
                                showDiloagLoading();
                                presenter.deleteEvaluationConclusion(data);
                            }).show(getFragmentManager());
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                        break;
                }
            });

            /**
             * click vào nháp
             */
            adapter.setOnClickPopupDraft(data -> {
                try {
                    DialogLogout.newInstance(getString(R.string.app_name), getString(R.string.confirm_delete_rate_candidate), () -> {
                        // A draft is deleted the same way as a normal rating: state 0 and a
                        // one-item delete parameter, with a loading dialog shown first.
                        showDiloagLoading();
                        data.setState(0);
                        EvaluationDeleteParam evaluationDeleteParam = new EvaluationDeleteParam();
                        List<DataEvaluationEntity> dataEvaluationEntities = new ArrayList<>();
                        dataEvaluationEntities.add(data);
                        evaluationDeleteParam.setDataEvaluationEntities(dataEvaluationEntities);
                        presenter.deleteEvaluation(evaluationDeleteParam);
                    }).show(getFragmentManager());
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
            rcvData.setAdapter(adapter);


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * click vào nút thêm mới bản đánh giá
     */
    @OnClick(R.id.llAddNew)
    public void onClickQuickRate() {
        try {

            /**
             * lưu thông tin lựa chọn vào candidate
             */
            Candidate dataCandidate = new Candidate();
            // This assignment replaces the fresh `Candidate` with the fragment's own `candidate`,
            // so the three setters below write onto the shared object that later screens also
            // read.
            dataCandidate = candidate;
            dataCandidate.setRecruitmentID(recruitmentId);
            dataCandidate.setRecruitmentChannelID(recruitmentSelected.getRecruitmentChannelID());
            dataCandidate.setRecruitmentRoundID(recruitmentSelected.getRecruitmentRoundID());

            // The quick-rate sheet gets the candidate with the chosen recruitment, channel and
            // round; when a quick rating is made, the `OnReceiverRateFast` subscriber reloads this
            // tab.
            RateFastBottomSheetFragment rateFastBottomSheetFragment = new RateFastBottomSheetFragment(dataCandidate);
            rateFastBottomSheetFragment.show(getFragmentManager(), RateFastBottomSheetFragment.class.getSimpleName());

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * viết thêm đánh giá
     */
    @OnClick(R.id.rlEvaluationMyself)
    public void onClickRateMyself() {
        try {
            // `listRecruitmentByBoard` starts as an empty list, so this check only fails if the
            // presenter delivered null.
            if (listRecruitmentByBoard != null) {
                // A copy of `listActive` taken when the sheet is first built; later changes to
                // `listActive` do not reach an existing sheet.
                ArrayList<RecruitmentResponse> activeList = new ArrayList<>(listActive);
                // The sheet is created once and reused; later taps only show it again, so its form
                // and candidate keep the values set at creation unless the callbacks below change
                // them.
                if (addEvaluationBottomSheetFragment == null) {
                    addEvaluationBottomSheetFragment = new AddEvaluationBottomSheetFragment(activeList, new AddEvaluationBottomSheetFragment.ICallbackBottom() {
                        @Override
                        public void callbackFromBottomSheet(RecruitmentResponse selected) {
                            // Marks exactly the entry whose id matches the picked one as selected
                            // in the sheet's copy; entries with a null id are always deselected.
                            for (RecruitmentResponse _r : activeList) {
                                if (_r.getRecruitmentID() != null && _r.getRecruitmentID().equals(selected.getRecruitmentID())) {
                                    _r.setSelect(true);
                                } else {
                                    _r.setSelect(false);
                                }
                            }
                            // The sheet shows itself again after a pick, so the user returns to it
                            // with the new selection marked.
                            addEvaluationBottomSheetFragment.show(getParentFragmentManager(), AddEvaluationBottomSheetFragment.class.getSimpleName());
                        }

                        @Override
                        public void callbackFromBottomSheetV2(RecruitmentEvaluationResponse evaluationResponse) {
                            if (evaluationResponse != null) {
                                // Caches the returned form so that it is the one handed to the
                                // sheet; a null response keeps the previous form and only shows
                                // the sheet again.
                                recruitmentEvaluationResponse = evaluationResponse;
                                addEvaluationBottomSheetFragment.setRecruitmentForm(recruitmentEvaluationResponse);
                            }
                            addEvaluationBottomSheetFragment.show(getParentFragmentManager(), AddEvaluationBottomSheetFragment.class.getSimpleName());
                        }
                    });
                    // On first creation the sheet gets the cached form, which is still null unless
                    // a V2 callback has already stored one.
                    addEvaluationBottomSheetFragment.setRecruitmentForm(recruitmentEvaluationResponse);
                    addEvaluationBottomSheetFragment.setCandidate(candidate);
                    addEvaluationBottomSheetFragment.show(getParentFragmentManager(), AddEvaluationBottomSheetFragment.class.getSimpleName());
                } else {
                    // Reuse path: no state is refreshed before the sheet is shown again.
                    addEvaluationBottomSheetFragment.show(getParentFragmentManager(), AddEvaluationBottomSheetFragment.class.getSimpleName());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * callback thêm mới, chỉnh sửa thành công
     */
    private DetailRateCandidateFragment.CallbackSuccessRate callbackSuccessRate = () -> {
        // Called by the detail screen after a save; it reloads both evaluations and training
        // results.
        try {

            loadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * callbacy click vào đối tượng
     */
    private RateEvaluationAdapter.OnClickRatingListener onClickRatingListener = (dataEvaluationEntity, isFromAdd, type) -> {
        /**
         * view chi tiết hoặc thêm mới bản đánh giá
         */
        try {
            // The third argument is true exactly when the tapped entity has status 3; the same
            // callback is passed on so that a save reloads this tab.
            addFragment(DetailRateCandidateFragment.newInstance(dataEvaluationEntity, isFromAdd, dataEvaluationEntity.getStatus() == 3, callbackSuccessRate), true, DetailRateCandidateFragment.class.getSimpleName());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * object tab loại rate
     */
    public static class RateType {
        public static final int ALL = 0;
        public static final int COMPLETE = 1;
        public static final int WAITING = 2;
    }

    /**
     * lấy danh sách tab
     *
     * @return List<String>
     */
    private List<String> getDataDummy() {
        // The order here sets the popup order; the filter handler maps the chosen label back to
        // `type` by comparing the text, not by index.
        List<String> dataDummy = new ArrayList<>();
        dataDummy.add(getResources().getString(R.string.tab_rate_all));
        dataDummy.add(getResources().getString(R.string.completed));
        dataDummy.add(getResources().getString(R.string.awaiting_evaluation));
        return dataDummy;
    }


    /**
     * click vào lọc
     */
    @OnClick(R.id.lnFilter)
    public void OnClickFilter() {
        try {
            // A new popup is built on each tap, which keeps `tabDetailRatePopup` pointing at the
            // popup the filter handler later dismisses.
            tabDetailRatePopup = new TabDetailRatePopup(getContext());
            tabDetailRatePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            tabDetailRatePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            tabDetailRatePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            tabDetailRatePopup.setData(getDataDummy());
            tabDetailRatePopup.setOnClickItemTabFilter(onClickItemTabFilter);
            tabDetailRatePopup.setOnDismissListener(() -> {
            });
            tabDetailRatePopup.showAsDropDown(lnFilter, 20, 10, 80);
            MISACommon.dimBehind(tabDetailRatePopup);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * click vào tin tuyển dụng
     */
    @OnClick(R.id.lnRecipient)
    public void OnClickRecruitment() {
        try {
            recruitmentPopup = new RecruitmentPopup(getContext());
            recruitmentPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            recruitmentPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            recruitmentPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
            recruitmentPopup.setData(listRecruitment);
            recruitmentPopup.setOnClickItemTabFilter(onClickItemRecruitment);
            recruitmentPopup.setOnDismissListener(() -> {
            });
            // The drop-down opens only when there are at least two recruitments; with one or none
            // there is nothing to switch to.
            if (listRecruitment.size() > 1) {

                recruitmentPopup.showAsDropDown(lnRecruitment, 20, 10, 80);
            }
            MISACommon.dimBehind(recruitmentPopup);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * lọc các tab
     */
    private TabDetailRatePopup.OnClickItemTabFilter onClickItemTabFilter = new TabDetailRatePopup.OnClickItemTabFilter() {
        @Override
        public void onClickItemTabFilter(String data, int index) {
            try {
                // The chosen label becomes the filter caption. For example, picking the awaiting
                // label sets `type` to 1, and any label that is neither completed nor awaiting
                // falls back to 0.
                tvTotalCount.setText(data);
                if (Objects.equals(data, getResources().getString(R.string.completed))) {
                    type = 2;
                } else if (Objects.equals(data, getResources().getString(R.string.awaiting_evaluation))) {
                    type = 1;
                } else {
                    type = 0;
                }
                // The dialog is hidden again by `onLoadListRate` or `onLoadFail`.
                showDiloagLoading();
                presenter.getEvaluation(candidateId, recruitmentId, type);
                tabDetailRatePopup.dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }
    };

    /**
     * lọc theo từng recruitment
     */
    private RecruitmentPopup.OnClickItemTabFilter onClickItemRecruitment = new RecruitmentPopup.OnClickItemTabFilter() {
        @Override
        public void onClickItemTabFilter(RecruitmentResponse data, int index) {
            // Clears every `select` flag first so that only the tapped index ends up selected in
            // the popup list.
            for (RecruitmentResponse _r : listRecruitment) {
                _r.setSelect(false);
            }
            listRecruitment.get(index).setSelect(true);
            // The recruitment id and selected object change before `loadData`, so the reload and
            // the active check below use the new choice.
            recruitmentId = data.getRecruitmentID();
            recruitmentSelected = data;
            tvRecipient.setText(data.getRecruitmentTitle());
            showDiloagLoading();
            loadData();
            recruitmentPopup.dismiss();
            // Rebuilds `listActive` from the board list and clears all their flags. Only a board
            // entry with the same id as the new choice is re-selected, and it switches the add
            // button on.
            listActive.clear();
            isShowFab = false;
            for (RecruitmentResponse _r : listRecruitmentByBoard) {
                _r.setSelect(false);
                if (_r.getStatus() == 1 || _r.getStatus() == 2 || _r.getStatus() == 5) {
                    listActive.add(_r);
                }
            }
            // `listActive` is never null here, so this only guards against an empty list; with no
            // active entries `isShowFab` stays false and the button hides.
            if (listActive != null && !listActive.isEmpty()) {
                for (RecruitmentResponse _active : listActive) {
                    if (_active.getRecruitmentID().equals(recruitmentSelected.getRecruitmentID())) {
                        _active.setSelect(true);
                        isShowFab = true;
                        break;
                    }
                }
            }
            // Hides or shows the in-tab add button and tells the optional listener the same value,
            // which keeps both in step with the chosen recruitment.
            rlAddEvaluationMySelf.setVisibility(isShowFab ? View.VISIBLE : View.GONE);
            if (iCallbackShowFab != null) {
                iCallbackShowFab.onShowTab(isShowFab);
            }
        }
    };

    /**
     * callback showFab
     */
    public boolean isShowFab = false;
    /**
     * Active board recruitments (status 1, 2 or 5), rebuilt whenever the board list arrives or a
     * recruitment is chosen; `onClickRateMyself` copies it for the sheet.
     */
    public ArrayList<RecruitmentResponse> listActive = new ArrayList<>();

    /**
     * Told whether the selected recruitment is active, with the same value used for the in-tab add
     * button.
     */
    public interface ICallbackShowFab {
        void onShowTab(boolean isShow);
    }

    /**
     * Optional; when it is null, visibility changes stay inside this fragment.
     */
    ICallbackShowFab iCallbackShowFab = null;

    public void setCallbackShowFab(ICallbackShowFab iCallbackShowFab) {
        this.iCallbackShowFab = iCallbackShowFab;
    }

    /**
     * Told whether any evaluations were loaded, or false when the candidate has no recruitments at
     * all.
     */
    public interface ICallbackShowFabContain {
        void onShowTab(boolean isShow);
    }

    /**
     * Optional, like `iCallbackShowFab`; null means no one is notified.
     */
    ICallbackShowFabContain iCallbackShowFabContain = null;

    public void setCallbackShowFabContain(ICallbackShowFabContain iCallbackShowFabContain) {
        this.iCallbackShowFabContain = iCallbackShowFabContain;
    }

    @Override
    public void onLoadListRate(ArrayList<DataEvaluationEntity> evaluationEntityList) {
        try {
            // Stops both the pull-to-refresh spinner and the loading dialog, whichever of them
            // started the request.
            swFreshLayout.setRefreshing(false);
            hideDialogLoading();
            if (evaluationEntityList != null) {
                // The adapter gets the grouped and reordered list from `getListByGroup`, not the
                // raw response, so it also holds header and conclusion rows.
                adapter.setEvaluationEntities(getListByGroup(evaluationEntityList));
                // The empty view depends on the raw list; loaded training results then hide it
                // even when there are no evaluations.
                rlNoData.setVisibility(evaluationEntityList.isEmpty() ? View.VISIBLE : View.GONE);
                if (
                        presenter.getListResultTrain() != null && presenter.getListResultTrain().size() > 0
                ) {
                    rlNoData.setVisibility(View.GONE);
                }
                // Reports on the raw response size, so one fast rating alone is enough to report
                // true.
                if (iCallbackShowFabContain != null) {
                    iCallbackShowFabContain.onShowTab(!evaluationEntityList.isEmpty());
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onLoadFail() {
        try {
            // Clears both loading indicators so a failed request does not leave the screen
            // blocked.
            swFreshLayout.setRefreshing(false);
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onSuccessDeleteRate() {
        try {
            // Reloads evaluations only, keeping the current recruitment and filter; training
            // results are not requested again.
            presenter.getEvaluation(candidateId, recruitmentId, type);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getAllRecruitmentSuccess(ArrayList<RecruitmentResponse> recruitmentPresenterList) {
        /**
         * tắt dialog loading
         */
        hideDialogLoading();

        // With no recruitments, the board list and evaluations are never requested and only the
        // empty view is shown.
        if (!recruitmentPresenterList.isEmpty()) {
            // Requested before the selection below is made; `getRecruitmentByBoard` compares
            // against `recruitmentSelected`, so its result relies on the selection made in this
            // method.
            presenter.getRecruitmentByBoard(candidateId);
            // Keeps the presenter's list itself, so `select` flags set below are seen by the
            // recruitment popup.
            listRecruitment = recruitmentPresenterList;
            if (isFromSearchCandidate) {


                // When opened from search, a sorted copy picks the recruitment; ascending order by
                // modified date puts the earliest modified entry at index 0, and the original list
                // keeps its order for the popup.
                ArrayList<RecruitmentResponse> listTemp = new ArrayList<>(listRecruitment);
                Collections.sort(listTemp, new Comparator<RecruitmentResponse>() {
                    @Override
                    public int compare(RecruitmentResponse recruitmentResponse, RecruitmentResponse t1) {
                        return DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", recruitmentResponse.getModifiedDate(), null)
                                .compareTo(DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", t1.getModifiedDate(), null));
                    }
                });
                // Finds that entry's position in the original list by id; if several share the id,
                // the last match wins.
                int selectedPos = -1;
                for (RecruitmentResponse _r : listRecruitment) {
                    if (Objects.equals(_r.getRecruitmentID(), listTemp.get(0).getRecruitmentID())) {
                        selectedPos = listRecruitment.indexOf(_r);
                    }
                }
                // The earliest modified recruitment replaces the candidate's own recruitment id as
                // the one to load.
                recruitmentSelected = listTemp.get(0);
                tvRecipient.setText(listTemp.get(0).getRecruitmentTitle());
                // The status icon is chosen from the selected recruitment's status through
                // `ContextCommon.getImageIDByStatus`.
                imgStatus.setBackgroundResource(ContextCommon.getImageIDByStatus(recruitmentSelected.getStatusRecruitment()));
                if (selectedPos != -1) {
                    listRecruitment.get(selectedPos).setSelect(true);
                }
                recruitmentId = listTemp.get(0).getRecruitmentID();
            } else {
                // Otherwise the recruitment matching the candidate's own id is selected; if none
                // matches, `recruitmentId` keeps its seeded value and the title is not set.
                for (RecruitmentResponse item : recruitmentPresenterList) {
                    if (item.getRecruitmentID() == candidate.getRecruitmentID()) {
                        tvRecipient.setText(item.getRecruitmentTitle());
                        recruitmentSelected = item;
                        item.setSelect(true);
                        recruitmentId = item.getRecruitmentID();
                        imgStatus.setBackgroundResource(ContextCommon.getImageIDByStatus(recruitmentSelected.getStatusRecruitment()));
                    }
                }
            }
            // Evaluations are requested only after `recruitmentId` has been settled by one of the
            // branches above.
            presenter.getEvaluation(candidateId, recruitmentId, type);

            /**
             * nếu chỉ có 1 tin tuyển dụng ẩn đi mũi tên drop down
             */
            if (listRecruitment.size() > 1) {
                // The arrow is shown only when the popup can actually open, matching the size
                // check in `OnClickRecruitment`.
                ivDropDown.setVisibility(View.VISIBLE);
            } else {
                ivDropDown.setVisibility(View.GONE);
            }
        } else {
            // No recruitments means no evaluations, so the empty view shows and the container is
            // told there is nothing to display.
            rlNoData.setVisibility(View.VISIBLE);
            if (iCallbackShowFabContain != null) {
                iCallbackShowFabContain.onShowTab(false);
            }
        }
    }

    @Override
    public void getRecruitmentByBoard(ArrayList<RecruitmentResponse> listRecruitmentByBoard) {
        try {
            // Stores the board list for later recruitment changes, then applies the same
            // active-status rule to the current choice.
            this.listRecruitmentByBoard = listRecruitmentByBoard;
            // Cleared first so repeated deliveries do not pile up duplicate active entries.
            listActive.clear();
            isShowFab = false;
            /**
             * lấy các tin có trạng thái 1, 2, 5
             */
            for (RecruitmentResponse _r : this.listRecruitmentByBoard) {
                // Same active-status rule as the recruitment popup; both also set the visibility of
                // the in-tab add button.
                if (_r.getStatus() == 1 || _r.getStatus() == 2 || _r.getStatus() == 5) {
                    listActive.add(_r);
                }
            }
            // `recruitmentSelected` must already be set when this runs; a board entry with a null
            // id would throw here, and the catch below reports it.
            if (listActive != null && !listActive.isEmpty()) {
                for (RecruitmentResponse _active : listActive) {
                    if (_active.getRecruitmentID().equals(recruitmentSelected.getRecruitmentID())) {
                        isShowFab = true;
                        _active.setSelect(true);
                        break;
                    }
                }
            }
            // The button and the optional listener get the same flag.
            rlAddEvaluationMySelf.setVisibility(isShowFab ? View.VISIBLE : View.GONE);
            if (iCallbackShowFab != null) {
                iCallbackShowFab.onShowTab(isShowFab);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onFailListOfTrainingCourses() {
        // The training block is hidden, and the empty view then depends only on how many rows the
        // evaluation adapter holds, header rows included.
        lnResultTrain.setVisibility(View.GONE);
        // If evaluations have already loaded, the adapter is non-empty and the empty view stays
        // hidden.
        rlNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * success call api list training courses
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSuccessListOfTrainingCourses() {
        // Shows the training block and fills it with the list the presenter kept from the last
        // response.
        lnResultTrain.setVisibility(View.VISIBLE);
        resultTrainAdapter.setList(presenter.getListResultTrain());
        resultTrainAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onSuccessDetailTrainingCourses() {
        /**
         * gán dữ liệu kết quả đào tạo
         */
        resultTrainAdapter.setList(presenter.getListResultTrain());
        // Any training result hides the empty view, matching the check in `onLoadListRate`.
        resultTrainAdapter.notifyDataSetChanged();
        // The empty view is hidden even if the presenter's list happens to be empty.
        rlNoData.setVisibility(View.GONE);
        /**
         * cuộn xuống danh sách kết quả đào tạo nếu đánh giá từ đào tạo
         */
        if (candidate.IsTraining) {
            // For a candidate whose `IsTraining` flag is set, the scroll waits 200 ms so that the
            // new rows are laid out before scrolling to the bottom.
            int delay = 200;
            // `fullScroll(FOCUS_DOWN)` moves the nested scroll view to its end, where the training
            // results sit below the evaluations.
            nested.postDelayed(() -> nested.fullScroll(NestedScrollView.FOCUS_DOWN), delay);
        }

    }

    /**
     * load lại dữ liệu
     */
    @Override
    public void reloadData() {
        try {
            loadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo rcv kết quả đào tạo
     */
    private void initRvResultTrain() {
        // A plain vertical list; `onSuccessListOfTrainingCourses` and
        // `onSuccessDetailTrainingCourses` fill it later from the presenter.
        rvResultTrain.setLayoutManager(new LinearLayoutManager(getContext()));
        resultTrainAdapter = new ResultTrainAdapter();
        rvResultTrain.setAdapter(resultTrainAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered in `onDestroy`, so the `@Subscribe` methods also
        // receive events while the view is torn down; each catches its own exceptions.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be touched after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `onAttach`.
        EventBus.getDefault().unregister(this);
    }

    /**
     * nhận sự kiện đánh giá nhanh, tải lại dữ liệu
     */
    @Subscribe
    public void OnReceiverRateFast(OnReceiverRateFast event) {
        try {
            // A fast rating made anywhere reloads both evaluations and training results for the
            // current recruitment.
            loadData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * nhận sự kiện có đánh giá mới, tải lại danh sách đánh giá
     */
    @Subscribe
    public void onReloadEvent(NewEvaluateEvent event) {
        try {
            // A new evaluation only refreshes the evaluation list, keeping the current filter and
            // recruitment.
            presenter.getEvaluation(candidateId, recruitmentId, type);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Built lazily on the first tap of the add button and kept for the life of the fragment.
     */
    AddEvaluationBottomSheetFragment addEvaluationBottomSheetFragment = null;
    /**
     * Last form received from the sheet's V2 callback; it is handed to the sheet when the sheet is
     * created.
     */
    RecruitmentEvaluationResponse recruitmentEvaluationResponse = null;


    /**
     * click vào kết luận
     */
    private RateEvaluationAdapter.IClickConclusion clickConclusion = data -> {
        try {
            // A new conclusion is built from the tapped row rather than reusing it, so the row
            // inside the adapter list is not changed.
            DataEvaluationEntity model = new DataEvaluationEntity();

            // Status 11 is the value `getListByGroup` treats as a conclusion, and state 1 differs
            // from the state 2 used when an existing conclusion is edited.
            model.setStatus(11);
            model.setState(1);
            // Ids, template name, members and pass and fail comments are copied from the tapped
            // row; for a placeholder row these are the values gathered in `getListByGroup`.
            model.setCandidateID(data.getCandidateID());
            model.setCandidateScheduleID(data.getCandidateScheduleID());
            model.setEvaluateTemplateID(data.getEvaluateTemplateID());
            model.setRecruitmentID(data.getRecruitmentID());

            model.setEvaluationTemplateName(data.getEvaluationTemplateName());
            model.setEvaluationMembers(data.getEvaluationMembers());
            model.setEvaluationMembersComments(data.getEvaluationMembersComments());
            model.setEvaluationMembersCommentsFail(data.getEvaluationMembersCommentsFail());
            ConclusionFragment conclusionFragment = ConclusionFragment.newInstance(model);

            addFragment(conclusionFragment, true, R.id.frmContainer);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    };

    /**
     * xóa các bản ghi không thể đánh giá
     */
    private List<DataEvaluationEntity> removeExamOnlineNotRate(ArrayList<DataEvaluationEntity> list) {
        // Keeps every item whose status is not 8, and items with status 8 only when they have a
        // score; any failure returns the input list unchanged.
        try {
            /**
             * xóa phần tử bài thi online (trạng thái 8) chưa có điểm
             */
            return (List<DataEvaluationEntity>) CollectionUtils.select(list, data -> (data.getStatus() != 8) || (data.getStatus() == 8 && data.getScore() != null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after an exception, so callers get the unfiltered list.
        return list;
    }

    /**
     * phân loại dữ liệu theo group
     */
    private List<DataEvaluationEntity> getListByGroup(List<DataEvaluationEntity> list) {
        try {
            // Insertion order matters only until the groups are reordered by date below.
            Map<String, ArrayList<DataEvaluationEntity>> listMap = new LinkedHashMap<>();
            // Flattened output: for each group, a header row followed by its entries.
            List<DataEvaluationEntity> listTemp = new ArrayList<>();
            /**
             * phân nhóm theo từng template
             */
            for (DataEvaluationEntity _d : list) {
                // An entry with no template name and status 1 is a quick review and goes into the
                // fixed "QuickReview" group.
                if (_d.getEvaluationTemplateName() == null && _d.getStatus() == 1) {
                    // The first quick review creates the group, and later ones are added to it.
                    if (listMap.containsKey("QuickReview") && listMap.get("QuickReview") != null) {
                        listMap.get("QuickReview").add(_d);
                    } else {
                        ArrayList<DataEvaluationEntity> temp = new ArrayList<>();
                        temp.add(_d);
                        listMap.put("QuickReview", temp);
                    }
                } else {
                    // A template name seen for the first time opens a new group; later entries
                    // with that name join it.
                    if (_d.getEvaluationTemplateName() != null && !listMap.containsKey(_d.getEvaluationTemplateName())) {
                        ArrayList<DataEvaluationEntity> temp = new ArrayList<>();
                        temp.add(_d);
                        listMap.put(_d.getEvaluationTemplateName(), temp);
                    } else {
                        // An entry with no template name and a status other than 1 finds no group,
                        // since no null key is ever inserted, so it is dropped.
                        if (listMap.get(_d.getEvaluationTemplateName()) != null)
                            listMap.get(_d.getEvaluationTemplateName()).add(_d);
                    }
                }
            }
            /**
             * sắp xếp trong từng phần tử theo thời gian đánh giá mới nhất
             */
            ArrayList<DataEvaluationEntity> listFirst = new ArrayList<>();
            // Each group is sorted newest first by `evaluateDate`, and its newest entry goes into
            // `listFirst` to represent the group.
            for (Map.Entry<String, ArrayList<DataEvaluationEntity>> entry : listMap.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    // Negating `Date.compareTo` turns ascending into descending, so index 0 holds
                    // the latest evaluation.
                    Collections.sort(entry.getValue(), new Comparator<DataEvaluationEntity>() {
                        @Override
                        public int compare(DataEvaluationEntity o1, DataEvaluationEntity o2) {
                            return -DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", o1.getEvaluateDate(), null)
                                    .compareTo(DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", o2.getEvaluateDate(), null));
                        }
                    });
                    // Empty groups are skipped, though every group created above holds at least
                    // one entry.
                    listFirst.add(entry.getValue().get(0));

                }
            }

            /**
             * phần tử đầu tiên sắp xếp theo thời gian mới nhất
             */
            Collections.sort(listFirst, new Comparator<DataEvaluationEntity>() {
                @Override
                public int compare(DataEvaluationEntity o1, DataEvaluationEntity o2) {
                    // Groups are ordered by their newest entry. For example, a quick review at
                    // 11:00 and a template at 10:00 put the quick group first.
                    return -DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", o1.getEvaluateDate(), null)
                            .compareTo(DateTimeUtils.convertStringToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", o2.getEvaluateDate(), null));
                }
            });

            /**
             * lưu map theo sắp xếp
             */
            Map<String, ArrayList<DataEvaluationEntity>> mapFinal = new LinkedHashMap<>();

            // Rebuilds the map in `listFirst` order by matching each representative to its group;
            // a nameless representative maps to "QuickReview", others map to their template name.
            for (DataEvaluationEntity _f : listFirst) {
                for (Map.Entry<String, ArrayList<DataEvaluationEntity>> entry : listMap.entrySet()) {
                    if (!entry.getValue().isEmpty()) {
                        // Only quick reviews have a null template name here, so this matches the
                        // quick group.
                        if (_f.getEvaluationTemplateName() == null && entry.getKey().equals("QuickReview")) {
                            mapFinal.put("QuickReview", entry.getValue());
                            break;
                        } else if (_f.getEvaluationTemplateName() != null && _f.getEvaluationTemplateName().equals(entry.getKey())) {
                            mapFinal.put(_f.getEvaluationTemplateName(), entry.getValue());
                            break;
                        }
                    }
                }

            }

            // Walks the groups in date order and emits the rows the adapter renders.
            for (Map.Entry<String, ArrayList<DataEvaluationEntity>> entry : mapFinal.entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    // Template groups get a header, a conclusion row and their entries; the quick
                    // group is handled in the `else` branch.
                    if (!entry.getKey().equals("QuickReview")) {
                        // A row with status 99 is a group header carrying the template name.
                        listTemp.add(new DataEvaluationEntity(99, entry.getValue().get(0).getEvaluationTemplateName()));
                        // Stays a fresh entity unless a status-11 item is found, so
                        // `isConclusion()` on it tells whether the group has a conclusion.
                        DataEvaluationEntity temp = new DataEvaluationEntity();

                        /**
                         * tìm phần tử kết luận
                         */
                        for (DataEvaluationEntity item : entry.getValue()) {
                            // Only the first status-11 item in date order becomes the conclusion
                            // and is flagged for the adapter.
                            if (item.getStatus() == 11) {
                                item.setConclusion(true);
                                temp = item;
                                break;
                            }
                        }

                        /**
                         * thêm kết luận lên đầu danh sách
                         */
                        if (temp.isConclusion()) {
                            /**
                             * xóa phần tử khỏi danh sách
                             */
                            entry.getValue().remove(temp);
                            // The conclusion is taken out of its group and placed right after the
                            // header, ahead of the other entries. For example, a group [A 10:00, C
                            // status 11 09:00] becomes header, C, A.
                            listTemp.add(temp);
                            listTemp.addAll(entry.getValue());
                        } else {
                            /**
                             * tạo phần tử mới nhưng vẫn add vào nếu chưa có kết luận
                             */
                            DataEvaluationEntity newTemp = new DataEvaluationEntity();
                            // With no conclusion yet, a placeholder with status -999 stands in its
                            // place. It carries the template id and name, this candidate and the
                            // recruitment currently selected.
                            newTemp.setStatus(-999);
                            newTemp.setEvaluateTemplateID(entry.getValue().
                                    get(0).getEvaluateTemplateID());
                            newTemp.setEvaluationTemplateName(entry.getValue().
                                    get(0).getEvaluationTemplateName());
                            newTemp.setCandidateID(candidateId);
                            newTemp.setRecruitmentID(recruitmentId);
                            // Names go through a HashMap to drop duplicates, so the resulting
                            // member order is not the evaluation order.
                            ArrayList<String> listReceiver = new ArrayList<>();
                            Map<String, String> mapReceiver = new HashMap<>();
                            /**
                             * lấy các receiver đã đánh giá
                             */
                            ArrayList<String> listPassComment = new ArrayList<>();
                            ArrayList<String> listFailComment = new ArrayList<>();

                            for (DataEvaluationEntity item : entry.getValue()) {
                                // Only status-2 entries with a non-empty receiver name count as
                                // members who evaluated.
                                if (item.getReceiverName() != null && !item.getReceiverName().isEmpty() && item.getStatus() == 2) {
                                    mapReceiver.put(item.getReceiverName(), item.getReceiverName());
                                }
                                /**
                                 * danh sách comment nếu
                                 * kết quả đạt
                                 * mới thêm vào listPass
                                 * không đạt
                                 * thêm vào listFail
                                 */
                                if (item.getComment() != null && !item.getComment().isEmpty()
                                        && item.getStatus() == 2 &&
                                        item.isIsPass() != null
                                ) {

                                    // A comment counts only on a status-2 entry with a non-null
                                    // pass flag: passes go to the pass list and fails to the fail
                                    // list.
                                    if (item.isIsPass()) {
                                        listPassComment.add(item.getComment());
                                    } else {
                                        listFailComment.add(item.getComment());
                                    }
                                }

                            }
                            /**
                             * đổ dánh sách từ map ra list
                             */
                            for (Map.Entry<String, String> item : mapReceiver.entrySet()) {
                                // Copies the deduplicated names out of the map.
                                listReceiver.add(item.getKey());
                            }
                            /**
                             * nếu có người đánh giá thì gán danh sách thành viên
                             */
                            if (!listReceiver.isEmpty()) {
                                /**
                                 * set member
                                 */
                                newTemp.setEvaluationMembers(listReceiver);
                            }

                            // Empty comment lists are not set, leaving the placeholder's fields as
                            // the entity's defaults.
                            if (!listPassComment.isEmpty()) {
                                newTemp.setEvaluationMembersComments(listPassComment);

                            }
                            if (!listFailComment.isEmpty()) {
                                newTemp.setEvaluationMembersCommentsFail(listFailComment);
                            }


                            /**
                             * thêm dữ liệu kết luận và rating
                             */
                            listTemp.add(newTemp);
                            // The placeholder sits right after the header, ahead of the group's
                            // entries, in the same place a real conclusion would take.
                            listTemp.addAll(entry.getValue());
                        }
                    } else {
                        /**
                         * wrap đánh giá nhanh
                         */
                        listTemp.add(new DataEvaluationEntity(99, getString(R.string.rate_fast_title)));
                        /**
                         * chỉ add đánh giá nhanh
                         */
                        for (DataEvaluationEntity item : entry.getValue()) {
                            // Re-checks status 1, although the grouping above only places status-1
                            // entries in this group.
                            if (item.getStatus() == 1) {
                                listTemp.add(item);
                            }
                        }
                    }
                }
            }

            // For example, a quick review at 11:00 and template "T1" with A (10:00) and conclusion
            // C give: quick header, quick review, T1 header, C, A.
            return listTemp;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Any failure during grouping falls back to the raw list, so the adapter still gets rows,
        // without headers or reordering.
        return list;
    }
}
