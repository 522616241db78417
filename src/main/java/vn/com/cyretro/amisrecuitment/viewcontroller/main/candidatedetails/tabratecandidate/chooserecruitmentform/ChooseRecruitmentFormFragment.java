/*
 * Lets the user pick an evaluation template for a recruitment and returns the pick through
 * ICallbackChooseRecruitment before closing. newInstance stores the recruitment list, the callback
 * and the current pick on the fragment. fragmentGettingStarted wires the search box, asks the
 * presenter for the templates of the first recruitment flagged as selected, and then builds the
 * list with initRv. The templates come back through getListEvaluationSuccess and become the source
 * for every search filter. A row tap returns the tapped template, and the cancel icon returns the
 * pick held in itemSelected.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.searchview.SearchView;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruitmentform.adapter.RecruitmentFormAdapter;

/**
 * màn hình chọn bieu mẫu tin tuyển dụng khi đánh giá ứng viên
 */
public class ChooseRecruitmentFormFragment extends BaseFragment<IChooseRecruitmentFormPresenter> implements IChooseRecruitmentFormView {
    @BindView(R.id.vSearch)
    SearchView vSearch;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.lnNoData)
    LinearLayout lnNoData;
    RecruitmentFormAdapter adapter;
    /**
     * Recruitments from the caller; they are used only to find the flagged one whose templates get
     * loaded.
     */
    ArrayList<RecruitmentResponse> mData = new ArrayList<>();
    /**
     * Templates last received from the presenter; the list is empty until getListEvaluationSuccess
     * runs, so a search before then shows nothing.
     */
    ArrayList<RecruitmentEvaluationResponse> recruitmentEvaluationResponses = new ArrayList<>();
    /**
     * Current pick: set by newInstance, passed to the adapter and returned on cancel; it may stay
     * null.
     */
    RecruitmentEvaluationResponse itemSelected = null;

    ICallbackChooseRecruitment callbackChooseRecruitment;


    /***
     * Filter list view
     */
    private void filterDataDisplay(String s) {
        try {
            // Reads the search view's query, not s. Templates with a null name are skipped even
            // when the query is empty, while an empty or all-space query trims to '' and keeps
            // every named template.
            ArrayList<RecruitmentEvaluationResponse> mDataFilter = new ArrayList<>();
            for (RecruitmentEvaluationResponse candidate : recruitmentEvaluationResponses) {
                if (candidate.getEvaluateTemplateName() != null) {
                    // Both sides are lowercased but only the query is trimmed; for example
                    // 'Interview ' becomes 'interview' and keeps 'Technical Interview'.
                    if (candidate.getEvaluateTemplateName().toLowerCase().contains(vSearch.getQuery().trim().toLowerCase())) {
                        mDataFilter.add(candidate);
                    }
                }
            }
            lnNoData.setVisibility((mDataFilter.isEmpty()) ? View.VISIBLE : View.GONE);
            adapter.setData(mDataFilter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * khoi tao rcv
     */
    private void initRv() {
        try {
            // The tapped template goes to the callback before itemSelected is updated and the
            // screen closes; with no callback the tap does nothing.
            adapter = new RecruitmentFormAdapter(getContext(), new RecruitmentFormAdapter.OnClickItem() {
                @Override
                public void onClickItem(RecruitmentEvaluationResponse evaluationSelected, int position) {
                    if (callbackChooseRecruitment != null) {
                        callbackChooseRecruitment.callbackChooseRecruitment(evaluationSelected);
                        itemSelected = evaluationSelected;
                        popFragment();
                    }
                }
            });
            // The adapter is given the incoming pick, which is null when nothing was chosen
            // before.
            adapter.setSelectedItem(itemSelected);
            rvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rvData.setAdapter(adapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Arguments are passed through fields, not the Bundle, which stays empty.
     */
    public static ChooseRecruitmentFormFragment newInstance(ArrayList<RecruitmentResponse> mData, ICallbackChooseRecruitment callbackChooseRecruitment, RecruitmentEvaluationResponse itemSelected) {
        Bundle args = new Bundle();
        ChooseRecruitmentFormFragment fragment = new ChooseRecruitmentFormFragment();
        fragment.callbackChooseRecruitment = callbackChooseRecruitment;
        fragment.mData = mData;
        fragment.itemSelected = itemSelected;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            vSearch.setBackgroundView(ContextCompat.getColor(getContext(), android.R.color.transparent));
            vSearch.setOnSearchConsumer(s -> filterDataDisplay(vSearch.getQuery()))
                    .setOnTextChangeConsumer(s -> filterDataDisplay(s));
            // Only the first flagged recruitment triggers a request; if none is flagged, no
            // templates are requested and the list stays empty.
            for (RecruitmentResponse recruitmentResponse : mData) {
                if (recruitmentResponse.isSelect()) {
                    presenter.getListRecruitmentForm(recruitmentResponse.getCandidateID(), recruitmentResponse.getRecruitmentID());
                    break;
                }
            }
            // getListEvaluationSuccess and filterDataDisplay both use the adapter created here, so
            // they rely on initRv having run.
            initRv();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public IChooseRecruitmentFormPresenter getPresenter() {
        // The presenter is given this fragment's compositeDisposable, so its requests are tied to
        // that same disposable.
        return new ChooseRecruitmentFormPresenter(this, compositeDisposable);
    }

    /**
     * Lấy danh sách biểu mẫu tuyển dụng
     *
     * @param results
     */
    @Override
    public void getListEvaluationSuccess(ArrayList<RecruitmentEvaluationResponse> results) {
        try {
            // The received list replaces the stored one, so later searches filter these results; a
            // null list throws at isEmpty and the exception goes to handleException.
            this.recruitmentEvaluationResponses = results;
            if (!recruitmentEvaluationResponses.isEmpty()) {
                lnNoData.setVisibility(View.GONE);
            } else {
                lnNoData.setVisibility(View.VISIBLE);
            }
            adapter.setData(recruitmentEvaluationResponses);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * lấy layout id cho fragment
     *
     * @return id layout
     */
    @Override
    public int getFormID() {
        return R.layout.fragment_choose_recruiment;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }


    /**
     * lấy tên trackname
     *
     * @return tên trackname
     */
    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void reloadData() {

    }


    @OnClick({R.id.ic_cancel, R.id.lnContainerRecruitment})
    public void onViewClicked(View view) {
        // Only the cancel icon has a case; a tap on the container row matches nothing and is
        // ignored.
        switch (view.getId()) {
            case R.id.ic_cancel:
                if (callbackChooseRecruitment != null) {
                    callbackChooseRecruitment.callbackChooseRecruitment(itemSelected);
                    popFragment();
                }
                break;

        }
    }

    public interface ICallbackChooseRecruitment {
        void callbackChooseRecruitment(RecruitmentEvaluationResponse recruitmentResponse);
    }
}
