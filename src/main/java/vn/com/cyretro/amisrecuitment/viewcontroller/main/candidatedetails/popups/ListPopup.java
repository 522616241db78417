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

/**
 * Popup of ObjectPopup rows. The listener gets the chosen row's option text and position, not the
 * ObjectPopup itself.
 */
public class ListPopup extends BasePopupWindow {
    @BindView(R.id.rvPopupList)
    RecyclerView rvPopupList;
    private ListPopupAdapter adapter;
    private OnClickItemTabFilter onClickItemTabFilter;
    /**
     * If no listener is set, a click is ignored and the popup stays open. dismiss only follows a
     * callback that was delivered.
     */
    private ListPopupAdapter.OnClickItem onClickItem = new ListPopupAdapter.OnClickItem() {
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
    public ListPopup(Context context) {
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

    /**
     * Bind before touching rvPopupList, which stays null until ButterKnife fills it.
     */
    @Override
    public void onViewCreated(View v) {
        try {
            ButterKnife.bind(this, v);

            rvPopupList.setLayoutManager(new LinearLayoutManager(context));
            rvPopupList.setHasFixedSize(true);
        } catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }
    @Override
    public void onClick(View view) {

    }
    /**
     * Valid only after onViewCreated. Before that rvPopupList is null and the error only reaches
     * handleException. Each call builds a new adapter and replaces the previous one.
     */
    public void setData(List<ObjectPopup> lst){
        try {
            adapter = new ListPopupAdapter(context, onClickItem);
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
