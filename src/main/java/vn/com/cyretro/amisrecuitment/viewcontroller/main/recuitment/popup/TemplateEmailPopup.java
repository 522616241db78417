/*
 * Modal drop-down list of TemplateEmail entries, anchored to a view and centred on it, that
 * reports the chosen template to an ISwitchScreen listener. The constructor sets up the adapter
 * and all window settings at once. When a template is picked, the adapter calls
 * doClickSwitchScreen, which closes the popup and hands the template, plus the adapter's list, to
 * the listener set through setiSwitchScreen.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.adapter.TemplateEmailAdapter;

public class TemplateEmailPopup extends ListPopupWindow implements TemplateEmailAdapter.IClickScreen {


    public Context context;
    private TemplateEmailAdapter adapter;
    private ISwitchScreen iSwitchScreen;

    public LayoutInflater inflater;

    /**
     * ham khoi tao
     *
     * @param context
     * @param lstHomeMenu
     * @param anchorView
     * @param width
     */
    public TemplateEmailPopup(final Context context, List<TemplateEmail> lstHomeMenu, View anchorView, int width) {
        super(context);
        try {
            this.context = context;
            // This popup is passed as the adapter's click target, which routes picks back to
            // doClickSwitchScreen.
            adapter = new TemplateEmailAdapter(lstHomeMenu, context, this);
            setAnimationStyle(R.style.animationPopup);
            setBackgroundDrawable(new AnimationDrawable());
            setAdapter(adapter);
            setAnchorView(anchorView);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // The width must be set before the offset below, because getWidth reads it back.
            setWidth(width);
            setModal(true);
            setDropDownGravity(Gravity.CENTER_HORIZONTAL);
            // Shifts left by half the size difference, using integer division. For example, width
            // 600 with anchor 200 gives -200, and the absolute value makes width 100 with anchor
            // 300 give -100 as well. An anchor not yet measured reports 0, which gives minus half
            // the width.
            setHorizontalOffset(-Math.abs((getWidth() - anchorView.getMeasuredWidth()) / 2));
        } catch (Exception ex) {
            // Any failure goes to the shared handler, and the popup keeps only the settings
            // applied before the failing step.
            MISACommon.handleException(ex);
        }

    }


    /**
     * ham chuyen man hinh
     */
    @Override
    public void doClickSwitchScreen(TemplateEmail templateEmail) {
        if (templateEmail != null) {
            // Null picks are ignored. The popup closes before the listener runs.
            dismiss();
            if (iSwitchScreen != null) {
                iSwitchScreen.swtichScreen(templateEmail, adapter.getLstHomeMenu());
            }
        }
    }

    public void setiSwitchScreen(ISwitchScreen iSwitchScreen) {
        this.iSwitchScreen = iSwitchScreen;
    }

    /**
     * interface chuyen man hinh
     */
    public interface ISwitchScreen {
        void swtichScreen(TemplateEmail templateEmail, List<TemplateEmail> templateEmailList);
    }
}
