/*
 * Connects a RateFastBottomSheetFragment to the views of its inflated layout. It looks up ten
 * views by id and assigns them to the fragment's fields. Five of them (ivCancel, lnActive,
 * lnUnActive, btnSendRate, lnRate) get a click listener that calls onViewClicked, the same ids the
 * fragment's @OnClick lists. unbind clears the fields and listeners and throws if it is called
 * again.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class RateFastBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, and a later unbind detects that and throws.
     */
    private RateFastBottomSheetFragment target;

    /**
     * This and the next four View fields keep ivCancel, lnActive, lnUnActive, btnSendRate and
     * lnRate, in that order, so unbind can detach their listeners.
     */
    private View view7f0a016b;

    private View view7f0a01db;

    private View view7f0a0224;

    private View view7f0a007d;

    private View view7f0a020d;

    @UiThread
    public RateFastBottomSheetFragment_ViewBinding(final RateFastBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        // ivCancel is cast to CustomImageView, so the layout must use that view class for this id
        // or the cast check fails.
        view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", CustomImageView.class);
        view7f0a016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The comment box only gets its field. Its text listener is added by the fragment itself
        // in onCreateView.
        target.edInputRate = Utils.findRequiredViewAsType(source, R.id.edInputRate, "field 'edInputRate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.lnActive, "field 'lnActive' and method 'onViewClicked'");
        target.lnActive = Utils.castView(view, R.id.lnActive, "field 'lnActive'", LinearLayout.class);
        view7f0a01db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnUnActive, "field 'lnUnActive' and method 'onViewClicked'");
        target.lnUnActive = Utils.castView(view, R.id.lnUnActive, "field 'lnUnActive'", LinearLayout.class);
        view7f0a0224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSendRate, "field 'btnSendRate' and method 'onViewClicked'");
        target.btnSendRate = Utils.castView(view, R.id.btnSendRate, "field 'btnSendRate'", TextView.class);
        view7f0a007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The like and dislike icons and labels get no listener. Clicks on a choice arrive through
        // its enclosing lnActive or lnUnActive.
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
        target.ivUnLike = Utils.findRequiredViewAsType(source, R.id.ivUnLike, "field 'ivUnLike'", ImageView.class);
        target.tvUnLike = Utils.findRequiredViewAsType(source, R.id.tvUnLike, "field 'tvUnLike'", TextView.class);
        // lnRate must be a CustomLinearLayoutView. A click on it reaches the fragment's
        // keyboard-hiding branch.
        view = Utils.findRequiredView(source, R.id.lnRate, "field 'lnRate' and method 'onViewClicked'");
        target.lnRate = Utils.castView(view, R.id.lnRate, "field 'lnRate'", CustomLinearLayoutView.class);
        view7f0a020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RateFastBottomSheetFragment target = this.target;
        // Rejects a second unbind before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCancel = null;
        target.edInputRate = null;
        target.lnActive = null;
        target.lnUnActive = null;
        target.btnSendRate = null;
        target.ivLike = null;
        target.tvLike = null;
        target.ivUnLike = null;
        target.tvUnLike = null;
        target.lnRate = null;

        // Each listener captures the final target, so it is removed to stop the views from still
        // reaching the fragment once the bindings are cleared.
        view7f0a016b.setOnClickListener(null);
        view7f0a016b = null;
        view7f0a01db.setOnClickListener(null);
        view7f0a01db = null;
        view7f0a0224.setOnClickListener(null);
        view7f0a0224 = null;
        view7f0a007d.setOnClickListener(null);
        view7f0a007d = null;
        view7f0a020d.setOnClickListener(null);
        view7f0a020d = null;
    }
}
