/*
 * Popup window that lists strings in a RecyclerView and forwards the tapped string and its
 * position to an OnClickItemTabFilter listener. onViewCreated binds rvPopupList and gives it a
 * vertical linear layout. setData then builds a fresh AddEvaluationAdapter wired to the
 * onClickItem lambda, which relays taps to the listener. setData needs rvPopupList bound, so it
 * must follow onViewCreated.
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

public class AddEvaluationPopup extends BasePopupWindow {
    @BindView(R.id.rvPopupList)
    RecyclerView rvPopupList;
    private AddEvaluationAdapter adapter;
    private OnClickItemTabFilter onClickItemTabFilter;
    /**
     * Bridge from adapter to listener. It reads onClickItemTabFilter at tap time, so a listener
     * set after setData still receives taps.
     */
    private AddEvaluationAdapter.OnClickItem onClickItem = (item, pos) -> {
        try {
            if (onClickItemTabFilter != null) {
                onClickItemTabFilter.onClickItemTabFilter(item, pos);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    public AddEvaluationPopup(Context context) {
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
            // Tells the RecyclerView its size does not depend on adapter contents, so item changes
            // need not relayout the list itself.
            rvPopupList.setHasFixedSize(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void setData(List<String> listData) {
        try {
            // A new adapter per call replaces any earlier list wholesale instead of updating the
            // existing one.
            adapter = new AddEvaluationAdapter(context, onClickItem);
            adapter.setData(listData);
            rvPopupList.setAdapter(adapter);
        } catch (Exception e) {
            // If rvPopupList is not bound yet, setAdapter throws and the exception lands here,
            // leaving the popup without rows.
            MISACommon.handleException(e);
        }
    }

    public void setOnClickItemTabFilter(OnClickItemTabFilter onClickItemTabFilter) {
        this.onClickItemTabFilter = onClickItemTabFilter;
    }


    public interface OnClickItemTabFilter {
        void onClickItemTabFilter(String item, int pos);
    }
}
