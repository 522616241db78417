/*
 * Shows one fragment chosen by the "DIRECTIONAL_ACTIVITY" string extra, which is converted to an
 * EDirectionalActivity constant. Each constant's case reads its own extras, keyed by the public
 * constants below, and passes them to that fragment's factory or constructor before handing the
 * fragment to replaceFragment. The activity registers with EventBus during start-up and
 * unregisters in onDestroy; while registered, each ShowCoverFrameEvent shows or hides the flCover
 * overlay. Start-up exceptions are reported through MISACommon.handleException, leaving the
 * container empty.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.overview.reportchanel.ChannelEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.enums.EDirectionalActivity;
import vn.com.cyretro.amisrecuitment.event.ShowCoverFrameEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview.DetailInterviewFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate.ERoundType;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.listcandidate.ListCandidateFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.listrecruitment.ListRecruitmentFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.OverviewEmailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.RequestEvaluationFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.RecruitmentDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.user.UserFragment;

public class DirectionalActivity extends BaseActivity {


    @BindView(R.id.frmContainer)
    FrameLayout frmContainer;
    @BindView(R.id.flCover)
    FrameLayout flCover;
    private boolean isChangeLanguage = false;

    /**
     * Intent extra keys that callers set; each switch case below reads only the subset its
     * fragment needs.
     */
    public static final String SELECTED_TAB = "SELECTED_TAB";
    public static final String LIST_CANDIDATE_SOURCE = "LIST_CANDIDATE_SOURCE";
    public static final String CURRENT_FILTER_CANDIDATE = "CURRENT_FILTER_CANDIDATE";
    public static final String CURRENT_FILTER_RECRUITMENT = "CURRENT_FILTER_RECRUITMENT";
    public static final String START_DATE_CANDIDATE = "START_DATE_CANDIDATE";
    public static final String RECRUITMENT_ID = "RECRUITMENT_ID";
    public static final String CANDIDATE_ID = "CANDIDATE_ID";
    public static final String ID_DETAIL_RECRUITMENT = "ID_DETAIL_RECRUITMENT";
    public static final String TITLE_DETAIL_RECRUITMENT = "TITLE_DETAIL_RECRUITMENT";
    public static final String URL_DETAIL_RECRUITMENT = "URL_DETAIL_RECRUITMENT";
    public static final String IS_SOURCE = "IS_SOURCE";
    public static final String IS_RATIO = "IS_RATIO";
    public static final String IS_RECRUITED = "IS_RECRUITED";
    public static final String IS_NEED_RECRUIT = "IS_NEED_RECRUIT";
    public static final String END_DATE_CANDIDATE = "END_DATE_CANDIDATE";
    public static final String ID_DETAIL_CALENDAR = "ID_DETAIL_CALENDAR";
    public static final String ID_CANDIDATE_SCHEDULE = "ID_CANDIDATE_SCHEDULE";




    //region override:

    @Override
    public void activityGettingStarted() {
        //resize layout when keyboard is shown
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ButterKnife.bind(this);
            // Registration comes after binding so flCover is already assigned when
            // onShowCoverFrameEvent first runs.
            EventBus.getDefault().register(this);
            Intent intent = getIntent();
            if (intent != null) {
                // valueOf throws NullPointerException when the extra is absent and
                // IllegalArgumentException when it names no constant; both end in the catch at the
                // bottom.
                EDirectionalActivity typeDirectional = EDirectionalActivity.valueOf(intent.getStringExtra("DIRECTIONAL_ACTIVITY"));
                // A constant without a case here adds no fragment, leaving the container empty.
                switch (typeDirectional) {
                    case DETAIL_CALENDAR:
                        // Missing int extras fall back to 0 for the calendar ID, schedule ID and
                        // recruitment ID.
                        replaceFragment(DetailInterviewFragment.newInstance(intent.getIntExtra(ID_DETAIL_CALENDAR, 0),
                                intent.getIntExtra(ID_CANDIDATE_SCHEDULE,0),
                                intent.getIntExtra(RECRUITMENT_ID,0)), DetailInterviewFragment.class.getSimpleName());
                        break;
                    case INFO_USER:
                        replaceFragment(UserFragment.newInstance(), UserFragment.class.getSimpleName());
                        break;
                    case DETAIL_RECRUITMENT:
                        // The title and URL are null when those extras are absent.
                        replaceFragment(RecruitmentDetailFragment.newInstance(
                                intent.getIntExtra(ID_DETAIL_RECRUITMENT,0),
                                intent.getStringExtra(TITLE_DETAIL_RECRUITMENT),
                                intent.getStringExtra(URL_DETAIL_RECRUITMENT)), RecruitmentDetailFragment.class.getSimpleName());
                        break;
                    case EMAIL:
                        replaceFragment(OverviewEmailFragment.newInstance(), OverviewEmailFragment.class.getSimpleName());
                        break;
                    case REQUEST_EVALUATION:
                        replaceFragment(RequestEvaluationFragment.newInstance(), RequestEvaluationFragment.class.getSimpleName());
                        break;
                    case CANDIDATE_DETAIL:
                        // Only the candidate and recruitment IDs are filled in; the tab index
                        // defaults to 0 when SELECTED_TAB is missing.
                        Candidate candidate = new Candidate();
                        candidate.setCandidateID(intent.getIntExtra(CANDIDATE_ID,0));
                        candidate.setRecruitmentID(intent.getIntExtra(RECRUITMENT_ID,0));
                        Bundle bundle = CandidateDetailFragment.newBundle(candidate,null,intent.getIntExtra(SELECTED_TAB,0));
                        CandidateDetailFragment nextFragment = new CandidateDetailFragment();
                        nextFragment.setArguments(bundle);
                        replaceFragment(nextFragment,CandidateDetailFragment.class.getSimpleName());
                        break;
                    case NEW_CANDIDATE:
                        // The anonymous TypeToken subclass keeps the generic type
                        // ArrayList<ChannelEntity>, which erasure would otherwise lose, so the
                        // JSON list can be converted to typed elements.
                        Type type = new TypeToken<ArrayList<ChannelEntity>>() {
                        }.getType();
                        ArrayList<ChannelEntity> listSource = MISACommon.convertJsonToList(intent.getStringExtra(LIST_CANDIDATE_SOURCE), type);
                        // The filter defaults to ERoundType.Recruitment's value, the three flags
                        // default to false, and either date is null when its extra is absent.
                        replaceFragment(new ListCandidateFragment(
                                intent.getBooleanExtra(IS_RECRUITED,false),
                                intent.getBooleanExtra(IS_RATIO,false),
                                intent.getBooleanExtra(IS_SOURCE,false),
                                intent.getIntExtra(CURRENT_FILTER_CANDIDATE, ERoundType.Recruitment.getValue()),
                                intent.getStringExtra(START_DATE_CANDIDATE),
                                intent.getStringExtra(END_DATE_CANDIDATE),
                                listSource), ListCandidateFragment.class.getSimpleName());

                        break;
                    case DETAIL_RECRUITMENT_MAIN:
                        // The factory lives on the Kotlin companion object, so Java reaches it
                        // through Companion; IS_NEED_RECRUIT defaults to false.
                        replaceFragment(ListRecruitmentFragment.Companion.newInstance(intent.getBooleanExtra(IS_NEED_RECRUIT,false)), ListRecruitmentFragment.class.getSimpleName());
                        break;

                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call during start-up; without it the bus keeps a reference to
        // the destroyed activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getFormID() {
        return R.layout.activity_none;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return null;
    }
    //endregion

//region Event

    @Subscribe
    public void onShowCoverFrameEvent(ShowCoverFrameEvent event) {
        // A null event is ignored, leaving the overlay as it was.
        if (event == null) return;
        // true makes the overlay visible; false uses GONE, which also removes it from layout
        // rather than only hiding it.
        flCover.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
    }
    //endregion
}
