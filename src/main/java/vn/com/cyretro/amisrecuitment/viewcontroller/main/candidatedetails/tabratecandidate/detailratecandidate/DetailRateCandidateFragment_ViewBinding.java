/*
 * Binds the views of a DetailRateCandidateFragment layout into the fragment's fields, wires click
 * listeners, and undoes all of this in unbind. The constructor looks up each view by id in the
 * given root view. A missing id or a view of the wrong type throws at once, with an error naming
 * the field. Six clickable views share one handler, the fragment's onViewClicked, so that method
 * must tell them apart by the view passed in. The binding keeps its own references to those six
 * views so that unbind can detach their listeners, and unbind may be called only once.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomRelativeLayoutView;

public class DetailRateCandidateFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled here. Unbind sets this to null, which also marks the
     * binding as cleared.
     */
    private DetailRateCandidateFragment target;
    /**
     * The six bound* fields hold the clickable views so that unbind can remove their listeners
     * after the fragment's own fields are nulled.
     */
    private View boundLnActiveView;
    private View boundLnUnActiveView;
    private View boundBtnSendRateView;
    private View boundBtnSendRateDraftView;
    private View boundTvWatchCvView;
    private View boundRlRateView;

    /**
     * Runs on the UI thread. The view argument is the inflated root that must contain every id
     * below. If any lookup throws, the remaining fields and listeners are never set.
     */
    @UiThread
    public DetailRateCandidateFragment_ViewBinding(DetailRateCandidateFragment detailRateCandidateFragment, View view) {
        this.target = detailRateCandidateFragment;
        // findRequiredViewAsType both finds and casts the view. The quoted text is used only in
        // the error message when the view is absent or of another type.
        detailRateCandidateFragment.nested = Utils.findRequiredViewAsType(view, R.id.nested, "field 'nested'", NestedScrollView.class);
        detailRateCandidateFragment.viewInputPoint = Utils.findRequiredViewAsType(view, R.id.viewInputPoint, "field 'viewInputPoint'", LinearLayout.class);
        detailRateCandidateFragment.tvAvgPoint = Utils.findRequiredViewAsType(view, R.id.tvAvgPoint, "field 'tvAvgPoint'", TextView.class);
        detailRateCandidateFragment.rcvInputPoint = Utils.findRequiredViewAsType(view, R.id.rcvInputPoint, "field 'rcvInputPoint'", RecyclerView.class);
        detailRateCandidateFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
        detailRateCandidateFragment.ivAvatar = Utils.findRequiredViewAsType(view, R.id.ivAvatar, "field 'ivAvatar'", AvatarView.class);
        detailRateCandidateFragment.tvFullName = Utils.findRequiredViewAsType(view, R.id.tvFullName, "field 'tvFullName'", TextView.class);
        detailRateCandidateFragment.tvInterview = Utils.findRequiredViewAsType(view, R.id.tvInterview, "field 'tvInterview'", TextView.class);
        detailRateCandidateFragment.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        detailRateCandidateFragment.edInputConclude = Utils.findRequiredViewAsType(view, R.id.edInputConclude, "field 'edInputConclude'", EditText.class);
        detailRateCandidateFragment.ivLike = Utils.findRequiredViewAsType(view, R.id.ivLike, "field 'ivLike'", ImageView.class);
        detailRateCandidateFragment.tvLike = Utils.findRequiredViewAsType(view, R.id.tvLike, "field 'tvLike'", TextView.class);
        // Each clickable view is first looked up untyped, so the same View can be cast for the
        // field and also receive the listener. The description names the method because this
        // lookup serves both purposes.
        View viewFindViewById = Utils.findRequiredView(view, R.id.lnActive, "field 'lnActive' and method 'onViewClicked'");
        // castView converts the found view to the field's type and fails with this field name if
        // the layout holds a different widget.
        detailRateCandidateFragment.lnActive = Utils.castView(viewFindViewById, R.id.lnActive, "field 'lnActive'", LinearLayout.class);
        // Kept so that unbind can clear this listener later.
        boundLnActiveView = viewFindViewById;
        // DebouncingOnClickListener drops repeat clicks that arrive before it is re-enabled on the
        // main thread, so a quick double tap calls onViewClicked only once.
        viewFindViewById.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // The tapped view is passed through, so onViewClicked can switch on its id.
                detailRateCandidateFragment.onViewClicked(view2);
            }
        });
        detailRateCandidateFragment.ivUnLike = Utils.findRequiredViewAsType(view, R.id.ivUnLike, "field 'ivUnLike'", ImageView.class);
        detailRateCandidateFragment.tvUnLike = Utils.findRequiredViewAsType(view, R.id.tvUnLike, "field 'tvUnLike'", TextView.class);
        // Follows the same pattern as lnActive: untyped lookup, cast, a saved reference for
        // unbind, and a debounced listener.
        View viewFindViewById2 = Utils.findRequiredView(view, R.id.lnUnActive, "field 'lnUnActive' and method 'onViewClicked'");
        detailRateCandidateFragment.lnUnActive = Utils.castView(viewFindViewById2, R.id.lnUnActive, "field 'lnUnActive'", LinearLayout.class);
        boundLnUnActiveView = viewFindViewById2;
        viewFindViewById2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                detailRateCandidateFragment.onViewClicked(view2);
            }
        });
        detailRateCandidateFragment.rcvData = Utils.findRequiredViewAsType(view, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
        // btnSendRate and btnSendRateDraft are separate views with separate listeners, but both
        // end in onViewClicked, which must tell them apart by id.
        View viewFindViewById3 = Utils.findRequiredView(view, R.id.btnSendRate, "field 'btnSendRate' and method 'onViewClicked'");
        detailRateCandidateFragment.btnSendRate = Utils.castView(viewFindViewById3, R.id.btnSendRate, "field 'btnSendRate'", TextView.class);
        boundBtnSendRateView = viewFindViewById3;
        viewFindViewById3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                detailRateCandidateFragment.onViewClicked(view2);
            }
        });
        View viewFindViewById4 = Utils.findRequiredView(view, R.id.btnSendRateDraft, "field 'btnSendRateDraft' and method 'onViewClicked'");
        detailRateCandidateFragment.btnSendRateDraft = Utils.castView(viewFindViewById4, R.id.btnSendRateDraft, "field 'btnSendRateDraft'", TextView.class);
        boundBtnSendRateDraftView = viewFindViewById4;
        viewFindViewById4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                detailRateCandidateFragment.onViewClicked(view2);
            }
        });
        // tvWatchCv is bound as a TextView yet is clickable, and it uses the same shared handler.
        View viewFindViewById5 = Utils.findRequiredView(view, R.id.tvWatchCv, "field 'tvWatchCv' and method 'onViewClicked'");
        detailRateCandidateFragment.tvWatchCv = Utils.castView(viewFindViewById5, R.id.tvWatchCv, "field 'tvWatchCv'", TextView.class);
        boundTvWatchCvView = viewFindViewById5;
        viewFindViewById5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                detailRateCandidateFragment.onViewClicked(view2);
            }
        });
        detailRateCandidateFragment.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        detailRateCandidateFragment.tvConclude = Utils.findRequiredViewAsType(view, R.id.tvConclude, "field 'tvConclude'", TextView.class);
        // rlRate is cast to CustomRelativeLayoutView, so any other widget type at this id would
        // fail the cast.
        View viewFindViewById6 = Utils.findRequiredView(view, R.id.rlRate, "field 'rlRate' and method 'onViewClicked'");
        detailRateCandidateFragment.rlRate = Utils.castView(viewFindViewById6, R.id.rlRate, "field 'rlRate'", CustomRelativeLayoutView.class);
        boundRlRateView = viewFindViewById6;
        viewFindViewById6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                detailRateCandidateFragment.onViewClicked(view2);
            }
        });
        detailRateCandidateFragment.frmContainer = Utils.findRequiredViewAsType(view, R.id.frmContainer, "field 'frmContainer'", FrameLayout.class);
        // The layout id is layoutSendRate while the field is lnSendRate. Renaming either side must
        // keep this pairing.
        detailRateCandidateFragment.lnSendRate = Utils.findRequiredViewAsType(view, R.id.layoutSendRate, "field 'lnSendRate'", LinearLayout.class);
        // Both the id and the field are spelled lnRatingDeail, and this spelling must match the
        // layout resource exactly.
        detailRateCandidateFragment.lnRatingDeail = Utils.findRequiredViewAsType(view, R.id.lnRatingDeail, "field 'lnRatingDeail'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Target is copied to a local first because the field is cleared before the views are
        // nulled.
        DetailRateCandidateFragment detailRateCandidateFragment = this.target;
        // A second unbind finds target null and throws, so unbind must be called exactly once per
        // binding.
        if (detailRateCandidateFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each view field drops the fragment's references to the old view tree.
        detailRateCandidateFragment.nested = null;
        detailRateCandidateFragment.viewInputPoint = null;
        detailRateCandidateFragment.tvAvgPoint = null;
        detailRateCandidateFragment.rcvInputPoint = null;
        detailRateCandidateFragment.toolbar = null;
        detailRateCandidateFragment.ivAvatar = null;
        detailRateCandidateFragment.tvFullName = null;
        detailRateCandidateFragment.tvInterview = null;
        detailRateCandidateFragment.tvTime = null;
        detailRateCandidateFragment.edInputConclude = null;
        detailRateCandidateFragment.ivLike = null;
        detailRateCandidateFragment.tvLike = null;
        detailRateCandidateFragment.lnActive = null;
        detailRateCandidateFragment.ivUnLike = null;
        detailRateCandidateFragment.tvUnLike = null;
        detailRateCandidateFragment.lnUnActive = null;
        detailRateCandidateFragment.rcvData = null;
        detailRateCandidateFragment.btnSendRate = null;
        detailRateCandidateFragment.btnSendRateDraft = null;
        detailRateCandidateFragment.tvWatchCv = null;
        detailRateCandidateFragment.webView = null;
        detailRateCandidateFragment.tvConclude = null;
        detailRateCandidateFragment.rlRate = null;
        detailRateCandidateFragment.frmContainer = null;
        detailRateCandidateFragment.lnSendRate = null;
        detailRateCandidateFragment.lnRatingDeail = null;
        // Each anonymous listener captured the fragment, so listeners are detached before the
        // bound references are dropped. A view that kept its listener would still reference the
        // fragment.
        boundLnActiveView.setOnClickListener(null);
        boundLnActiveView = null;
        boundLnUnActiveView.setOnClickListener(null);
        boundLnUnActiveView = null;
        boundBtnSendRateView.setOnClickListener(null);
        boundBtnSendRateView = null;
        boundBtnSendRateDraftView.setOnClickListener(null);
        boundBtnSendRateDraftView = null;
        boundTvWatchCvView.setOnClickListener(null);
        boundTvWatchCvView = null;
        boundRlRateView.setOnClickListener(null);
        boundRlRateView = null;
    }
}
