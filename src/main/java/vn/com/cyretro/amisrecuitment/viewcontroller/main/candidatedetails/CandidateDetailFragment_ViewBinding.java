/*
 * Binds the candidate detail fragment to its inflated layout: each view is looked up in the source
 * view by resource id and stored in a field of the fragment. Clickable views also get a listener
 * that forwards the click to either the fragment's onClickFab or its onClick. Every view with a
 * listener is also kept in a private field so that unbind can detach it later. The constructor
 * must run once on the UI thread after inflation, and unbind exactly once afterwards; calling
 * unbind a second time throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.floatingaction.FloatingActionButton;
import vn.com.cyretro.amisrecuitment.customview.floatingaction.FloatingActionsMenu;
import vn.com.cyretro.materialratingbar.MaterialRatingBar;

public class CandidateDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private CandidateDetailFragment target;

  /**
   * This and the other View fields below exist only so that unbind can remove the click listeners
   * set in the constructor.
   */
  private View flFragmentView;

  private View flFragmentV2View;

  private View fabChuyenVongView;

  private View fabLoaiUVView;

  private View fabDanhGiaNhanhView;

  private View fabTuDanhGiaView;

  private View ivWriteCommentView;

  private View ivMoreView;

  /**
   * Holds the view found under R.id.ivBack, despite the field's name.
   */
  private View clickView;

  private View vClickRateView;

  private View ivCancelView;

  private View ivCancelEditView;

  private View fabGuiEmailView;

  private View fabGanTheView;

  private View fabDanhGiaView;

  private View fabBinhLuanView;

  private View fabTaoCongViecView;

  /**
   * Fields are assigned in a fixed order, and lookups go by id within source. A missing id or a
   * view of the wrong class makes the Butter Knife lookup throw, and the message names the field
   * or method in the description string, so construction stops at the first bad view.
   */
  @UiThread
  public CandidateDetailFragment_ViewBinding(final CandidateDetailFragment target, View source) {
    this.target = target;

    // One local is reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // get a field but no listener.
    target.avAvatar = Utils.findRequiredViewAsType(source, R.id.avAvatar, "field 'avAvatar'", AvatarView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.aplAppbar = Utils.findRequiredViewAsType(source, R.id.aplAppbar, "field 'aplAppbar'", AppBarLayout.class);
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tbToolbar, "field 'tbToolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.menuFloatButton = Utils.findRequiredViewAsType(source, R.id.menuFloatButton, "field 'menuFloatButton'", FloatingActionsMenu.class);
    // For views that get both a field and a listener, the lookup and the cast are split so that
    // the same uncast View can be saved for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.flFragment, "field 'flFragment' and method 'onClickFab'");
    target.flFragment = Utils.castView(view, R.id.flFragment, "field 'flFragment'", FrameLayout.class);
    flFragmentView = view;
    // DebouncingOnClickListener swallows further clicks until its re-enable runnable has run on
    // the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onClickFab must tell its many sources
        // apart, for example by view id.
        target.onClickFab(p0);
      }
    });
    // menuFloatButtonV2 and flFragmentV2 mirror menuFloatButton and flFragment, and their clicks
    // route to the same onClickFab.
    target.menuFloatButtonV2 = Utils.findRequiredViewAsType(source, R.id.menuFloatButtonV2, "field 'menuFloatButtonV2'", FloatingActionsMenu.class);
    view = Utils.findRequiredView(source, R.id.flFragmentV2, "field 'flFragmentV2' and method 'onClickFab'");
    target.flFragmentV2 = Utils.castView(view, R.id.flFragmentV2, "field 'flFragmentV2'", FrameLayout.class);
    flFragmentV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    // fabOther is a FloatingActionsMenu with no listener attached here.
    target.fabOther = Utils.findRequiredViewAsType(source, R.id.fabOther, "field 'fabOther'", FloatingActionsMenu.class);
    // The four fabs from here on are fields of type FloatingActionButton, the app's custom class,
    // and each forwards to onClickFab.
    view = Utils.findRequiredView(source, R.id.fabChuyenVong, "field 'fabChuyenVong' and method 'onClickFab'");
    target.fabChuyenVong = Utils.castView(view, R.id.fabChuyenVong, "field 'fabChuyenVong'", FloatingActionButton.class);
    fabChuyenVongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabLoaiUV, "field 'fabLoaiUV' and method 'onClickFab'");
    target.fabLoaiUV = Utils.castView(view, R.id.fabLoaiUV, "field 'fabLoaiUV'", FloatingActionButton.class);
    fabLoaiUVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDanhGiaNhanh, "field 'fabDanhGiaNhanh' and method 'onClickFab'");
    target.fabDanhGiaNhanh = Utils.castView(view, R.id.fabDanhGiaNhanh, "field 'fabDanhGiaNhanh'", FloatingActionButton.class);
    fabDanhGiaNhanhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabTuDanhGia, "field 'fabTuDanhGia' and method 'onClickFab'");
    target.fabTuDanhGia = Utils.castView(view, R.id.fabTuDanhGia, "field 'fabTuDanhGia'", FloatingActionButton.class);
    fabTuDanhGiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    target.rbRating = Utils.findRequiredViewAsType(source, R.id.rbRating, "field 'rbRating'", MaterialRatingBar.class);
    target.lnWriteComment = Utils.findRequiredViewAsType(source, R.id.lnWriteComment, "field 'lnWriteComment'", LinearLayout.class);
    target.lnReply = Utils.findRequiredViewAsType(source, R.id.lnReply, "field 'lnReply'", LinearLayout.class);
    target.lnEdit = Utils.findRequiredViewAsType(source, R.id.lnEdit, "field 'lnEdit'", LinearLayout.class);
    target.edtWriteComment = Utils.findRequiredViewAsType(source, R.id.edtWriteComment, "field 'edtWriteComment'", EditText.class);
    // ivWriteComment is the only view with a field on the fragment whose clicks go to onClick
    // rather than onClickFab.
    view = Utils.findRequiredView(source, R.id.ivWriteComment, "field 'ivWriteComment' and method 'onClick'");
    target.ivWriteComment = Utils.castView(view, R.id.ivWriteComment, "field 'ivWriteComment'", ImageView.class);
    ivWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvTagList = Utils.findRequiredViewAsType(source, R.id.rcvTagList, "field 'rcvTagList'", RecyclerView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tvReplyName, "field 'tvReplyName'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tvReplyContent, "field 'tvReplyContent'", TextView.class);
    // From here on the views are bound only for their listeners; the fragment gets no field for
    // them, and only this binding holds a reference.
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view forwards to the same onClick as the comment and cancel views, so onClick also
    // has to dispatch by the clicked view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vClickRate receives taps for the rating area, while rbRating itself gets no listener here.
    view = Utils.findRequiredView(source, R.id.vClickRate, "method 'onClick'");
    vClickRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancelEdit, "method 'onClick'");
    ivCancelEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five fabs from here to the end are listener-only and forward to onClickFab, alongside
    // the bound fabs above.
    view = Utils.findRequiredView(source, R.id.fabGuiEmail, "method 'onClickFab'");
    fabGuiEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabGanThe, "method 'onClickFab'");
    fabGanTheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDanhGia, "method 'onClickFab'");
    fabDanhGiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabBinhLuan, "method 'onClickFab'");
    fabBinhLuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabTaoCongViec, "method 'onClickFab'");
    fabTaoCongViecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab(p0);
      }
    });
  }

  /**
   * Restores the fragment to its unbound state; the CallSuper annotation means any overriding
   * unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    CandidateDetailFragment target = this.target;
    // A second call, or a call on a binding that was never completed, fails here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field nulling so that a call reaching this point is recorded as
    // done, even if a later step throws.
    this.target = null;

    // Every view field the constructor set on the fragment is nulled, so the fragment holds no
    // views after unbind; fragment code that runs later must not use these fields.
    target.avAvatar = null;
    target.vpContent = null;
    target.aplAppbar = null;
    target.tbToolbar = null;
    target.tvName = null;
    target.tvToolbarTitle = null;
    target.tvRate = null;
    target.tabLayout = null;
    target.menuFloatButton = null;
    target.flFragment = null;
    target.menuFloatButtonV2 = null;
    target.flFragmentV2 = null;
    target.fabOther = null;
    target.fabChuyenVong = null;
    target.fabLoaiUV = null;
    target.fabDanhGiaNhanh = null;
    target.fabTuDanhGia = null;
    target.rbRating = null;
    target.lnWriteComment = null;
    target.lnReply = null;
    target.lnEdit = null;
    target.edtWriteComment = null;
    target.ivWriteComment = null;
    target.rcvTagList = null;
    target.tvReplyName = null;
    target.tvReplyContent = null;

    // Each listener is an anonymous class that captures target; replacing it with null stops the
    // views from keeping the fragment reachable. The order matches the order of assignment in the
    // constructor.
    flFragmentView.setOnClickListener(null);
    flFragmentView = null;
    flFragmentV2View.setOnClickListener(null);
    flFragmentV2View = null;
    fabChuyenVongView.setOnClickListener(null);
    fabChuyenVongView = null;
    fabLoaiUVView.setOnClickListener(null);
    fabLoaiUVView = null;
    fabDanhGiaNhanhView.setOnClickListener(null);
    fabDanhGiaNhanhView = null;
    fabTuDanhGiaView.setOnClickListener(null);
    fabTuDanhGiaView = null;
    ivWriteCommentView.setOnClickListener(null);
    ivWriteCommentView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    // clickView is the back button's view, found under R.id.ivBack.
    clickView.setOnClickListener(null);
    clickView = null;
    vClickRateView.setOnClickListener(null);
    vClickRateView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivCancelEditView.setOnClickListener(null);
    ivCancelEditView = null;
    fabGuiEmailView.setOnClickListener(null);
    fabGuiEmailView = null;
    fabGanTheView.setOnClickListener(null);
    fabGanTheView = null;
    fabDanhGiaView.setOnClickListener(null);
    fabDanhGiaView = null;
    fabBinhLuanView.setOnClickListener(null);
    fabBinhLuanView = null;
    // The last listener-only view; once it is cleared, this binding keeps no reference to any view
    // or to the fragment.
    fabTaoCongViecView.setOnClickListener(null);
    fabTaoCongViecView = null;
  }
}
