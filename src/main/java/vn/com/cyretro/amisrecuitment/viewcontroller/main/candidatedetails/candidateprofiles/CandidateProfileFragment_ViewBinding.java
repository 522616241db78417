/*
 * Looks up each view the candidate profile fragment uses in the inflated source view and stores it
 * in the fragment's fields, with Utils throwing if any id is missing or holds a view of the wrong
 * class. Three rows (phone, email and profile) also get a debouncing click listener that forwards
 * to the fragment's onClick. Their views are kept in fields here so the listeners can be removed
 * later. unbind reverses the constructor: it nulls every field it set on the fragment, then
 * detaches the three listeners. It may run only once per binding, since a second call finds target
 * null and throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;

import vn.com.cyretro.amisrecuitment.R;

public class CandidateProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  private CandidateProfileFragment target;

  /**
   * Kept only so unbind can remove the phone row's click listener; the email and profile fields
   * below serve the same purpose for their rows.
   */
  private View rlPhoneClickView;

  private View rlEmailClickView;

  private View rlProfileClickView;

  @UiThread
  public CandidateProfileFragment_ViewBinding(final CandidateProfileFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable rows: fetched once, cast into the fragment field,
    // remembered for unbind, then given a listener.
    View view;
    target.swRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swRefreshLayout, "field 'swRefreshLayout'", SwipeRefreshLayout.class);
    target.tvDocumentType = Utils.findRequiredViewAsType(source, R.id.tvDocumentType, "field 'tvDocumentType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvApplyPlatform = Utils.findRequiredViewAsType(source, R.id.tvApplyPlatform, "field 'tvApplyPlatform'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvFaceBook = Utils.findRequiredViewAsType(source, R.id.tvFaceBook, "field 'tvFaceBook'", TextView.class);
    // The description names both the field and the onClick method, so the error for a missing
    // rlPhone id also mentions the click handler that depends on it.
    view = Utils.findRequiredView(source, R.id.rlPhone, "field 'rlPhone' and method 'onClick'");
    target.rlPhone = Utils.castView(view, R.id.rlPhone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the row
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same onClick, so the fragment has to tell them apart by the view
        // passed in as p0.
        target.onClick(p0);
      }
    });
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rlEmail, "field 'rlEmail' and method 'onClick'");
    target.rlEmail = Utils.castView(view, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    rlEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFacebook = Utils.findRequiredViewAsType(source, R.id.rlFacebook, "field 'rlFacebook'", RelativeLayout.class);
    target.tvTitleTags = Utils.findRequiredViewAsType(source, R.id.tvTitleTags, "field 'tvTitleTags'", TextView.class);
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tvTitleInfo, "field 'tvTitleInfo'", TextView.class);
    target.flTag = Utils.findRequiredViewAsType(source, R.id.flTag, "field 'flTag'", FlexboxLayout.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlProfile, "field 'rlProfile' and method 'onClick'");
    target.rlProfile = Utils.castView(view, R.id.rlProfile, "field 'rlProfile'", RelativeLayout.class);
    rlProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.ivEmail, "field 'ivEmail'", AppCompatImageView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", AppCompatImageView.class);
    target.ivSkype = Utils.findRequiredViewAsType(source, R.id.ivSkype, "field 'ivSkype'", AppCompatImageView.class);
    target.tvSkype = Utils.findRequiredViewAsType(source, R.id.tvSkype, "field 'tvSkype'", TextView.class);
    target.rlSkype = Utils.findRequiredViewAsType(source, R.id.rlSkype, "field 'rlSkype'", RelativeLayout.class);
    target.ivFaceBook = Utils.findRequiredViewAsType(source, R.id.ivFaceBook, "field 'ivFaceBook'", AppCompatImageView.class);
    target.ivZalo = Utils.findRequiredViewAsType(source, R.id.ivZalo, "field 'ivZalo'", AppCompatImageView.class);
    target.tvZalo = Utils.findRequiredViewAsType(source, R.id.tvZalo, "field 'tvZalo'", TextView.class);
    target.rlZalo = Utils.findRequiredViewAsType(source, R.id.rlZalo, "field 'rlZalo'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", AppCompatImageView.class);
    target.ivVideoSkype = Utils.findRequiredViewAsType(source, R.id.ivVideoSkype, "field 'ivVideoSkype'", AppCompatImageView.class);
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", AppCompatImageView.class);
    target.ivLinkZalo = Utils.findRequiredViewAsType(source, R.id.ivLinkZalo, "field 'ivLinkZalo'", AppCompatImageView.class);
    target.tvAcademicLevel = Utils.findRequiredViewAsType(source, R.id.tvAcademicLevel, "field 'tvAcademicLevel'", TextView.class);
    target.tvDegreeTraining = Utils.findRequiredViewAsType(source, R.id.tvDegreeTraining, "field 'tvDegreeTraining'", TextView.class);
    target.lnDegreeTraining = Utils.findRequiredViewAsType(source, R.id.lnDegreeTraining, "field 'lnDegreeTraining'", LinearLayout.class);
    target.tvTrainingPlaces = Utils.findRequiredViewAsType(source, R.id.tvTrainingPlaces, "field 'tvTrainingPlaces'", TextView.class);
    target.lnTrainingPlaces = Utils.findRequiredViewAsType(source, R.id.lnTrainingPlaces, "field 'lnTrainingPlaces'", LinearLayout.class);
    target.tvSpecialized = Utils.findRequiredViewAsType(source, R.id.tvSpecialized, "field 'tvSpecialized'", TextView.class);
    target.lnSpecialized = Utils.findRequiredViewAsType(source, R.id.lnSpecialized, "field 'lnSpecialized'", LinearLayout.class);
    target.tvTheCompanyWorkedBefore = Utils.findRequiredViewAsType(source, R.id.tvTheCompanyWorkedBefore, "field 'tvTheCompanyWorkedBefore'", TextView.class);
    target.lnTheCompanyWorkedBefore = Utils.findRequiredViewAsType(source, R.id.lnTheCompanyWorkedBefore, "field 'lnTheCompanyWorkedBefore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local first so this.target can be nulled before the fields are
    // cleared, which makes any second unbind throw IllegalStateException.
    CandidateProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references into the old view hierarchy, so these fields
    // must not be used until a new binding fills them again.
    target.swRefreshLayout = null;
    target.tvDocumentType = null;
    target.tvName = null;
    target.tvApplyPlatform = null;
    target.rvHistory = null;
    target.tvPhoneNumber = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.tvFaceBook = null;
    target.rlPhone = null;
    target.rlAddress = null;
    target.rlEmail = null;
    target.rlFacebook = null;
    target.tvTitleTags = null;
    target.tvTitleInfo = null;
    target.flTag = null;
    target.lnContent = null;
    target.rlProfile = null;
    target.ivEmail = null;
    target.ivAddress = null;
    target.ivSkype = null;
    target.tvSkype = null;
    target.rlSkype = null;
    target.ivFaceBook = null;
    target.ivZalo = null;
    target.tvZalo = null;
    target.rlZalo = null;
    target.ivPhone = null;
    target.ivVideoSkype = null;
    target.ivLink = null;
    target.ivLinkZalo = null;
    target.tvAcademicLevel = null;
    target.tvDegreeTraining = null;
    target.lnDegreeTraining = null;
    target.tvTrainingPlaces = null;
    target.lnTrainingPlaces = null;
    target.tvSpecialized = null;
    target.lnSpecialized = null;
    target.tvTheCompanyWorkedBefore = null;
    target.lnTheCompanyWorkedBefore = null;

    // The listeners are removed through the views remembered here because the matching fragment
    // fields were cleared above. Each anonymous listener holds the fragment, so leaving it set
    // would keep the fragment reachable from the view.
    rlPhoneClickView.setOnClickListener(null);
    rlPhoneClickView = null;
    rlEmailClickView.setOnClickListener(null);
    rlEmailClickView = null;
    rlProfileClickView.setOnClickListener(null);
    rlProfileClickView = null;
  }
}
