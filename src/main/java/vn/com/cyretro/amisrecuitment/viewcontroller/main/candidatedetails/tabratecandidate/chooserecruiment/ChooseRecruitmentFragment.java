/*
 * Shows a searchable list of recruitments passed in by the caller and reports the one the user
 * picks through ICallbackChooseRecruitment before popping itself. newInstance stores the list and
 * the callback directly on the fragment. fragmentGettingStarted then wires the search box and
 * calls initRv, which copies mData into mDataFilter and feeds the adapter. Each search or text
 * change refilters mData into mDataFilter by title. A row tap returns the tapped item, and the
 * cancel icon returns whichever item in mData is flagged as selected, or null if none is.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruiment;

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
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.chooserecruiment.adapter.RecruitmentAdapter;

public class ChooseRecruitmentFragment extends BaseFragment<IChooseRecruitmentPresenter> implements IChooseRecruitmentView {
    @BindView(R.id.vSearch)
    SearchView vSearch;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.lnNoData)
    LinearLayout lnNoData;
    @BindView(R.id.lnContainerRecruitment)
    LinearLayout lnContainerRecruitment;
    RecruitmentAdapter adapter;
    /**
     * Full list from newInstance; nothing here changes it, so every filter starts again from the
     * whole list.
     */
    ArrayList<RecruitmentResponse> mData = new ArrayList<>();
    /**
     * Subset currently shown; it is replaced by a fresh copy when the query is empty, and
     * otherwise cleared and refilled.
     */
    ArrayList<RecruitmentResponse> mDataFilter = new ArrayList<>();
    /**
     * Receives the chosen recruitment; when it is null, row taps and the cancel icon do nothing,
     * and the screen stays open.
     */
    ICallbackChooseRecruitment callbackChooseRecruitment;


    /**
     * Matches against the search view's current query rather than s, lowercasing both sides but
     * trimming only the query; for example ' Dev' becomes 'dev' and keeps the title 'Android
     * Developer'. A query of only spaces is not empty, so it goes through the loop, trims to ''
     * and keeps every title.
     */
    private void filterDataDisplay(String s) {
        try {
            mDataFilter.clear();
            if (vSearch.getQuery().isEmpty()) {
                mDataFilter = new ArrayList<>(mData);
            } else {
                for (RecruitmentResponse recruitment : mData) {
                    if (recruitment.getRecruitmentTitle().toLowerCase().contains(vSearch.getQuery().trim().toLowerCase())) {
                        mDataFilter.add(recruitment);
                    }
                }
            }
            // The empty-state view is shown exactly when no title matched.
            lnNoData.setVisibility((mDataFilter.isEmpty()) ? View.VISIBLE : View.GONE);
            adapter.setData(mDataFilter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    private void initRv() {
        try {
            adapter = new RecruitmentAdapter(getContext(), new RecruitmentAdapter.OnClickItem() {
                @Override
                public void onClickItem(RecruitmentResponse recruitmentSelected, int position) {
                    if (callbackChooseRecruitment != null) {
                        callbackChooseRecruitment.callbackChooseRecruitment(recruitmentSelected);
                        popFragment();
                    }
                }
            });
            // Starts from the full list so the screen opens unfiltered.
            mDataFilter = new ArrayList<>(mData);
            adapter.setData(mDataFilter);
            rvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rvData.setAdapter(adapter);
            if (!mDataFilter.isEmpty()) {
                lnNoData.setVisibility(View.GONE);
            } else {
                lnNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Data is passed through fields, not the Bundle, so args stays empty and the list and callback
     * exist only on this instance.
     */
    public static ChooseRecruitmentFragment newInstance(ArrayList<RecruitmentResponse> mData, ICallbackChooseRecruitment callbackChooseRecruitment) {

        Bundle args = new Bundle();
        ChooseRecruitmentFragment fragment = new ChooseRecruitmentFragment();
        fragment.callbackChooseRecruitment = callbackChooseRecruitment;
        fragment.mData = mData;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void fragmentGettingStarted(View view) {
        try {
            vSearch.setBackgroundView(ContextCompat.getColor(getContext(), android.R.color.transparent));
            // The search action and every text change run the same filter.
            vSearch.setOnSearchConsumer(s -> filterDataDisplay(vSearch.getQuery()))
                    .setOnTextChangeConsumer(s -> filterDataDisplay(s));
            // Runs after the search view is set up; filterDataDisplay needs the adapter that is
            // created here.
            initRv();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public void reloadData() {
        try {


        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * lấy layout id cho fragment
     *
     * @return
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
     * khởi tạo presenter
     *
     * @return IChooseRecruitmentPresenter IChooseRecruitmentPresenter
     */
    @Override
    public IChooseRecruitmentPresenter getPresenter() {
        return null;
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


    @OnClick({R.id.ic_cancel, R.id.lnContainerRecruitment})
    public void onViewClicked(View view) {
        // Only the cancel icon has a case; a click on lnContainerRecruitment matches nothing and
        // has no effect.
        switch (view.getId()) {
            case R.id.ic_cancel:
                if (callbackChooseRecruitment != null) {
                    RecruitmentResponse recruitmentResponse = null;
                    // Scans the whole list without stopping, so if several items are flagged the
                    // last one is reported; if none is flagged, null is reported.
                    for (RecruitmentResponse item : mData) {
                        if (item.isSelect()) {
                            recruitmentResponse = item;
                        }
                    }
                    callbackChooseRecruitment.callbackChooseRecruitment(recruitmentResponse);
                    popFragment();
                }
                break;

        }
    }

    /**
     * Implemented by the opener to receive the chosen recruitment, which can be null on cancel.
     */
    public interface ICallbackChooseRecruitment {
        void callbackChooseRecruitment(RecruitmentResponse recruitmentResponse);
    }
}
