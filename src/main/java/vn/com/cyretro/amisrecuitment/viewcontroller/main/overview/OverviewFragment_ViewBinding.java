/*
 * Connects OverviewFragment's view fields to the inflated overview layout and routes four
 * clickable rows to fragment methods. The constructor fills every field in one pass and keeps the
 * four clickable views in fields of its own. unbind undoes this: it nulls each fragment field,
 * detaches those four listeners and drops the target. Every lookup is required, so one missing id
 * or mismatched view type stops the whole binding with an exception. unbind may run once per
 * binding; a second call throws.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.viewpager.WrapContentViewPager;

public class OverviewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a repeat call is detected.
   */
  private OverviewFragment target;

  /**
   * This field and the next three hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View interviewScheduleView;

  private View requestEvaluationView;

  private View emailView;

  private View dropDownView;

  /**
   * Must run on the main thread after the layout is inflated. source is the root the ids are
   * searched under, and fragment receives the views.
   */
  @UiThread
  public OverviewFragment_ViewBinding(final OverviewFragment fragment, View source) {
    this.target = fragment;

    // Reused for each clickable row, because the same view object serves both as the field value
    // and as the owner of the listener.
    View view;
    // Throws if the id is absent under source or the view is not of the given class. The quoted
    // text names the field in that exception's message.
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolbar.class);
    fragment.swSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swSwipeRefreshLayout, "field 'swSwipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.tvInterViewScheduleNumber = Utils.findRequiredViewAsType(source, R.id.tvInterViewScheduleNumber, "field 'tvInterViewScheduleNumber'", TextView.class);
    fragment.tvRequestEvaluationNumber = Utils.findRequiredViewAsType(source, R.id.tvRequestEvaluationNumber, "field 'tvRequestEvaluationNumber'", TextView.class);
    fragment.tvEmailNumber = Utils.findRequiredViewAsType(source, R.id.tvEmailNumber, "field 'tvEmailNumber'", TextView.class);
    fragment.tvRecruitmentAmount = Utils.findRequiredViewAsType(source, R.id.tvRecruitmentAmount, "field 'tvRecruitmentAmount'", TextView.class);
    fragment.tvRecruitmentNeeded = Utils.findRequiredViewAsType(source, R.id.tvRecruitmentNeeded, "field 'tvRecruitmentNeeded'", TextView.class);
    fragment.tvRecruited = Utils.findRequiredViewAsType(source, R.id.tvRecruited, "field 'tvRecruited'", TextView.class);
    fragment.rcvNewCandidate = Utils.findRequiredViewAsType(source, R.id.rcvNewCandidate, "field 'rcvNewCandidate'", RecyclerView.class);
    // Each clickable row follows the same steps: find it as a plain view, cast it for the field,
    // store it for unbind, then give it a listener. The message names both the field and the
    // handler method.
    view = Utils.findRequiredView(source, R.id.rlInterviewSchedule, "field 'rlInterviewSchedule' and method 'onClickInterviewSchedule'");
    fragment.rlInterviewSchedule = Utils.castView(view, R.id.rlInterviewSchedule, "field 'rlInterviewSchedule'", RelativeLayout.class);
    interviewScheduleView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread's next
    // posted task runs, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the fragment parameter directly, so it does not depend on the
        // target field.
        fragment.onClickInterviewSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRequestEvaluation, "field 'rlRequestEvaluation' and method 'onClickRequestEvaluation'");
    fragment.rlRequestEvaluation = Utils.castView(view, R.id.rlRequestEvaluation, "field 'rlRequestEvaluation'", RelativeLayout.class);
    requestEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickRequestEvaluation();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEmail, "field 'rlEmail' and method 'onClickEmail'");
    fragment.rlEmail = Utils.castView(view, R.id.rlEmail, "field 'rlEmail'", RelativeLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickEmail();
      }
    });
    fragment.tvCountCandidate = Utils.findRequiredViewAsType(source, R.id.tvCountCandidate, "field 'tvCountCandidate'", TextView.class);
    // ivDropDown gets no listener of its own here; only rlDropDown does.
    fragment.ivDropDown = Utils.findRequiredViewAsType(source, R.id.ivDropDown, "field 'ivDropDown'", AppCompatImageView.class);
    // Unlike the other three rows, this handler receives the clicked view itself.
    view = Utils.findRequiredView(source, R.id.rlDropDown, "field 'rlDropDown' and method 'onClickView'");
    fragment.rlDropDown = Utils.castView(view, R.id.rlDropDown, "field 'rlDropDown'", LinearLayout.class);
    dropDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickView(p0);
      }
    });
    fragment.ivBackgroundHeader = Utils.findRequiredViewAsType(source, R.id.ivBackgroundHeader, "field 'ivBackgroundHeader'", ImageView.class);
    fragment.ivNav1 = Utils.findRequiredViewAsType(source, R.id.ivNav1, "field 'ivNav1'", AppCompatImageView.class);
    fragment.ivNav2 = Utils.findRequiredViewAsType(source, R.id.ivNav2, "field 'ivNav2'", AppCompatImageView.class);
    fragment.ivNav3 = Utils.findRequiredViewAsType(source, R.id.ivNav3, "field 'ivNav3'", AppCompatImageView.class);
    fragment.cvGeneralInfo = Utils.findRequiredViewAsType(source, R.id.cvGeneralInfo, "field 'cvGeneralInfo'", CardView.class);
    fragment.cvRecruitmentInfo = Utils.findRequiredViewAsType(source, R.id.cvRecruitmentInfo, "field 'cvRecruitmentInfo'", CardView.class);
    // This id comes from the vn.com.cyretro.misapoint R class, not this app's R. It must still
    // resolve to a CustomImageView under source.
    fragment.ivNoData = Utils.findRequiredViewAsType(source, vn.com.cyretro.misapoint.R.id.ivNoData, "field 'ivNoData'", CustomImageView.class);
    fragment.vNoData = Utils.findRequiredViewAsType(source, R.id.vNoData, "field 'vNoData'", LinearLayout.class);
    fragment.cvNewCandidate = Utils.findRequiredViewAsType(source, R.id.cvNewCandidate, "field 'cvNewCandidate'", CardView.class);
    fragment.rcvRecruitmentEfficiency = Utils.findRequiredViewAsType(source, R.id.rcvRecruitmentEfficiency, "field 'rcvRecruitmentEfficiency'", RecyclerView.class);
    fragment.nsvOverview = Utils.findRequiredViewAsType(source, R.id.nsvOverview, "field 'nsvOverview'", NestedScrollView.class);
    // PieChart comes from MPAndroidChart and is bound like any other view.
    fragment.pcCandidateResource = Utils.findRequiredViewAsType(source, R.id.pcCandidateResource, "field 'pcCandidateResource'", PieChart.class);
    fragment.rvCandidateResourceLeft = Utils.findRequiredViewAsType(source, R.id.rvCandidateResourceLeft, "field 'rvCandidateResourceLeft'", RecyclerView.class);
    // Three filters are bound in the same form, each a select layout paired with a value text
    // view: candidate resource, recruitment efficiency and ratio candidate, in that order.
    fragment.lnFilterCandidateResourceSelect = Utils.findRequiredViewAsType(source, R.id.lnFilterCandidateResourceSelect, "field 'lnFilterCandidateResourceSelect'", LinearLayout.class);
    fragment.tvFilterCandidateResourceValue = Utils.findRequiredViewAsType(source, R.id.tvFilterCandidateResourceValue, "field 'tvFilterCandidateResourceValue'", TextView.class);
    fragment.lnFilterRecruitmentEfficiencySelect = Utils.findRequiredViewAsType(source, R.id.lnFilterRecruitmentEfficiencySelect, "field 'lnFilterRecruitmentEfficiencySelect'", LinearLayout.class);
    fragment.tvFilterRecruitmentEfficiencyValue = Utils.findRequiredViewAsType(source, R.id.tvFilterRecruitmentEfficiencyValue, "field 'tvFilterRecruitmentEfficiencyValue'", TextView.class);
    fragment.lnFilterRatioCandidateSelect = Utils.findRequiredViewAsType(source, R.id.lnFilterRatioCandidateSelect, "field 'lnFilterRatioCandidateSelect'", LinearLayout.class);
    fragment.tvFilterRatioCandidateValue = Utils.findRequiredViewAsType(source, R.id.tvFilterRatioCandidateValue, "field 'tvFilterRatioCandidateValue'", TextView.class);
    // The efficiency, conversion and channel sections each bind four views in the same order: a
    // filter layout, a no-data image, a no-data container and the section card.
    fragment.lnFilterRecruitmentEfficiency = Utils.findRequiredViewAsType(source, R.id.lnFilterRecruitmentEfficiency, "field 'lnFilterRecruitmentEfficiency'", LinearLayout.class);
    fragment.ivNoDataEfficiency = Utils.findRequiredViewAsType(source, R.id.ivNoDataEfficiency, "field 'ivNoDataEfficiency'", CustomImageView.class);
    fragment.vNoDataEfficiency = Utils.findRequiredViewAsType(source, R.id.vNoDataEfficiency, "field 'vNoDataEfficiency'", LinearLayout.class);
    fragment.cvRecruitmentEfficiency = Utils.findRequiredViewAsType(source, R.id.cvRecruitmentEfficiency, "field 'cvRecruitmentEfficiency'", CardView.class);
    fragment.lnFilterRatioCandidate = Utils.findRequiredViewAsType(source, R.id.lnFilterRatioCandidate, "field 'lnFilterRatioCandidate'", LinearLayout.class);
    fragment.ivNoDataConversion = Utils.findRequiredViewAsType(source, R.id.ivNoDataConversion, "field 'ivNoDataConversion'", CustomImageView.class);
    fragment.vNoDataConversion = Utils.findRequiredViewAsType(source, R.id.vNoDataConversion, "field 'vNoDataConversion'", LinearLayout.class);
    fragment.cvRatioCandidate = Utils.findRequiredViewAsType(source, R.id.cvRatioCandidate, "field 'cvRatioCandidate'", CardView.class);
    fragment.lnFilterCandidateResource = Utils.findRequiredViewAsType(source, R.id.lnFilterCandidateResource, "field 'lnFilterCandidateResource'", LinearLayout.class);
    fragment.ivNoDataChannel = Utils.findRequiredViewAsType(source, R.id.ivNoDataChannel, "field 'ivNoDataChannel'", CustomImageView.class);
    fragment.vNoDataChannel = Utils.findRequiredViewAsType(source, R.id.vNoDataChannel, "field 'vNoDataChannel'", LinearLayout.class);
    fragment.cvCandidateResource = Utils.findRequiredViewAsType(source, R.id.cvCandidateResource, "field 'cvCandidateResource'", CardView.class);
    fragment.lnEfficiency = Utils.findRequiredViewAsType(source, R.id.lnEfficiency, "field 'lnEfficiency'", LinearLayout.class);
    fragment.lnChannel = Utils.findRequiredViewAsType(source, R.id.lnChannel, "field 'lnChannel'", LinearLayout.class);
    // vpRatio and tlTabRatio are bound separately; nothing here links the tabs to the pager.
    fragment.vpRatio = Utils.findRequiredViewAsType(source, R.id.vpRatio, "field 'vpRatio'", WrapContentViewPager.class);
    fragment.tlTabRatio = Utils.findRequiredViewAsType(source, R.id.tlTabRatio, "field 'tlTabRatio'", TabLayout.class);
    fragment.lnRecruiting = Utils.findRequiredViewAsType(source, R.id.lnRecruiting, "field 'lnRecruiting'", LinearLayout.class);
    fragment.lnNeedToRecruit = Utils.findRequiredViewAsType(source, R.id.lnNeedToRecruit, "field 'lnNeedToRecruit'", LinearLayout.class);
    // The last three layouts are plain fields. Only the four rows above get click handlers from
    // this binding.
    fragment.lnHired = Utils.findRequiredViewAsType(source, R.id.lnHired, "field 'lnHired'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and nulled before anything is cleared, so a repeat call fails at the
    // check instead of running the clearing again on null fields.
    OverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no views from this layout. Any
    // fragment code that runs after unbind sees null in these fields.
    target.toolbar = null;
    target.swSwipeRefreshLayout = null;
    target.tvInterViewScheduleNumber = null;
    target.tvRequestEvaluationNumber = null;
    target.tvEmailNumber = null;
    target.tvRecruitmentAmount = null;
    target.tvRecruitmentNeeded = null;
    target.tvRecruited = null;
    target.rcvNewCandidate = null;
    target.rlInterviewSchedule = null;
    target.rlRequestEvaluation = null;
    target.rlEmail = null;
    target.tvCountCandidate = null;
    target.ivDropDown = null;
    target.rlDropDown = null;
    target.ivBackgroundHeader = null;
    target.ivNav1 = null;
    target.ivNav2 = null;
    target.ivNav3 = null;
    target.cvGeneralInfo = null;
    target.cvRecruitmentInfo = null;
    target.ivNoData = null;
    target.vNoData = null;
    target.cvNewCandidate = null;
    target.rcvRecruitmentEfficiency = null;
    target.nsvOverview = null;
    target.pcCandidateResource = null;
    target.rvCandidateResourceLeft = null;
    target.lnFilterCandidateResourceSelect = null;
    target.tvFilterCandidateResourceValue = null;
    target.lnFilterRecruitmentEfficiencySelect = null;
    target.tvFilterRecruitmentEfficiencyValue = null;
    target.lnFilterRatioCandidateSelect = null;
    target.tvFilterRatioCandidateValue = null;
    target.lnFilterRecruitmentEfficiency = null;
    target.ivNoDataEfficiency = null;
    target.vNoDataEfficiency = null;
    target.cvRecruitmentEfficiency = null;
    target.lnFilterRatioCandidate = null;
    target.ivNoDataConversion = null;
    target.vNoDataConversion = null;
    target.cvRatioCandidate = null;
    target.lnFilterCandidateResource = null;
    target.ivNoDataChannel = null;
    target.vNoDataChannel = null;
    target.cvCandidateResource = null;
    target.lnEfficiency = null;
    target.lnChannel = null;
    target.vpRatio = null;
    target.tlTabRatio = null;
    target.lnRecruiting = null;
    target.lnNeedToRecruit = null;
    target.lnHired = null;

    // Each anonymous listener holds the fragment, so removing it cuts the link from the view back
    // to the fragment before the stored view is dropped.
    interviewScheduleView.setOnClickListener(null);
    // With its listener gone, the stored view is released as well. After unbind this object holds
    // no views and no fragment.
    interviewScheduleView = null;
    requestEvaluationView.setOnClickListener(null);
    requestEvaluationView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    dropDownView.setOnClickListener(null);
    dropDownView = null;
  }
}
