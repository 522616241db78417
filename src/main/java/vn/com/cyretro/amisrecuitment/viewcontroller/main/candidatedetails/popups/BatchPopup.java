/*
 * Shows a list of recruitment period details in a popup and reports the tapped entry back to one
 * listener. Once the base popup has created its view, onViewCreated binds the list and gives it a
 * vertical layout. setData then builds a fresh adapter over the given list and attaches it. A tap
 * goes from the adapter into onClickItem, which passes the record and its position to the listener
 * and closes the popup.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups;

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
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;

public class BatchPopup extends BasePopupWindow {
    @BindView(R.id.rvPopupList)
    RecyclerView rvPopupList;
    private BatchAdapter adapter;
    private OnClickItemTabFilter onClickItemTabFilter;
    /**
     * Bridges adapter taps to the outside listener. With no listener set, the tap is ignored and
     * the popup stays open. If the listener throws, dismiss is skipped and the exception goes to
     * the shared handler.
     */
    private BatchAdapter.OnClickItem onClickItem = new BatchAdapter.OnClickItem() {
        @Override
        public void onClickItem(RecruitmentPeriodsDetail option, int pos) {
            try {
                if (onClickItemTabFilter != null) {
                    onClickItemTabFilter.onClickItemTabFilter(option, pos);
                    dismiss();
                }
            } catch (Exception ex){
                MISACommon.handleException(ex);
            }
        }
    };
    public BatchPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.popup_batch;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void onViewCreated(View v) {
        try {
            ButterKnife.bind(this, v);

            rvPopupList.setLayoutManager(new LinearLayoutManager(context));
            // Item changes never resize the list view itself, so the list can skip remeasuring
            // when the data changes.
            rvPopupList.setHasFixedSize(true);
        } catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }
    @Override
    public void onClick(View view) {

    }
    /**
     * onViewCreated must already have bound rvPopupList, or the attach step throws and the
     * exception goes to the handler. Each call replaces the previous adapter rather than updating
     * it.
     */
    public void setData(List<RecruitmentPeriodsDetail> lst){
        try {
            adapter = new BatchAdapter(context, onClickItem);
            adapter.setData(lst);
            rvPopupList.setAdapter(adapter);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    public void setOnClickItemTabFilter(OnClickItemTabFilter onClickItemTabFilter) {
        this.onClickItemTabFilter = onClickItemTabFilter;
    }

    public interface OnClickItemTabFilter {
        void onClickItemTabFilter(RecruitmentPeriodsDetail record, int pos);
    }
}
