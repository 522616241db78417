/*
 * Connects RecruitmentItemViewHolder's annotated fields to views inside its row. The constructor
 * looks up each id in the source view and writes the result into the holder, and unbind clears
 * those fields again. ButterKnife.bind in the holder's constructor creates this object, and each
 * instance can be unbound only once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;

public class RecruitmentItemViewHolder_ViewBinding implements Unbinder {
    private RecruitmentItemViewHolder target;

    @UiThread
    public RecruitmentItemViewHolder_ViewBinding(RecruitmentItemViewHolder target, View source) {
        this.target = target;

        // The required-view helpers fail instead of storing null when an id is missing, and the
        // quoted field text names the field in that failure. The typed variant also casts the view
        // to ImageView or TextView.
        target.imvState = Utils.findRequiredViewAsType(source, R.id.imvState, "field 'imvState'", ImageView.class);
        target.tvDivisionName = Utils.findRequiredViewAsType(source, R.id.tvDivisionName, "field 'tvDivisionName'", TextView.class);
        target.tvJobPositionName = Utils.findRequiredViewAsType(source, R.id.tvJobPositionName, "field 'tvJobPositionName'", TextView.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
        target.tvCandidateTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvCandidateTotalAmount, "field 'tvCandidateTotalAmount'", TextView.class);
        target.tvCandidateAmountNew = Utils.findRequiredViewAsType(source, R.id.tvCandidateAmountNew, "field 'tvCandidateAmountNew'", TextView.class);
        // vSeparator and viewLine are plain View fields, so the untyped lookup is enough for them.
        target.vSeparator = Utils.findRequiredView(source, R.id.vSeparator, "field 'vSeparator'");
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before the fields are touched, so a second unbind finds
        // null and throws instead of clearing twice.
        RecruitmentItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.imvState = null;
        target.tvDivisionName = null;
        target.tvJobPositionName = null;
        target.tvDepartmentName = null;
        target.tvCandidateTotalAmount = null;
        target.tvCandidateAmountNew = null;
        target.vSeparator = null;
        target.viewLine = null;
    }
}
