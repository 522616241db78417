/*
 * Shows one interview schedule. The ids come from the arguments, and a single loading dialog is
 * shown while the presenter is asked for the schedule detail and the council list at the same
 * time. The detail callback fills the header views and then asks for the candidate's evaluation
 * and full record; those results are held in the candidate and dataEvaluationEntity fields. Clicks
 * use that state to open the candidate detail or the rating screen, or to share or open the call
 * link. A successful rating reloads both requests, and a CandidateDeleteEvent on the EventBus
 * closes the screen.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.detailinterview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.line.CustomViewLine;
import vn.com.cyretro.amisrecuitment.entity.calendar.schedulecouncil.DataScheduleCouncil;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduledetail.ScheduleDetailData;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.enums.EScheduleType;
import vn.com.cyretro.amisrecuitment.event.CandidateDeleteEvent;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.adapter.CouncilAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.DetailRateCandidateFragment;

public class DetailInterviewFragment extends BaseFragment<IDetailInterviewPresenter> implements IDetailInterviewView {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.line)
    CustomViewLine line;
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
    @BindView(R.id.tvTitlePosition)
    TextView tvTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.ivAvatar)
    AvatarView ivAvatar;
    @BindView(R.id.rcvCouncil)
    RecyclerView rcvCouncil;
    @BindView(R.id.cvEvaluation)
    CardView cvEvaluation;
    @BindView(R.id.tvRateCandidate)
    TextView tvRateCandidate;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvTitleEvaluation)
    TextView tvTitleEvaluation;
    @BindView(R.id.tvTemplateName)
    TextView tvTemplateName;
    @BindView(R.id.rlAddress)
    RelativeLayout rlAddress;
    @BindView(R.id.rlVideoCall)
    LinearLayout rlVideoCall;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.rlLinkCall)
    RelativeLayout rlLinkCall;
    /**
     * Set by ButterKnife.bind in fragmentGettingStarted and released in onDestroyView; the bound
     * fields are null outside that span.
     */
    Unbinder unbinder;
    /**
     * Created once in initRecyclerViewCouncil, which must run before any council response arrives
     * because that callback calls adapter.setData.
     */
    private CouncilAdapter adapter;
    /**
     * The last schedule item passed to initData; it stays null until the first detail response,
     * and the rating, share and link clicks and the evaluation callback all read it.
     */
    private ScheduleDetailData entity;

    private int idCouncil;
    /**
     * Stays 0 until a detail arrives; the rating click treats 0 on the evaluation entity as "not
     * filled" and falls back to this value.
     */
    private int candidateId = 0;

    private int idDetail;
    /**
     * Starts as an empty entity so initData can store the start and end times before any
     * evaluation response; a non-null response replaces it.
     */
    private DataEvaluationEntity dataEvaluationEntity = new DataEvaluationEntity();
    /**
     * Null until getDetailSuccess runs; the cvCandidate click dereferences it.
     */
    private Candidate candidate;
    /**
     * Fallback recruitment id for the rating screen when candidate is still null.
     */
    private int recruitmentId;
    /**
     * Taken from the last detail item and copied into the evaluation entity, because the
     * evaluation response may lack it.
     */
    private String evaluateTemplateName;
    private String userId;


    @Override
    public IDetailInterviewPresenter getPresenter() {
        // Each call builds a new presenter that shares this fragment's compositeDisposable, so its
        // subscriptions are disposed together with the fragment's.
        return new DetailInterviewPresenter(this, compositeDisposable);
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_detail_interview;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }


    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // Views are bound first because every later step here touches a bound view.
            unbinder = ButterKnife.bind(this, view);
            toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    // The left toolbar action finishes the whole host activity, not only this
                    // fragment.
                    getActivity().finish();
                }

                @Override
                public void actionClickTextRight() {

                }

                @Override
                public void actionClickRight() {

                }

                @Override
                public void actionClickCircle() {

                }
            });
            userId = MISACache.getInstance().getString("USER_ID");
            if (getArguments() != null) {
                // The current field value is the default, so an id already set by newInstance
                // survives a missing key.
                idDetail = getArguments().getInt("ID_SCHEDULE", idDetail);
                idCouncil = getArguments().getInt("ID_COUNCIL", idCouncil);
                recruitmentId = getArguments().getInt("RECRUITMENT_ID", recruitmentId);
            }
            // One dialog covers both requests; whichever callback comes first hides it.
            showDiloagLoading();
            initRecyclerViewCouncil();
            callService();
            // Guarded because EventBus throws when the same subscriber is registered twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Both requests start without waiting on each other, so their callbacks can come back in
     * either order.
     */
    private void callService() {
        try {
            presenter.onGetScheduleDetail(idDetail);
            presenter.onGetScheduleCouncil(idCouncil);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * init du lieu
     */
    private void initData(ScheduleDetailData data) {
        try {
            // Kept in the field so the later evaluation callback and the click handlers can read
            // the same schedule.
            this.entity = data;
            // The toolbar title is the text EScheduleType gives for this item's schedule type.
            toolbar.setTitle(EScheduleType.EXAMINATION.getText(getContext(), entity.getScheduleType()));
            scrollView.setVisibility(data == null ? View.GONE : View.VISIBLE);
            // Both times are cut to HH:mm and put into the calendar_time string, e.g. 09:00 and
            // 10:30 give a range built from those two values.
            String date = getString(R.string.calendar_time, DateTimeUtils.convertDateTime(data.getStartTime(), "HH:mm"),
                    DateTimeUtils.convertDateTime(data.getEndTime(), "HH:mm"));
            tvTime.setText(date);
            // Stored now so the rating screen has the times even if the evaluation response is
            // null.
            dataEvaluationEntity.setStartTime(data.getStartTime());
            dataEvaluationEntity.setEndTime(data.getEndTime());
            // Joins the interview-day text and the dd/MM/yyyy start date with a comma.
            String dates = String.format("%s, %s", DateTimeUtils.getTimeInterview(getContext(), data.getStartTime()),
                    getString(R.string.date_rate, DateTimeUtils.convertDateTime(data.getStartTime(), "dd/MM/yyyy")));
            tvDate.setText(dates);
            tvName.setText(data.getCandidateName());
            tvTitle.setText(data.getTitle());
            tvAddress.setText(data.getAddress());
            tvTemplateName.setText(data.getEvaluateTemplateName());
            ivAvatar.setTextAvatar(data.getCandidateName(), data.getAvatarColor()).setAvatarFromId(data.getAvatar());
            tvRoomName.setText(data.getRoom());
            // isMine 1 shows the evaluation card with an enabled rate button, 2 shows it with a
            // disabled button, and any other value hides the card and its title.
            if (entity.isMine() == 1) {
                cvEvaluation.setVisibility(View.VISIBLE);
                tvRateCandidate.setBackgroundResource(R.drawable.selector_button_login);
                tvRateCandidate.setEnabled(true);
                tvTitleEvaluation.setVisibility(View.VISIBLE);
            } else if (entity.isMine() == 2) {
                cvEvaluation.setVisibility(View.VISIBLE);
                tvRateCandidate.setBackgroundResource(R.drawable.disable_border_button);
                tvRateCandidate.setEnabled(false);
                tvTitleEvaluation.setVisibility(View.VISIBLE);
            } else {
                cvEvaluation.setVisibility(View.GONE);
                tvTitleEvaluation.setVisibility(View.GONE);
            }
            // Schedule type 3 or 4 shows the video-call row and hides the address row; every other
            // type does the reverse, so exactly one of the two is visible.
            rlVideoCall.setVisibility(data.getScheduleType() == 3 || data.getScheduleType() == 4 ? View.VISIBLE : View.GONE);
            rlAddress.setVisibility(data.getScheduleType() == 3 || data.getScheduleType() == 4 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khoi tao recyclerView
     */
    private void initRecyclerViewCouncil() {
        try {
            rcvCouncil.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvCouncil.setHasFixedSize(true);
            adapter = new CouncilAdapter(getContext());
            rcvCouncil.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onSuccessGetScheduleDetail(List<ScheduleDetailData> data) {
        try {
            hideDialogLoading();
            for (ScheduleDetailData entity : data) {
                initData(entity);
                // Set before the evaluation request so onSuccessCandidateEvaluation can copy it
                // onto the entity.
                candidateId = entity.getCandidateID();
                presenter.getCandidateEvaluation(entity.getCandidateID());
                presenter.onGetDetailCandidate(entity.getCandidateID());
                evaluateTemplateName = MISACommon.getStringData(entity.getEvaluateTemplateName());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessGetScheduleCouncil(DataScheduleCouncil data) {
        try {
            hideDialogLoading();
            // Replaces the council rows with the response list; the same adapter is then set on
            // the list again.
            adapter.setData(data.getData());
            rcvCouncil.setAdapter(adapter);


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Closes this screen when the candidate detail reports back
     */
    private CandidateDetailFragment.CallBackCandidate callBackCandidate = () -> {
        try {
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };
    /**
     * Handed to the rating screen; after a rating it reruns both loads without the dialog, and the
     * detail callback then refetches the evaluation.
     */
    private DetailRateCandidateFragment.CallbackSuccessRate callbackSuccessRate = new DetailRateCandidateFragment.CallbackSuccessRate() {
        @Override
        public void callBackSuccessRate() {
            try {
                presenter.onGetScheduleDetail(idDetail);
                presenter.onGetScheduleCouncil(idCouncil);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };

    @Subscribe
    public void callBackCandidate(CandidateDeleteEvent event) {
        try {
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public DetailInterviewFragment() {
    }


    /**
     * The ids are also stored in the arguments Bundle, so a recreated instance gets them back.
     */
    public static DetailInterviewFragment newInstance(int idSchedule, int idCouncil, int recruitmentId) {
        DetailInterviewFragment fragment = new DetailInterviewFragment();
        Bundle args = new Bundle();
        args.putInt("ID_SCHEDULE", idSchedule);
        args.putInt("ID_COUNCIL", idCouncil);
        args.putInt("RECRUITMENT_ID", recruitmentId);
        fragment.setArguments(args);
        // The fields are also set directly, so the ids are ready before fragmentGettingStarted
        // reads the same values back from the arguments.
        fragment.idDetail = idSchedule;
        fragment.idCouncil = idCouncil;
        fragment.recruitmentId = recruitmentId;
        return fragment;

    }

    @Override
    public void reloadData() {
        try {
            callService();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onFailed() {
        try {
            hideDialogLoading();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void errorData() {
        try {
            hideDialogLoading();
            showToastError(getString(R.string.error_data));
            popFragment();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void getDetailSuccess(Candidate entity) {
        try {
            hideDialogLoading();
            // Kept for the cvCandidate click and as the recruitment id source for the rating
            // screen.
            candidate = entity;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSuccessCandidateEvaluation(DataEvaluationEntity data) {
        try {
            hideDialogLoading();
            if (data != null) {
                dataEvaluationEntity = data;
            }
            dataEvaluationEntity.setEvaluationTemplateName(evaluateTemplateName);
            dataEvaluationEntity.setCandidateID(candidateId);
            dataEvaluationEntity.setStartTime(entity.getStartTime());
            dataEvaluationEntity.setEndTime(entity.getEndTime());


        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering mirrors the registration in fragmentGettingStarted, so no delete event
        // reaches a fragment whose views are cleared.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.tvRateCandidate, R.id.cvCandidate, R.id.rlShare, R.id.rlLinkCall})
    public void onClickView(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                case R.id.cvCandidate:
                    try {
                        // The recruitment id of this screen is copied onto the candidate before it
                        // is handed to the candidate detail, which opens in its own activity.
                        candidate.setRecruitmentID(recruitmentId);
                        AloneFragmentActivity.with(getContext())
                                .parameters(CandidateDetailFragment.newBundle(candidate, null))
                                .start(CandidateDetailFragment.class);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case R.id.tvRateCandidate:
                    // Only fields the evaluation response left empty are filled: a candidate id of
                    // 0, an empty template name, an evaluationCandidateID of 0 and a recruitmentID
                    // of 0. For example, recruitmentID 0 with candidate still null takes the id
                    // from the arguments.
                    if (dataEvaluationEntity.getCandidateID() == 0) {
                        dataEvaluationEntity.setCandidateID(candidateId);
                    }
                    if (!MISACommon.isNullOrEmpty(dataEvaluationEntity.getEvaluationTemplateName())) {

                    } else {
                        dataEvaluationEntity.setEvaluationTemplateName(evaluateTemplateName);
                    }
                    if (dataEvaluationEntity.getEvaluationCandidateID() == 0) {
                        dataEvaluationEntity.setEvaluationCandidateID(entity.getEvaluationCandidateID());
                    }
                    if (dataEvaluationEntity.getRecruitmentID() == 0) {
                        dataEvaluationEntity.setRecruitmentID(candidate != null ? candidate.getRecruitmentID() : recruitmentId);
                    }

                    // The callback lets the rating screen trigger a reload here once a rating
                    // succeeds.
                    DetailRateCandidateFragment evaluationFragment = DetailRateCandidateFragment.newInstance(dataEvaluationEntity, true, false, callbackSuccessRate);

                    // The class's simple name is used as the fragment tag.
                    addFragment(evaluationFragment, true, DetailRateCandidateFragment.class.getSimpleName());
                    break;
                case R.id.rlShare:
                    // Sends the online call link as plain text through the system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, entity.getLinkCallOnline());
                    startActivity(Intent.createChooser(sendIntent, "Chia sẻ link"));
                    break;
                case R.id.rlLinkCall:
                    // Opens the call link with whatever app handles an ACTION_VIEW of that Uri.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getLinkCallOnline())));
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
