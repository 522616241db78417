/*
 * Shows language choices in a popup, with an icon on each row, and hands the tapped option's text
 * and position to one listener. onViewCreated binds the list and sets a vertical layout. setData
 * then wraps the ObjectPopup items in a new ListPopupLanguageAdapter and attaches it. A tap goes
 * from the row to onClickItem and then to the listener, and the popup closes.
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
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;

public class ListPopupLanguage extends BasePopupWindow {
    @BindView(R.id.rvPopupList)
    RecyclerView rvPopupList;
    private ListPopupLanguageAdapter adapter;
    private OnClickItemTabFilter onClickItemTabFilter;
    /**
     * With no listener set, the tap is ignored and the popup stays open. If the listener throws,
     * dismiss is skipped and the exception is passed to the shared handler.
     */
    private ListPopupLanguageAdapter.OnClickItem onClickItem = new ListPopupLanguageAdapter.OnClickItem() {
        @Override
        public void onClickItem(String option, int pos) {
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
    public ListPopupLanguage(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.popup_list_select;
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
            // Item changes never resize the list view itself, so it can skip remeasuring.
            rvPopupList.setHasFixedSize(true);
        } catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }
    @Override
    public void onClick(View view) {

    }
    /**
     * onViewCreated must already have bound rvPopupList, or the attach step throws. Each call
     * replaces the previous adapter.
     */
    public void setData(List<ObjectPopup> lst) {
        try {
            adapter = new ListPopupLanguageAdapter(context, onClickItem);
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
        void onClickItemTabFilter(String record, int pos);
    }
}
