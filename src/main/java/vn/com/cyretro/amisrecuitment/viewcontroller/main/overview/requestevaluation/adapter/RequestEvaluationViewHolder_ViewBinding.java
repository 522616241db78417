/*
 * Links a RequestEvaluationViewHolder to the views of its row through ButterKnife. The constructor
 * looks up each view by id, checks its type and assigns it to the matching holder field. It also
 * wires the arrow's click to clickExpand. unbind reverses this by clearing the fields and the
 * click listener, and it may run only once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.button.ButtonRate;

public class RequestEvaluationViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RequestEvaluationViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the arrow.
     */
    private View imvArrowView;

    @UiThread
    public RequestEvaluationViewHolder_ViewBinding(final RequestEvaluationViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the string names the field in that error.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        View view;
        // The arrow is looked up once and serves both as a field and as the click source.
        view = Utils.findRequiredView(source, R.id.imvArrow, "field 'imvArrow' and method 'clickExpand'");
        target.imvArrow = Utils.castView(view, R.id.imvArrow, "field 'imvArrow'", AppCompatImageView.class);
        imvArrowView = view;
        // DebouncingOnClickListener filters out bursts of repeated clicks, so quick double taps do
        // not toggle the panel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickExpand();
            }
        });
        target.imvState = Utils.findRequiredViewAsType(source, R.id.imvState, "field 'imvState'", ImageView.class);
        target.tvJobPositionName = Utils.findRequiredViewAsType(source, R.id.tvJobPositionName, "field 'tvJobPositionName'", TextView.class);
        target.tvRoundName = Utils.findRequiredViewAsType(source, R.id.tvRoundName, "field 'tvRoundName'", TextView.class);
        target.tvRequestUser = Utils.findRequiredViewAsType(source, R.id.tvRequestUser, "field 'tvRequestUser'", TextView.class);
        target.tvDateRequest = Utils.findRequiredViewAsType(source, R.id.tvDateRequest, "field 'tvDateRequest'", TextView.class);
        target.btnRate = Utils.findRequiredViewAsType(source, R.id.btnRate, "field 'btnRate'", ButtonRate.class);
        target.lnDetail = Utils.findRequiredViewAsType(source, R.id.lnDetail, "field 'lnDetail'", LinearLayout.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestEvaluationViewHolder target = this.target;
        // A second call fails at once instead of clearing references that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.imvArrow = null;
        target.imvState = null;
        target.tvJobPositionName = null;
        target.tvRoundName = null;
        target.tvRequestUser = null;
        target.tvDateRequest = null;
        target.btnRate = null;
        target.lnDetail = null;
        target.tvDesc = null;

        // Removing the listener stops the arrow view from keeping a reference to the holder.
        imvArrowView.setOnClickListener(null);
        imvArrowView = null;
    }
}
