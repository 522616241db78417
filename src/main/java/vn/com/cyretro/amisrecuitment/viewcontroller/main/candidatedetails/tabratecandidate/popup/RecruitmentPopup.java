/*
 * Popup window listing RecruitmentResponse entries in a RecyclerView and passing the tapped entry
 * and its position to an OnClickItemTabFilter listener. onViewCreated binds rvPopupList and sets a
 * vertical linear layout manager. setData needs that binding first and creates a
 * RecruitmentPopupAdapter wired to the onClickItem lambda. By the time the listener runs, the
 * adapter has already set the tapped entry's select flag to true.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BasePopupWindow;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;

public class RecruitmentPopup extends BasePopupWindow {
    @BindView(R.id.rvPopupList)
    RecyclerView rvPopupList;
    private RecruitmentPopupAdapter adapter;
    private OnClickItemTabFilter onClickItemTabFilter;
    /**
     * Looks the listener up at tap time, so setOnClickItemTabFilter may be called before or after
     * setData.
     */
    private RecruitmentPopupAdapter.OnClickItem onClickItem = (item, pos) -> {
        try {
            if (onClickItemTabFilter != null) {
                onClickItemTabFilter.onClickItemTabFilter(item, pos);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    public RecruitmentPopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int getLayout() {
        return R.layout.popup_list_select;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onViewCreated(View view) {
        try {
            ButterKnife.bind(this, view);

            rvPopupList.setLayoutManager(new LinearLayoutManager(context));
            // Fixed size lets item changes skip a relayout of the RecyclerView itself.
            rvPopupList.setHasFixedSize(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void setData(List<RecruitmentResponse> listData) {
        try {
            // Each call builds a new adapter, replacing whatever list was shown before.
            adapter = new RecruitmentPopupAdapter(context, onClickItem);
            adapter.setData(listData);
            rvPopupList.setAdapter(adapter);
        } catch (Exception e) {
            // Reached when rvPopupList is not bound yet or adapter setup fails. The popup then
            // shows no rows.
            MISACommon.handleException(e);
        }
    }

    public void setOnClickItemTabFilter(OnClickItemTabFilter onClickItemTabFilter) {
        this.onClickItemTabFilter = onClickItemTabFilter;
    }


    public interface OnClickItemTabFilter {
        void onClickItemTabFilter(RecruitmentResponse item, int pos);
    }
}
