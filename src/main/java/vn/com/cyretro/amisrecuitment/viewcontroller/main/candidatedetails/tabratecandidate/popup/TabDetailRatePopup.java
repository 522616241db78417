/*
 * Popup that lists strings in a vertical RecyclerView and relays a row tap to an outside listener.
 * onViewCreated binds rvPopupList and gives it a linear layout manager. setData then builds a new
 * TabDetailRateAdapter around the given list and the internal onClickItem relay, which forwards
 * each tap to the OnClickItemTabFilter set through setOnClickItemTabFilter. setData must run after
 * onViewCreated; before that rvPopupList is unbound, and the resulting exception is only reported
 * to handleException.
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

public class TabDetailRatePopup extends BasePopupWindow {
    @BindView(R.id.rvPopupList)
    RecyclerView rvPopupList;
    private TabDetailRateAdapter adapter;
    public TabDetailRatePopup(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.popup_list_select;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewCreated(View view) {
        try {
            ButterKnife.bind(this, view);
            rvPopupList.setLayoutManager(new LinearLayoutManager(context));
            rvPopupList.setHasFixedSize(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The relay reads onClickItemTabFilter at tap time, so the outside listener may be set before
     * or after setData; with none set, taps are ignored.
     */
    private TabDetailRateAdapter.OnClickItem onClickItem  = new TabDetailRateAdapter.OnClickItem() {
        @Override
        public void onClickItem(String data, int positon) {
            try {
                if(onClickItemTabFilter != null){
                    onClickItemTabFilter.onClickItemTabFilter(data,positon);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };
    public void setData(List<String> stringList){
        try {
            // Each call replaces the adapter instead of updating the old one, so any earlier list
            // is dropped entirely.
            adapter = new TabDetailRateAdapter(context,onClickItem);
            adapter.setData(stringList);
            rvPopupList.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //region interaction
    public void setOnClickItemTabFilter(OnClickItemTabFilter onClickItemTabFilter){
        this.onClickItemTabFilter = onClickItemTabFilter;
    }
    public interface OnClickItemTabFilter{
        void onClickItemTabFilter(String data, int positon);
    }
    private OnClickItemTabFilter onClickItemTabFilter;
//endregion
}
