/*
 * Connects DetailInterviewFragment's fields and click handler to its layout, and
 * ButterKnife.bind(this, view) in the fragment returns an instance of this class. The constructor
 * looks up each id in the given root view, casts it to the field's type and stores it on the
 * fragment. It also attaches a debounced listener to four clickable views, and each listener
 * forwards the click to onClickView, which tells them apart by view id. unbind, reached through
 * the Unbinder the fragment keeps, clears those fields and listeners so the fragment holds no
 * views after its view is destroyed.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.line.CustomViewLine;

public class DetailInterviewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on the first unbind, which is how a second unbind is detected.
     */
    private DetailInterviewFragment target;

    /**
     * These views are held only so unbind can remove their listeners; cvCandidate has no field on
     * the fragment, so this reference is the only one kept.
     */
    private View tvRateCandidateView;
    private View rlShareView;
    private View rlLinkCallView;
    private View cvCandidateView;

    @UiThread
    public DetailInterviewFragment_ViewBinding(final DetailInterviewFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type fails here with an exception whose message
        // includes the given field description.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitlePosition, "field 'tvTitle'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", CustomViewLine.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tvRoomName, "field 'tvRoomName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tvTemplateName, "field 'tvTemplateName'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        target.rcvCouncil = Utils.findRequiredViewAsType(source, R.id.rcvCouncil, "field 'rcvCouncil'", RecyclerView.class);
        target.cvEvaluation = Utils.findRequiredViewAsType(source, R.id.cvEvaluation, "field 'cvEvaluation'", CardView.class);
        target.tvTitleEvaluation = Utils.findRequiredViewAsType(source, R.id.tvTitleEvaluation, "field 'tvTitleEvaluation'", TextView.class);
        // For a view that is both a field and a click target, the view is found once, then cast,
        // and that same object gets the listener.
        view = Utils.findRequiredView(source, R.id.tvRateCandidate, "field 'tvRateCandidate' and method 'onClickView'");
        target.tvRateCandidate = Utils.castView(view, R.id.tvRateCandidate, "field 'tvRateCandidate'", TextView.class);
        tvRateCandidateView = view;
        // The debouncing listener ignores clicks that arrive before the re-enable it posts after a
        // click has run, so a quick double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
        target.rlVideoCall = Utils.findRequiredViewAsType(source, R.id.rlVideoCall, "field 'rlVideoCall'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onClickView'");
        target.rlShare = Utils.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlLinkCall, "field 'rlLinkCall' and method 'onClickView'");
        target.rlLinkCall = Utils.castView(view, R.id.rlLinkCall, "field 'rlLinkCall'", RelativeLayout.class);
        rlLinkCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // This view is bound only for its click, so it is found but not cast or stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.cvCandidate, "method 'onClickView'");
        cvCandidateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then cleared before any other step, so a repeated unbind throws
        // instead of clearing twice.
        DetailInterviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.line = null;
        target.tvTime = null;
        target.tvDate = null;
        target.tvRoomName = null;
        target.tvAddress = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.tvTemplateName = null;
        target.toolbar = null;
        target.rcvCouncil = null;
        target.cvEvaluation = null;
        target.tvTitleEvaluation = null;
        target.tvRateCandidate = null;
        target.scrollView = null;
        target.rlAddress = null;
        target.rlVideoCall = null;
        target.rlShare = null;
        target.rlLinkCall = null;

        // Listeners are removed as well, so the views no longer reach the fragment through them
        // after unbinding.
        tvRateCandidateView.setOnClickListener(null);
        tvRateCandidateView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        rlLinkCallView.setOnClickListener(null);
        rlLinkCallView = null;
        cvCandidateView.setOnClickListener(null);
        cvCandidateView = null;
    }
}
