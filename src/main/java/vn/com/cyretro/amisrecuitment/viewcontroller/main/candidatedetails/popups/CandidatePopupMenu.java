/*
 * A two-item menu popup for copy and delete. A tap on either item goes through onClick to the
 * matching callback method, and then the popup is dismissed. The callback is fixed at construction
 * and must not be null, because onClick calls it without a check.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BasePopupWindow;

public class CandidatePopupMenu extends BasePopupWindow {

    CandidateMenuCallback callback;

    public CandidatePopupMenu(Context context,CandidateMenuCallback callback) {
        super(context);
        this.callback = callback;
    }

    @OnClick({R.id.tvCopy, R.id.tvDelete})
    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case  R.id.tvCopy:
                callback.onClickCopy();
                break;

            case  R.id.tvDelete:
                callback.onClickDelete();
                break;

            default:
                break;
        }
        // Runs for every click, including ids that match neither case, so the menu always closes.
        dismiss();
    }

    @Override
    public int getLayout() {
        return R.layout.popup_candidate_menu;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void onViewCreated(View v) {

    }

    public interface CandidateMenuCallback{
        void onClickCopy();
        void onClickDelete();
    }
}
