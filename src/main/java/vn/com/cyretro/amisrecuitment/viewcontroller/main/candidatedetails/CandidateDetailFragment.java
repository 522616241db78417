/*
 * Runs the detail screen for one recruitment candidate: a collapsing header with avatar and name,
 * four pager tabs (profile, email, evaluation, comments), floating action menus whose icon and
 * action follow the selected tab, and a comment composer with @-mention suggestions. The arguments
 * carry the candidate and an optional round list as Gson JSON; getDataBundle decodes them into
 * mCandidate and the presenter, then loadData asks the presenter for detail, rating, rounds and
 * tab counts, and the overridden view callbacks below apply the results. When the candidate
 * arrives without a recruitment ID, the pager is built only after getDetailSuccess supplies one.
 * The composer keeps listMentionTemp, a list of mention ranges, in step with the EditText through
 * shiftMentions and a debounced TextWatcher, while replyComment and editComment decide what the
 * send icon does. EventBus subscriptions are registered in fragmentGettingStarted and dropped in
 * onDestroyView.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.TagEditTextSpan;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.dialog.DialogLogout;
import vn.com.cyretro.amisrecuitment.customview.floatingaction.FloatingActionButton;
import vn.com.cyretro.amisrecuitment.customview.floatingaction.FloatingActionsMenu;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentEvaluationResponse;
import vn.com.cyretro.amisrecuitment.entity.RecruitmentResponse;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateApplyHistoryEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateEvaluationEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateSummaryResponse;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;
import vn.com.cyretro.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.enums.RecruitmentDetailStatusEnum;
import vn.com.cyretro.amisrecuitment.event.CandidateDeleteEvent;
import vn.com.cyretro.amisrecuitment.event.CandidateLoadingEvent;
import vn.com.cyretro.amisrecuitment.event.CandidateRemoveEvent;
import vn.com.cyretro.amisrecuitment.event.CommentCountChange;
import vn.com.cyretro.amisrecuitment.event.EvaluateCountChange;
import vn.com.cyretro.amisrecuitment.event.ICandidateListener;
import vn.com.cyretro.amisrecuitment.event.RecruitmentDetailReloadEvent;
import vn.com.cyretro.amisrecuitment.service.MisaService;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.CandidateProfileFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog.CandidateChangeRoundDialogFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.popups.ListPopup;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.reasonremove.ReasonRemoveFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.TabRateCandidateFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.AddEvaluationBottomSheetFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.bottomsheet.RateFastBottomSheetFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.AddTagFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.adapter.TagListAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.CommentFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.RecruitmentEmailFragment;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;
import vn.com.cyretro.materialratingbar.MaterialRatingBar;

/**
 * This fragment serves as the presenter's view, is handed to the comment tab through setListener
 * and to the mention adapter as its item listener; the overridden methods below are the entry
 * points those objects call.
 */
public class CandidateDetailFragment extends BaseFragment<CandidateDetailPresenter> implements ICandidateDetailView,
        ICandidateListener, TagListAdapter.ItemListener {

    /**
     * Bundle key for the candidate, stored as Gson JSON and decoded twice in getDataBundle.
     */
    public static final String EXTRA_CANDIDATE = "EXTRA_CANDIDATE";
    /**
     * Bundle key for the recruitment rounds as a JSON array of RecruitmentRoundDetail; when it is
     * absent the rounds are requested through the presenter instead.
     */
    public static final String EXTRA_RECRUITMENT = "EXTRA_RECRUITMENT";
    /**
     * Bundle key for the tab to open first; a missing key reads as 0, the profile tab, and values
     * of 4 or more are reset to 0.
     */
    public static final String EXTRA_DEFAULT_INDEX_TAB = "EXTRA_DEFAULT_INDEX_TAB";

    @BindView(R.id.aplAppbar)
    AppBarLayout aplAppbar;
    @BindView(R.id.avAvatar)
    AvatarView avAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.menuFloatButton)
    FloatingActionsMenu menuFloatButton;
    @BindView(R.id.menuFloatButtonV2)
    FloatingActionsMenu menuFloatButtonV2;
    @BindView(R.id.flFragment)
    FrameLayout flFragment;
    @BindView(R.id.flFragmentV2)
    FrameLayout flFragmentV2;
    @BindView(R.id.fabOther)
    FloatingActionsMenu fabOther;
    @BindView(R.id.edtWriteComment)
    EditText edtWriteComment;
    @BindView(R.id.ivWriteComment)
    ImageView ivWriteComment;
    /**
     * Created only in setupViewPager, so it stays null while the candidate has no recruitment ID;
     * badge callbacks that run before that point end in their catch blocks.
     */
    FragmentViewPagerAdapter adapter;
    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vpContent)
    ViewPager vpContent;
    /**
     * Tab selected once when the pager is built; filled from EXTRA_DEFAULT_INDEX_TAB.
     */
    public int defaultTabIndex = 0;

    @BindView(R.id.lnWriteComment)
    LinearLayout lnWriteComment;
    /**
     * Mirrors the pager position: set when the pager is built and in onPageSelected, and read by
     * reSetTabIndex to skip a switch to the tab already shown.
     */
    public int currentTabIndex = 0;

    /**
     * Debounce timer for mention handling: a new one is scheduled after every edit, the next
     * keystroke cancels the previous one, and onDestroyView cancels the last.
     */
    private Timer timer;
    private CallBackCandidate callBackCandidate;
    /**
     * Built with the field, so the same instance is added to the pager and driven by
     * showCommentView, changeActionButton and the send icon.
     */
    private CommentFragment commentFragment = CommentFragment.newInstance();
    private TagListAdapter tagListAdapter;
    /**
     * People offered for @-mention: the recruitment board members minus the logged-in user. The
     * adapter is given this same list instance, and loadRecruitmentBoardSuccess refills it in
     * place.
     */
    private List<CommentMentionEntity> listEmployee = new ArrayList<>();
    /**
     * Mentions currently in the composer. Each entry's StartPosition is the character offset of
     * its chip and its EndPosition is the chip length, not an end offset, so a mention spans start
     * to start + EndPosition. onClickItem inserts in ascending start order, which
     * processTextWithListMention relies on.
     */
    private List<CommentMentionEntity> listMentionTemp = new ArrayList<>();

    @BindView(R.id.rcvTagList)
    RecyclerView rcvTagList;
    @BindView(R.id.tvReplyName)
    TextView tvReplyName;
    @BindView(R.id.tvReplyContent)
    TextView tvReplyContent;
    @BindView(R.id.lnReply)
    LinearLayout lnReply;
    @BindView(R.id.lnEdit)
    LinearLayout lnEdit;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.rbRating)
    MaterialRatingBar rbRating;

    /**
     * Working copy of the candidate decoded from the arguments; getDetailSuccess, getRoundSuccess
     * and updateRoundSuccess write recruitment ID, training status and round into it. It is a
     * separate object from presenter.candidateDetail.Candidate, so those writes do not reach the
     * presenter's copy.
     */
    public Candidate mCandidate;

    // Fab
    @BindView(R.id.fabDanhGiaNhanh)
    FloatingActionButton fabDanhGiaNhanh;
    @BindView(R.id.fabLoaiUV)
    FloatingActionButton fabLoaiUV;
    @BindView(R.id.fabChuyenVong)
    FloatingActionButton fabChuyenVong;
    @BindView(R.id.fabTuDanhGia)
    FloatingActionButton fabTuDanhGia;

    /**
     * Builds the fragment with the candidate serialised to JSON. When recruitment is given it must
     * be the JSON of a RecruitmentRoundDetail list, because getDataBundle decodes it as one. No
     * tab index is stored, so the profile tab opens.
     */
    public static CandidateDetailFragment newInstance(Candidate candidate, @Nullable String recruitment) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CANDIDATE, new Gson().toJson(candidate));
        bundle.putString(EXTRA_RECRUITMENT, recruitment);
        CandidateDetailFragment fragment = new CandidateDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as newInstance, for hosts that create the fragment themselves from a Bundle.
     */
    public static Bundle newBundle(Candidate candidate, @Nullable String recruitment) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CANDIDATE, new Gson().toJson(candidate));
        bundle.putString(EXTRA_RECRUITMENT, recruitment);
        return bundle;
    }

    /**
     * Adds the tab to open first; getDataBundle turns any value of 4 or more into 0.
     */
    public static Bundle newBundle(Candidate candidate, @Nullable String recruitment, int defaultTabIndex) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CANDIDATE, new Gson().toJson(candidate));
        bundle.putString(EXTRA_RECRUITMENT, recruitment);
        bundle.putInt(EXTRA_DEFAULT_INDEX_TAB, defaultTabIndex);
        return bundle;
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_candidate_detail;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }


    /**
     * Sets up the screen once the view is bound. getDataBundle must run first because every later
     * step reads mCandidate or the presenter fields it fills. The pager is built here only for a
     * candidate that already has a recruitment ID; otherwise getDetailSuccess builds it once the
     * detail names one. Any exception stops the remaining setup and goes to
     * MISACommon.handleException.
     */
    @Override
    public void fragmentGettingStarted(View view) {
        try {
            // Adjust-resize shrinks the window when the keyboard opens, so the comment composer at
            // the bottom stays visible above it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDataBundle();
            // With no recruitment ID there is nothing for the tabs to show yet, so the pager waits
            // for getDetailSuccess.
            if (mCandidate.getRecruitmentID() > 0) {
                setupViewPager(false);
            }
            setupAppbar();
            initForTag();
            setTextHeader(mCandidate);
            // Full load with the loading dialog shown.
            loadData(true, false);
            // Opening the profile menu shows its overlay frame behind it and hides the tab button,
            // so only the expanded menu is visible.
            menuFloatButton.setOnMenuToggleListener(isOpen -> {
                if (isOpen) {
                    flFragment.setVisibility(View.VISIBLE);
                    fabOther.setVisibility(View.INVISIBLE);
                }
            });

            // Same pairing for the evaluation tab's menu and its own overlay frame.
            menuFloatButtonV2.setOnMenuToggleListener(isOpen -> {
                if (isOpen) {
                    flFragmentV2.setVisibility(View.VISIBLE);
                    fabOther.setVisibility(View.INVISIBLE);
                }
            });

            // The composer starts empty, so the send icon starts disabled and grey; commentChange
            // updates both on every edit.
            ivWriteComment.setEnabled(false);
            ivWriteComment.setColorFilter(ContextCompat.getColor(getContext(), R.color.textGray));
            // On close the overlay is hidden and the tab button comes back, except on index 3, the
            // comment tab, where the button is left as it is.
            menuFloatButton.setOnMenuOpenedListener(isOpened -> {
                if (!isOpened) {
                    flFragment.setVisibility(View.INVISIBLE);
                    if (vpContent.getCurrentItem() != 3)
                        fabOther.setVisibility(View.VISIBLE);
                }
            });
            menuFloatButtonV2.setOnMenuOpenedListener(isOpened -> {
                if (!isOpened) {
                    flFragmentV2.setVisibility(View.INVISIBLE);
                    if (vpContent.getCurrentItem() != 3)
                        fabOther.setVisibility(View.VISIBLE);
                }
            });
            // The tab button's action follows the current page: email opens the new-mail screen,
            // comments open the composer, evaluation expands the second menu and profile the
            // first. Each menu opens only when its overlay is not already showing, so an open menu
            // is not reopened.
            fabOther.setOnMenuButtonClickListener(v -> {
                if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.EMAIL_INDEX) {
                    startEmail();
                    return;
                } else if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.COMMENT_INDEX) {
                    showCommentView(true);
                } else if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.EVALUATION_INDEX) {
                    if (flFragmentV2.getVisibility() != View.VISIBLE) {
                        flFragmentV2.setVisibility(View.VISIBLE);
                        menuFloatButtonV2.open(true);
                    }
                }

                if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.PROFILE_INDEX) {
                    if (flFragment.getVisibility() != View.VISIBLE) {
                        flFragment.setVisibility(View.VISIBLE);
                        menuFloatButton.open(true);
                    }
                }
            });
            // Watches the composer for mention bookkeeping and for enabling the send icon.
            edtWriteComment.addTextChangedListener(commentChange);
            // EventBus rejects registering the same subscriber twice, hence the check;
            // onDestroyView unregisters.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Binds a new presenter to this view and to the fragment's disposable container.
     */
    @Override
    public CandidateDetailPresenter getPresenter() {
        return new CandidateDetailPresenter(this, compositeDisposable);
    }

    public void setCallBackCandidate(CallBackCandidate callBackCandidate) {
        this.callBackCandidate = callBackCandidate;
    }

    /**
     * Reads the arguments into mCandidate and the presenter. The candidate JSON is decoded twice
     * so mCandidate and presenter.candidateDetail.Candidate are distinct objects. With no
     * arguments at all nothing is set and mCandidate stays null.
     */
    private void getDataBundle() {
        try {
            if (getArguments() != null) {
                String strCandidate = getArguments().getString(EXTRA_CANDIDATE);
                String strRecruitment = getArguments().getString(EXTRA_RECRUITMENT);

                try {
                    // getInt returns 0 for a missing key; only indexes 0 to 3 are real tabs, so
                    // larger values fall back to the profile tab.
                    defaultTabIndex = getArguments().getInt(EXTRA_DEFAULT_INDEX_TAB);
                    if (defaultTabIndex >= 4) {
                        defaultTabIndex = 0;
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }

                // Without candidate JSON both copies become empty Candidate objects rather than
                // null.
                if (strCandidate != null) {
                    mCandidate = new Gson().fromJson(strCandidate, Candidate.class);
                    presenter.candidateDetail.Candidate = new Gson().fromJson(strCandidate, Candidate.class);
                } else {
                    mCandidate = new Candidate();
                    presenter.candidateDetail.Candidate = new Candidate();
                }

                // Passed rounds are used as they are. Otherwise rounds are requested for a known
                // recruitment and the list is set empty in the meantime; setupViewPager tells the
                // evaluation tab whether this list is empty.
                if (strRecruitment != null) {
                    presenter.recruitmentDetails = new Gson()
                            .fromJson(strRecruitment, new TypeToken<ArrayList<RecruitmentRoundDetail>>() {
                            }.getType());
                } else {
                    if (mCandidate.getRecruitmentID() > 0)
                        presenter.getCandidateRecruitment(mCandidate.getRecruitmentID());
                    presenter.recruitmentDetails = new ArrayList<>();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Wires the mention suggestion list to listEmployee and, when a recruitment is known, asks for
     * its board members, which loadRecruitmentBoardSuccess puts into the list. For a candidate
     * without recruitment ID, getDetailSuccess makes that request later.
     */
    private void initForTag() {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rcvTagList.setLayoutManager(layoutManager);
            tagListAdapter = new TagListAdapter(getContext(), this, listEmployee);
            tagListAdapter.setData(listEmployee);
            rcvTagList.setAdapter(tagListAdapter);

            if (mCandidate != null && mCandidate.getRecruitmentID() > 0) {
                presenter.getRecruitmentBoard(mCandidate.getRecruitmentID());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Shows the candidate's name and avatar; a null candidate or a null name leaves the header as
     * it was. The avatar is first drawn from the name and colour, then from the avatar ID. The
     * toolbar title copies the name and is faded in only when the header collapses, as set in
     * setupAppbar.
     */
    private void setTextHeader(Candidate candidate) {
        if (candidate == null)
            return;

        if (candidate.getCandidateName() == null)
            return;

        avAvatar.setTextAvatar(candidate.getCandidateName(), candidate.getAvatarColor()).setAvatarFromId(candidate.getAvatar());
        tvName.setText(candidate.getCandidateName());
        tvToolbarTitle.setText(tvName.getText());
    }

    // Đổi icon và trạng thái hiển thị của nút nổi theo tab đang chọn
    private void changeActionButton(int action) {
        try {
            // Profile and evaluation share the quick-add icon and hide the composer; email shows
            // the compose icon; on the comment tab the composer and button are handed to
            // CommentFragment.checkVisibleComment. Any other index leaves the button untouched.
            switch (action) {
                case FragmentViewPagerAdapter.PROFILE_INDEX: // tab profile
                case FragmentViewPagerAdapter.EVALUATION_INDEX: // tab đánh giá
                    fabOther.setImageButtonResource(R.drawable.ic_quickadd);
                    goneCommentView();
                    fabOther.setVisibility(View.VISIBLE);
                    break;
                case FragmentViewPagerAdapter.EMAIL_INDEX: // tab email
                    fabOther.setImageButtonResource(R.drawable.ic_createemail);
                    goneCommentView();
                    fabOther.setVisibility(View.VISIBLE);
                    break;
                case FragmentViewPagerAdapter.COMMENT_INDEX: // tab bình luận
                    fabOther.setImageButtonResource(R.drawable.ic_float_binhluan);
                    commentFragment.checkVisibleComment(lnWriteComment, fabOther);
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hides the comment composer when it is showing, so leaving the comment tab does not leave it
     * on screen.
     */
    private void goneCommentView() {
        try {
            if (lnWriteComment.getVisibility() == View.VISIBLE) {
                lnWriteComment.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void setupAppbar() {
        try {
            // Fades the toolbar title in once the header has collapsed past 45 % of its scroll
            // range.
            aplAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // verticalOffset runs from 0 when expanded down to minus the total scroll
                    // range when collapsed, so b runs from 0 to -1. With a range of 400, an offset
                    // of -100 gives -0.25 and keeps the title hidden, while -200 gives -0.5 and
                    // shows it. A zero range makes 0/0 NaN, the comparison fails and the title
                    // shows.
                    float b = (float) verticalOffset / appBarLayout.getTotalScrollRange();
                    if (b >= -0.45) {
                        tvToolbarTitle.setAlpha(0);
                    } else {
                        tvToolbarTitle.setAlpha(1);
                    }
                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds the four tabs in the fixed order profile, email, evaluation, comments, which must
     * match the FragmentViewPagerAdapter index constants. isWaitingResponse is true when called
     * from getDetailSuccess: the profile tab then gets the loaded detail and the summary is
     * requested, because loadData skipped it while the recruitment ID was unknown. On the first
     * call the profile tab gets null.
     */
    private void setupViewPager(boolean isWaitingResponse) {
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            if (isWaitingResponse) {
                fragments.add(CandidateProfileFragment.newInstance(presenter.candidateDetail));
                presenter.getCandidateSummary();
            } else {
                fragments.add(CandidateProfileFragment.newInstance(null));
            }
            // The last flag tells the evaluation tab whether any rounds were known when it was
            // built.
            tabRateCandidateFragment = TabRateCandidateFragment.newInstance(
                    mCandidate.getCandidateID(),
                    mCandidate, presenter.recruitmentDetails.isEmpty());
            // The evaluation tab decides whether the self-evaluation button in the second menu is
            // shown.
            tabRateCandidateFragment.setCallbackShowFab(new TabRateCandidateFragment.ICallbackShowFab() {
                @Override
                public void onShowTab(boolean isShow) {
                    if (isShow) {
                        fabTuDanhGia.setVisibility(View.VISIBLE);
                    } else fabTuDanhGia.setVisibility(View.GONE);
                }
            });
            // The evaluation tab also decides whether the tab button may show on its page. The
            // flag is stored so onPageSelected can apply it on later switches, and it is applied
            // now only if that page is current.
            tabRateCandidateFragment.setCallbackShowFabContain(new TabRateCandidateFragment.ICallbackShowFabContain() {
                @Override
                public void onShowTab(boolean isShow) {
                    isShowFabOtherTabRate = isShow;
                    if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.EVALUATION_INDEX) {
                        if (isShowFabOtherTabRate)
                            fabOther.setVisibility(View.VISIBLE);
                        else fabOther.setVisibility(View.GONE);
                    }
                }
            });
            // email
            fragments.add(RecruitmentEmailFragment.newInstance(mCandidate, this));

            // đánh giá
            fragments.add(tabRateCandidateFragment);

            // bình luận
            commentFragment.setCandidate(this.presenter.candidateDetail.Candidate);
            commentFragment.setListener(this);
            fragments.add(commentFragment);

            // Titles go in the same order as the fragments list.
            titles.add(getString(R.string.general_info));
            titles.add(getString(R.string.email));
            titles.add(getString(R.string.vote));
            titles.add(getString(R.string.comment));

            // One count per tab, all zero, so getTabView draws every tab without a badge; later
            // counts are written straight into the tab views through setBadge.
            ArrayList<Integer> badges = new ArrayList<>();

            badges.add(0);
            badges.add(0);
            badges.add(0);
            badges.add(0);

            // The child fragment manager owns the pages because they live inside this fragment.
            adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments, titles);
            adapter.setBadges(badges);

            vpContent.setAdapter(adapter);
            // A limit equal to the page count keeps every page alive, so the comment and
            // evaluation fragments held in fields keep their views while other tabs are shown.
            vpContent.setOffscreenPageLimit(fragments.size());
            tabLayout.setupWithViewPager(vpContent);

            // The page-change listener is added only further down, so this selection does not
            // reach onPageSelected; currentTabIndex and the button are therefore set by hand next.
            vpContent.setCurrentItem(defaultTabIndex);
            currentTabIndex = defaultTabIndex;
            changeActionButton(defaultTabIndex);

            // Custom tab views are built after the selection so the selected tab starts blue. Each
            // call appends to adapter.views, and setBadge later indexes that list by tab position,
            // so this loop must visit tabs 0 to 3 in order.
            final int TAB_COUNT = 4;
            for (int i = 0; i < TAB_COUNT; i++) {
                Objects.requireNonNull(tabLayout.getTabAt(i))
                        .setCustomView(adapter.getTabView(i, i == tabLayout.getSelectedTabPosition()));
            }

            // Calling super keeps pager and tabs in sync; the overrides only recolour the custom
            // title, blue when selected and grey otherwise.
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpContent) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    if (tab.getCustomView() != null) {
                        ((TextView) Objects.requireNonNull(tab.getCustomView())
                                .findViewById(R.id.tvTextName)).setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlue));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    super.onTabUnselected(tab);
                    if (tab.getCustomView() != null) {
                        ((TextView) Objects.requireNonNull(tab.getCustomView())
                                .findViewById(R.id.tvTextName)).setTextColor(ContextCompat.getColor(getContext(), R.color.textGray));
                    }
                }
            });

            // set sự kiện tab
            vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Tracks the tab and refreshes the button for it; on the evaluation page the
                    // button is then hidden again if the evaluation tab has asked for that.
                    currentTabIndex = position;
                    changeActionButton(position);
                    if (vpContent.getCurrentItem() == FragmentViewPagerAdapter.EVALUATION_INDEX) {
                        if (!isShowFabOtherTabRate)
                            fabOther.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Switches to a tab from outside and does nothing when it is already current; the tab is also
     * selected explicitly so the tab strip follows.
     */
    public void reSetTabIndex(int position) {
        if (currentTabIndex != position) {
            vpContent.setCurrentItem(position);
            try {
                TabLayout.Tab tabAt = tabLayout.getTabAt(position);
                if (tabAt != null)
                    tabAt.select();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * With isLoadingRating only the rating is refreshed. Otherwise detail and rating are
     * requested, plus rounds and tab counts when the recruitment ID is known; showLoading applies
     * to the detail request.
     */
    private void loadData(boolean showLoading, boolean isLoadingRating) {
        if (isLoadingRating) {
            presenter.getCandidateRating();
            return;
        }
        presenter.getCandidateDetail(showLoading);
        presenter.getCandidateRating();
        if (mCandidate.getRecruitmentID() > 0) {
            presenter.getRecruitmentDetail(mCandidate.getRecruitmentID());
            presenter.getCandidateSummary();
        }
    }

    /**
     * Full reload with the loading dialog; any exception is passed to the shared handler.
     */
    @Override
    public void reloadData() {
        try {
            loadData(true, false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void newComment() {
        showCommentView(true);
    }

    /**
     * Sets the comment tab's show flag and hands it the composer and button to update. When
     * showing, the keyboard is requested 100 ms later on the main thread, after that change; when
     * hiding, it is closed at once.
     */
    private void showCommentView(boolean isShow) {
        try {
            commentFragment.isShowComment = isShow;
            commentFragment.checkVisibleComment(lnWriteComment, fabOther);
            if (isShow) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MISACommon.showKeyboardWithEditText(edtWriteComment);
                    }
                }, 100);
            } else {
                ContextCommon.hideKeyBoard(getContext());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Handles the header icons and the composer's cancel and send icons.
     */
    @OnClick({R.id.ivMore, R.id.ivBack, R.id.ivCancelChooseEmail, R.id.ivWriteComment, R.id.ivCancel, R.id.ivCancelEdit})
    public void onClick(View view) {
        MISACommon.enableView(view);
        switch (view.getId()) {
            case R.id.ivMore:
                // Entries are matched by position in the click handler below: 0 copies the link, 1
                // deletes.
                ArrayList<ObjectPopup> data = new ArrayList<>();
                data.add(new ObjectPopup(getString(R.string.copy_url), R.color.textBlack));
                data.add(new ObjectPopup(getString(R.string.delete_candidate), R.color.colorPrimaryRed));

                final ListPopup popup = new ListPopup(getContext());
                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_none));
                popup.setData(data);
                popup.setOnClickItemTabFilter((m, i) -> {
                    if (i == 0) {
                        // The link joins the service base address with the candidate ID.
                        MISACommon.copyToClipboard(getContext(), MisaService.Service + "/recruit/candidates?id=" + mCandidate.getCandidateID());
                        showToastSuccess(getString(R.string.copy_success));
                    } else if (i == 1) {
                        // Deletion is requested only after the user confirms in the dialog.
                        DialogLogout.newInstance(getString(R.string.app_name), getString(R.string.confirm_delete_candidate), new DialogLogout.OnClickAccept() {
                            @Override
                            public void onClickAccept() {
                                presenter.deleteCandidate();
                            }
                        }).show(getFragmentManager());
                    }
                });
                // Drops the menu 10 pixels below the icon and dims what lies behind it.
                popup.showAsDropDown(view, 0, 10, Gravity.BOTTOM);
                MISACommon.dimBehind(popup);
                break;
            case R.id.ivBack:
                requireActivity().finish();
                break;
            // Cancelling a reply hides the composer, the keyboard and the reply banner.
            case R.id.ivCancel: // hủy reply
                try {
                    showCommentView(false);
                    lnReply.setVisibility(View.GONE);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                break;
            // Cancelling an edit hides the composer, the keyboard and the edit banner.
            case R.id.ivCancelEdit: // hủy edit
                try {
                    showCommentView(false);
                    lnEdit.setVisibility(View.GONE);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                break;
            // Send: the composer text is turned into comment HTML together with the mentions in
            // listMentionTemp. An edit in progress updates editComment; otherwise a new comment is
            // written, as a reply when replyComment is set and top-level when it is null. The used
            // target is cleared afterwards so the next send starts fresh.
            case R.id.ivWriteComment:
                try {
                    if (editComment != null) {
                        commentFragment.editComment(
                                MISACommon.convertCommentMentionToCommentHtml(
                                        getContext(),
                                        edtWriteComment.getText().toString(),
                                        listMentionTemp
                                ),
                                listMentionTemp,
                                editComment
                        );
                        // Clearing the text fires commentChange, which disables and greys the send
                        // icon again.
                        edtWriteComment.setText(null);
                        lnEdit.setVisibility(View.GONE);
                        editComment = null;
                    } else {
                        commentFragment.writeComment(
                                MISACommon.convertCommentMentionToCommentHtml(
                                        getContext(),
                                        edtWriteComment.getText().toString(),
                                        listMentionTemp
                                ),
                                listMentionTemp,
                                replyComment
                        );
                        edtWriteComment.setText(null);
                        lnReply.setVisibility(View.GONE);
                        replyComment = null;
                    }
                    // Mentions belong to the text just sent, so they are dropped before the next
                    // comment.
                    listMentionTemp.clear();
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                break;

        }
    }

    /**
     * Toggles the send icon's visibility, unlike the enabled state set in commentChange.
     */
    private void enableWriteComment(boolean isEnable) {
        try {
            ivWriteComment.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens the mail composer in new-mail mode with the candidate passed as JSON.
     */
    private void startEmail() {
        Intent intent = new Intent(getContext(), TypingEmailActivity.class);
        intent.putExtra("PASS_EMAIL_MODE", CommonEnum.SendEmailMode.NewEmail.getValue());
        intent.putExtra("PASS_CANDIDATE", new Gson().toJson(mCandidate));
        startActivity(intent);
    }

    /**
     * Both menus are closed without animation before any action, so a click on either overlay
     * frame only collapses them; the overlays match no case below.
     */
    @OnClick({R.id.fabChuyenVong, R.id.fabLoaiUV, R.id.fabGuiEmail, R.id.fabGanThe, R.id.fabDanhGia, R.id.fabBinhLuan,
            R.id.fabTaoCongViec, R.id.flFragment, R.id.flFragmentV2, R.id.fabDanhGiaNhanh, R.id.fabTuDanhGia})
    public void onClickFab(View view) {
        menuFloatButton.close(false);
        menuFloatButtonV2.close(false);
        switch (view.getId()) {
            case R.id.fabGuiEmail:
                startEmail();
                break;
            case R.id.fabDanhGia:
            // Both rating buttons open the quick-rating sheet for this candidate.
            case R.id.fabDanhGiaNhanh:
                new RateFastBottomSheetFragment(mCandidate)
                        .show(getFragmentManager(), RateFastBottomSheetFragment.class.getSimpleName());
                break;
            // Self-evaluation does nothing until the evaluation tab has loaded its board list. The
            // sheet is built on the first click with a copy of the tab's active recruitments and
            // then reused, so later clicks show it again with that same copy.
            case R.id.fabTuDanhGia:
                if (tabRateCandidateFragment != null) {
                    if (tabRateCandidateFragment.listRecruitmentByBoard == null) {
                        break;
                    }

                    ArrayList<RecruitmentResponse> listActive = new ArrayList<>(tabRateCandidateFragment.listActive);

                    if (addEvaluationBottomSheetFragment == null) {
                        addEvaluationBottomSheetFragment = new AddEvaluationBottomSheetFragment(listActive, new AddEvaluationBottomSheetFragment.ICallbackBottom() {
                            @Override
                            public void callbackFromBottomSheet(RecruitmentResponse selectedRecuitment) {
                                // Marks only the recruitment with the chosen ID as selected, then
                                // shows the sheet again; entries with a null ID are never
                                // selected.
                                for (RecruitmentResponse activeRec : listActive) {
                                    if (activeRec.getRecruitmentID() != null && activeRec.getRecruitmentID().equals(selectedRecuitment.getRecruitmentID())) {
                                        activeRec.setSelect(true);
                                    } else activeRec.setSelect(false);
                                }
                                addEvaluationBottomSheetFragment.show(getFragmentManager(), AddEvaluationBottomSheetFragment.class.getSimpleName());
                            }

                            // Remembers the chosen evaluation form in this fragment and on the
                            // sheet; a null form keeps the previous one. The sheet is shown again
                            // either way.
                            @Override
                            public void callbackFromBottomSheetV2(RecruitmentEvaluationResponse recruitmentEvaluationResponse) {
                                if (recruitmentEvaluationResponse != null) {
                                    CandidateDetailFragment.this.recruitmentEvaluationResponse = recruitmentEvaluationResponse;
                                    addEvaluationBottomSheetFragment.setRecruitmentForm(recruitmentEvaluationResponse);
                                }
                                addEvaluationBottomSheetFragment.show(getFragmentManager(), AddEvaluationBottomSheetFragment.class.getSimpleName());
                            }
                        });
                        // On the first build the sheet gets the form remembered so far, null if
                        // none.
                        addEvaluationBottomSheetFragment.setRecruitmentForm(recruitmentEvaluationResponse);
                        addEvaluationBottomSheetFragment.setCandidate(mCandidate);
                        addEvaluationBottomSheetFragment.show(getFragmentManager(), AddEvaluationBottomSheetFragment.class.getSimpleName());
                    } else {
                        addEvaluationBottomSheetFragment.show(getFragmentManager(), AddEvaluationBottomSheetFragment.class.getSimpleName());
                    }
                }
                break;
            // Opens the tag editor through AloneFragmentActivity with the presenter's candidate
            // detail.
            case R.id.fabGanThe:
                AloneFragmentActivity.with(getContext())
                        .parameters(AddTagFragment.newBundle(
                                presenter.candidateDetail
                        ))
                        .start(AddTagFragment.class);
                break;
            // Index 3 is the comment tab; the composer and keyboard are opened after switching to
            // it.
            case R.id.fabBinhLuan:
                try {
                    vpContent.setCurrentItem(3);
                    showCommentView(true);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                break;
            // Opens the rejection-reason screen for this candidate.
            case R.id.fabLoaiUV:
                AloneFragmentActivity.with(getContext())
                        .parameters(ReasonRemoveFragment.newBundle(mCandidate))
                        .start(ReasonRemoveFragment.class);
                break;
            // Opens the round-change dialog with the known rounds and periods. The chosen role and
            // period go to presenter.updateRound, with a null period ID when none was picked. The
            // preselected period comes from the first apply-history entry, or is null when that
            // list is null or empty.
            case R.id.fabChuyenVong:
                CandidateChangeRoundDialogFragment.newInstance((role, recruitmentPeriodDetail) -> {
                    if (recruitmentPeriodDetail == null)
                        presenter.updateRound(role, null);
                    else
                        presenter.updateRound(role, recruitmentPeriodDetail.RecruitmentPeriodID);
                })
                        .setRecruitmentRounds(presenter.recruitmentDetails)
                        .setRecruitmentPeriods(presenter.recruitmentPeriods)
                        .setRecruitmentPeriodsId(presenter.candidateDetail.ListRecruitmentDetails == null ||
                                presenter.candidateDetail.ListRecruitmentDetails.isEmpty() ? null :
                                presenter.candidateDetail.ListRecruitmentDetails.get(0).RecruitmentPeriodID)
                        .setCandidateRoundID(mCandidate.getRecruitmentRoundID())
                        .show(getFragmentManager());
                break;
        }
    }

    /**
     * After a comment is posted the composer's visibility is re-evaluated and its text and
     * mentions are cleared.
     */
    @Override
    public void commentSuccess() {
        try {
            commentFragment.checkVisibleComment(lnWriteComment, fabOther);
            edtWriteComment.setText(null);
            listMentionTemp.clear();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Puts the evaluation count into the text template and the score on the rating bar.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void getRatingSuccess(CandidateEvaluationEntity data) {
        tvRate.setText(getString(R.string.total_evaluated_template, data.TotalEvaluated));
        rbRating.setRating(data.Score);
    }

    /**
     * Looks through every round's candidate list for this candidate's ID; at the first match the
     * round's ID and name are copied into mCandidate and the method returns.
     */
    @Override
    public void getRoundSuccess() {
        for (RecruitmentRoundDetail roundDetail : presenter.recruitmentDetails) {
            if (roundDetail != null && roundDetail.getCandidates() != null) {
                for (Candidate candidate : roundDetail.getCandidates()) {
                    if (candidate.getCandidateID() == mCandidate.getCandidateID()) {
                        mCandidate.setRecruitmentRoundID(roundDetail.getRecruitmentRoundID());
                        mCandidate.setRecruitmentRoundName(roundDetail.getRecruitmentRoundName());
                        return;
                    }
                }
            }
        }
        try {
            hideDialogLoading();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Comment being answered; set by onReplyComment, passed to writeComment on send and then
     * cleared.
     */
    private Comment replyComment;
    /**
     * Comment being edited; set by onEditComment. While it is non-null, the send icon edits this
     * comment instead of writing a new one.
     */
    private Comment editComment;

    /**
     * Without the detail the screen cannot work, so it reports the error and closes the host
     * activity.
     */
    @Override
    public void getDetailFailure() {
        showToastError(getString(R.string.error_candidate_detail_fail));
        requireActivity().finish();
    }

    /**
     * Applies the loaded detail to the header and copies the training status from the
     * apply-history entry for the current recruitment. A candidate opened without recruitment ID
     * adopts the first entry's ID, then fetches its rounds and board members and builds the pager.
     * A candidate that already had one gets its action buttons updated instead. A null
     * apply-history list ends in the catch block.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void getDetailSuccess(Candidate data) {
        try {
            setTextHeader(data);
            presenter.candidateDetail.ListRecruitmentDetails.stream()
                    .filter(item -> item.RecruitmentID == mCandidate.getRecruitmentID())
                    .findFirst()
                    .ifPresent(item -> mCandidate.setStatusTrain(item.getStatusTrain()));

            if (mCandidate.getRecruitmentID() <= 0) {
                // With no application on record the recruitment ID stays unknown and the pager
                // stays unbuilt.
                if (presenter.candidateDetail.ListRecruitmentDetails.size() > 0) {
                    mCandidate.setRecruitmentID(presenter.candidateDetail.ListRecruitmentDetails.get(0).RecruitmentID);
                    presenter.getCandidateRecruitment(mCandidate.getRecruitmentID());
                    presenter.getRecruitmentBoard(mCandidate.getRecruitmentID());
                    setupViewPager(true);
                }
            } else {
                setViewFabIcon();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Badges for tabs 1 (emails), 2 (ratings) and 3 (comments); zero counts leave an existing
     * badge as it is. Before the pager exists the adapter is null and the catch block handles it.
     */
    @Override
    public void getSummarySuccess(CandidateSummaryResponse data) {
        try {
            if (data.TotalSumary.TotalEmail > 0)
                adapter.setBadge(1, data.TotalSumary.TotalEmail + "");
            if (data.TotalSumary.TotalRating > 0)
                adapter.setBadge(2, data.TotalSumary.TotalRating + "");
            if (data.TotalSumary.TotalComment > 0) {
                adapter.setBadge(3, data.TotalSumary.TotalComment + "");
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Email tab badge; counts of zero or below are ignored.
     */
    @Override
    public void loadBadge(int badge) {
        if (badge > 0) {
            try {
                adapter.setBadge(1, badge + "");
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Keeps mention ranges in step with every edit and, after a pause in typing, handles mention
     * chips and the suggestion list.
     */
    private TextWatcher commentChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Any edit cancels the pending pass, so only the last edit in a burst is processed;
        // mention offsets are shifted right away with the edit's start, removed length and
        // inserted length.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (timer != null)
                timer.cancel();
            shiftMentions(i, i1, i2);
        }

        // The send icon is enabled and blue only for non-empty text.
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (editable.toString().isEmpty()) {
                    ivWriteComment.setEnabled(false);
                    ivWriteComment.setColorFilter(ContextCompat.getColor(getContext(), R.color.textGray));
                } else {
                    ivWriteComment.setEnabled(true);
                    ivWriteComment.setColorFilter(ContextCompat.getColor(getContext(), R.color.textBlue));
                }

                // chờ 250ms sau lần gõ cuối rồi mới xử lý mention
                timer = new Timer();
                // Timer tasks run on a background thread, so the work is posted to the UI thread,
                // and a detached fragment, with a null activity, skips it.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        FragmentActivity activity = getActivity();
                        if (activity == null)
                            return;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The watcher is detached while the text is rewritten below so
                                    // those edits neither shift mentions nor schedule another
                                    // pass; it is reattached at the end.
                                    edtWriteComment.removeTextChangedListener(commentChange);
                                    String strComment = edtWriteComment.getText().toString();
                                    enableWriteComment(strComment.length() > 0);
                                    int position = edtWriteComment.getSelectionStart();

                                    boolean isChange = false;
                                    // A mention is dropped when the cursor sits inside it: a chip
                                    // at 5 with length 4 covers offsets 5 to 8, so a cursor at 7
                                    // removes it. The search runs from the end and stops at the
                                    // first hit, then the text is redrawn without that chip.
                                    if (listMentionTemp != null && !listMentionTemp.isEmpty()) {
                                        for (int i = listMentionTemp.size() - 1; i >= 0; i--) {
                                            CommentMentionEntity item = listMentionTemp.get(i);
                                            if (position >= item.getStartPosition() && position < (item.getStartPosition() + item.getEndPosition())) {
                                                listMentionTemp.remove(i);
                                                isChange = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (isChange) {
                                        processTextWithListMention(strComment, position);
                                    }

                                    // Suggestions show only while the text holds exactly one '@'
                                    // and the cursor is after it: typing "hi @an" gives the word
                                    // "@an", which is filtered as "an" with accents stripped.
                                    String currentWord = getCurrentWordStartWithKey();
                                    if (!currentWord.isEmpty()) {
                                        char[] charArray = edtWriteComment.getText().toString().toCharArray();
                                        int countMention = 0;
                                        for (char value : charArray) {
                                            if (value == '@') {
                                                countMention = countMention + 1;
                                            }
                                        }
                                        if (countMention == 1) {
                                            currentWord = currentWord.replaceAll("@", "");
                                            tagListAdapter.getFilter().filter(ContextCommon.stripAcents(currentWord));
                                            rcvTagList.setVisibility(View.VISIBLE);
                                        } else {
                                            rcvTagList.setVisibility(View.GONE);
                                        }
                                    } else {
                                        rcvTagList.setVisibility(View.GONE);
                                    }
                                    edtWriteComment.addTextChangedListener(commentChange);
                                } catch (Exception ex) {
                                    MISACommon.handleException(ex);
                                }
                            }
                        });
                    }
                }, 250);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    };

    /**
     * Returns the text from the last '@' in the whole composer up to the cursor, an empty string
     * when there is no '@' or it lies after the cursor, and a single space when only the '@' has
     * been typed, so the caller still treats a bare '@' as an active query.
     */
    public String getCurrentWordStartWithKey() {
        String content = edtWriteComment.getText().toString();
        int endPosition = edtWriteComment.getSelectionStart();
        int startPosition = edtWriteComment.getText().toString().lastIndexOf("@");

        String word = "";

        if (startPosition == -1 || startPosition > endPosition) {
            word = "";
        } else {
            word = content.substring(startPosition, endPosition);
            if (word.equalsIgnoreCase("@"))
                word = " ";
        }
        return word;
    }

    /**
     * Puts the picked person into the composer as a mention chip followed by a space. The item is
     * cloned so the offsets written here do not touch the adapter's entry. The watcher is detached
     * during these edits because shiftMentions is called by hand for each one, and the watcher
     * would shift the offsets a second time.
     */
    @Override
    public void onClickItem(CommentMentionEntity item) {
        try {
            CommentMentionEntity clone = CommentMentionEntity.cloneObject(item);
            edtWriteComment.removeTextChangedListener(commentChange);
            String text = edtWriteComment.getText().toString().substring(0, edtWriteComment.getSelectionStart());
            // xóa tất cả các từ khóa tìm kiếm đi và chèn từ khóa mới
            if (!MISACommon.isNullOrEmpty(text)) {
                // The typed query, from the last '@' before the cursor up to the cursor, is
                // removed first, and later mentions move back by its length. For "hi @an" with the
                // cursor at 6, offsets 3 to 6 are removed.
                if (text.contains("@")) {
                    shiftMentions(text.lastIndexOf("@"), text.length() - text.lastIndexOf("@"), 0);
                    edtWriteComment.getText().replace(text.lastIndexOf("@"), text.length(), "");
                }
            }

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
            // The chip is built in its own builder so it can be inserted at the cursor in one
            // edit.
            TagEditTextSpan.addText(getContext(), stringBuilder, stringBuilder.length(), MISACommon.getStringData(clone.getFullName()));
            stringBuilder.append(" ");

            // The chip starts at the cursor and its length is the full name's length, which is how
            // processTextWithListMention cuts it out again.
            clone.setStartPosition(edtWriteComment.getSelectionStart());
            clone.setEndPosition(MISACommon.getStringData(clone.getFullName()).length());
            // Mentions at or after the insertion point move forward by the chip plus space before
            // the new entry is added, so the new entry itself is not shifted.
            shiftMentions(clone.getStartPosition(), 0, stringBuilder.length());
            // Finds the first entry starting at or after the new chip, keeping listMentionTemp in
            // ascending order.
            int insertAt = 0;
            while (insertAt < listMentionTemp.size() && listMentionTemp.get(insertAt).getStartPosition() < clone.getStartPosition())
                insertAt++;
            listMentionTemp.add(insertAt, clone);

            // Inserted after the offsets were updated, at the cursor the new entry's start was
            // taken from.
            edtWriteComment.getText().insert(edtWriteComment.getSelectionStart(), stringBuilder);

            rcvTagList.setVisibility(View.GONE);
            edtWriteComment.addTextChangedListener(commentChange);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Makes a mention of a comment's author, used to prefill a reply or an edit with that person.
     */
    private CommentMentionEntity buildCommentObject(Comment comment) {
        CommentMentionEntity mentionEntity = new CommentMentionEntity();
        mentionEntity.setFullName(comment.getCommentPersonName());
        mentionEntity.setUserID(comment.getUserID());
        return mentionEntity;
    }

    /**
     * Replaces the suggestion list with the board members except the logged-in user, matched by
     * USER_ID from the cache, and stores the full list, that user included, as JSON in
     * preferences. A null or empty result leaves the current list unchanged.
     */
    @Override
    public void loadRecruitmentBoardSuccess(List<CommentMentionEntity> entities) {
        try {
            if (entities != null && entities.size() > 0) {
                if (listEmployee != null && listEmployee.size() > 0) {
                    listEmployee.clear();
                }

                String userID = MISACache.getInstance().getString("USER_ID");
                // ko cho hiển thị user đang đăng nhập
                for (CommentMentionEntity item : entities) {
                    if (!userID.equals(item.getUserID())) {
                        listEmployee.add(item);
                    }
                }
                tagListAdapter.setData(listEmployee);
                tagListAdapter.notifyDataSetChanged();
                MISACache.getInstance().setPreferenceRecruitmentBoard(new Gson().toJson(entities));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Unregisters from EventBus and cancels any pending mention pass so it cannot touch views that
     * are being destroyed.
     */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null)
            timer.cancel();
        super.onDestroyView();
    }

    /**
     * Applies one text edit to the mention offsets with TextWatcher's meaning: at start, before
     * characters were replaced by count characters. Mentions starting at or after the end of the
     * replaced span move by count minus before, and earlier ones keep their offset. Example: for a
     * mention at 10, typing one character at 4 (4, 0, 1) moves it to 11, and deleting three
     * characters at 2 (2, 3, 0) moves it to 7.
     */
    private void shiftMentions(int start, int before, int count) {
        for (CommentMentionEntity item : listMentionTemp) {
            if (item.getStartPosition() >= start + before)
                item.setStartPosition(item.getStartPosition() + count - before);
        }
    }

    /**
     * Rebuilds the composer text with every listed mention redrawn as a chip, then puts the cursor
     * back. It walks the mentions in list order, copying the plain text up to each start and then
     * the chip range, so entries must be sorted and must not overlap; otherwise substring throws
     * and the catch block leaves the text as it was.
     */
    private void processTextWithListMention(String text, int cursorPosition) {
        try {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("");
            int index = 0;
            for (CommentMentionEntity item : listMentionTemp) {
                stringBuilder.append(text.substring(index, item.getStartPosition()));
                int start = item.getStartPosition();
                TagEditTextSpan.addText(getContext(), stringBuilder, stringBuilder.length(), text.substring(start, start + item.getEndPosition()));
                index = start + item.getEndPosition();
            }
            stringBuilder.append(text.substring(index, text.length()));

            edtWriteComment.setText(stringBuilder);
            edtWriteComment.setSelection(cursorPosition);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Shows or hides the mention suggestion list.
     */
    @Override
    public void showList(boolean isShow) {
        try {
            if (isShow) {
                rcvTagList.setVisibility(View.VISIBLE);
            } else {
                rcvTagList.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reload asked for by another screen: no loading dialog, and only the rating when the event
     * asks for that.
     */
    @Subscribe
    public void onLoading(CandidateLoadingEvent event) {
        if (event != null && event.isLoading) {
            loadData(false, event.isLoadingRating);
        }
    }

    /**
     * Tells other screens the candidate is gone and the recruitment view should reload, then
     * closes this screen.
     */
    @Override
    public void deleteCandidateSuccess() {
        showToastSuccess(getString(R.string.delete_candidate_success));
        EventBus.getDefault().post(new CandidateDeleteEvent());
        EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
        requireActivity().finish();
    }

    /**
     * Keeps the screen open after a failed delete.
     */
    @Override
    public void deleteCandidateFail() {
        showToastError(getString(R.string.error_delete_candidate_fail));
    }

    /**
     * On a CandidateRemoveEvent the recruitment view is told to reload and this screen closes.
     */
    @Subscribe
    public void onRemoveCandidateSuccess(CandidateRemoveEvent event) {
        if (event != null) {
            EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
            requireActivity().finish();
        }
    }


    /**
     * Pager adapter over a fixed list of page fragments that also builds the custom tab views with
     * titles and badges. As an inner class, its getContext() calls reach this fragment.
     */
    public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> titles;
        /**
         * Tab views in the order getTabView built them; setBadge finds a tab's view by its
         * position in this list.
         */
        List<View> views = new ArrayList<>();

        /**
         * Page order of the tabs; setupViewPager adds fragments and titles in this order.
         */
        public static final int PROFILE_INDEX = 0;
        public static final int EMAIL_INDEX = 1;
        public static final int EVALUATION_INDEX = 2;
        public static final int COMMENT_INDEX = 3;
        /**
         * Initial counts read by getPageBadge; setBadge changes only the views, not this list.
         */
        List<Integer> badges;

        public FragmentViewPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments, ArrayList<String> titles) {
            super(fragmentManager);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Inflates one tab view with title and badge, gives the selected tab a blue title, and
         * records the view in views for setBadge.
         */
        public View getTabView(int position, boolean isSelected) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_badge, null);
            TextView tabTitle = view.findViewById(R.id.tvTextName);
            TextView tvBadge = view.findViewById(R.id.tvBadge);
            if (isSelected)
                tabTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryBlue));
            tabTitle.setText(getPageTitle(position));
            String strBadge = getPageBadge(position);

            if (MISACommon.isNullOrEmpty(strBadge)) {
                tvBadge.setVisibility(View.GONE);
            } else {
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText(strBadge);
            }
            views.add(view);
            return view;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * A positive count becomes its text; zero, a negative count, a missing list or a bad
         * position give an empty string, which hides the badge.
         */
        public String getPageBadge(int position) {
            try {
                Integer badge = badges.get(position);

                if (badge > 0) {
                    return badge.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        /**
         * Shows, updates or hides a badge: "0" hides it, an empty value is ignored. The position
         * indexes views, which getTabView filled in tab order.
         */
        public void setBadge(int position, String badge) {
            if (MISACommon.isNullOrEmpty(badge))
                return;
            try {
                View view = views.get(position);
                TextView tvBadge = view.findViewById(R.id.tvBadge);
                tvBadge.setText(badge);
                tvBadge.setVisibility("0".equals(badge) ? View.GONE : View.VISIBLE);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public List<Integer> getBadges() {
            return badges;
        }

        public void setBadges(List<Integer> badges) {
            this.badges = badges;
        }
    }

    /**
     * After a round change everything is reloaded, the recruitment view is asked to reload, and
     * mCandidate takes the new round.
     */
    @Override
    public void updateRoundSuccess(RecruitmentRoundDetail roundDetail) {
        try {
            loadData(true, false);
            showToastSuccess(getString(R.string.update_round_success));
            EventBus.getDefault().post(new RecruitmentDetailReloadEvent());
            mCandidate.setRecruitmentRoundID(roundDetail.getRecruitmentRoundID());
            mCandidate.setRecruitmentRoundName(roundDetail.getRecruitmentRoundName());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void updateRoundFail() {
        showToastError(getString(R.string.error_update_round_fail));
    }

    /**
     * Whether the evaluation tab allows the tab button on its page; updated by that tab's callback
     * and read in onPageSelected.
     */
    boolean isShowFabOtherTabRate = true;

    public interface CallBackCandidate {
        void callBackCandidate();
    }

    /**
     * Sets the comment tab badge to the new count; a count of 0 hides it through setBadge.
     */
    @Subscribe
    public void onCommentCountChange(CommentCountChange event) {
        try {
            adapter.setBadge(FragmentViewPagerAdapter.COMMENT_INDEX, event.count + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only positive counts reach the evaluation badge, so this event never hides it.
     */
    @Subscribe
    public void onEvaluateCountChange(EvaluateCountChange event) {
        try {
            if (event.count > 0) {
                adapter.setBadge(FragmentViewPagerAdapter.EVALUATION_INDEX, event.count + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in setupViewPager; onClickFab reads its board and active recruitment lists.
     */
    TabRateCandidateFragment tabRateCandidateFragment = null;
    /**
     * Built on the first self-evaluation click and reused afterwards.
     */
    AddEvaluationBottomSheetFragment addEvaluationBottomSheetFragment = null;
    /**
     * Last evaluation form chosen in the sheet, handed to it when it is built.
     */
    RecruitmentEvaluationResponse recruitmentEvaluationResponse = null;

    /**
     * Shows or hides the round-change and remove buttons for the application in the current
     * recruitment. A rejected or already moved application gets both set GONE; otherwise both are
     * set INVISIBLE. Only the first entry with a matching recruitment ID counts, and with no match
     * nothing changes.
     */
    private void setViewFabIcon() {
        try {
            for (CandidateApplyHistoryEntity item : presenter.candidateDetail.ListRecruitmentDetails) {
                if (item.RecruitmentID != mCandidate.getRecruitmentID())
                    continue;
                boolean isMoved = ((item.Status == RecruitmentDetailStatusEnum.REJECT.codeInt) ||
                        item.Status == RecruitmentDetailStatusEnum.MOVED.codeInt);
                if (isMoved) {
                    fabChuyenVong.setVisibility(View.GONE);
                    fabLoaiUV.setVisibility(View.GONE);
                } else {
                    fabChuyenVong.setVisibility(View.INVISIBLE);
                    fabLoaiUV.setVisibility(View.INVISIBLE);
                }
                break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Prepares the composer for a reply: text and mentions are cleared, the reply target is
     * stored, and the banner shows the author and the content, drawn with mention chips when it
     * has mentions and as HTML otherwise. The author is then inserted as a mention at the cursor
     * unless the author is the logged-in user.
     */
    @Override
    public void onReplyComment(Comment comment) {
        try {
            edtWriteComment.setText(null);
            if (listMentionTemp != null && listMentionTemp.size() > 0)
                listMentionTemp.clear();
            this.replyComment = comment;
            if (replyComment != null) {
                lnReply.setVisibility(View.VISIBLE);
                showCommentView(true);
                tvReplyName.setText(replyComment.getCommentPersonName());
                if (MISACommon.hasMention(replyComment.getCommentContent())) {
                    MISACommon.buildMention(tvReplyContent, replyComment.getCommentContent(), getContext());
                } else {
                    tvReplyContent.setText(Html.fromHtml(replyComment.getCommentContent()));
                }
                if (!MISACache.getInstance().getString("USER_ID").equals(comment.getUserID())) {
                    onClickItem(buildCommentObject(comment));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Loads a comment into the composer for editing. Mentions are read from the comment HTML
     * first, the rendered text is put in the composer, and each mention's offset is then set to
     * the first occurrence of its name, so two mentions with the same name share one offset and a
     * name not found gives -1. Unless the author is the logged-in user, the author is added as a
     * mention at the cursor.
     */
    @Override
    public void onEditComment(Comment comment) {
        try {
            edtWriteComment.setText(null);
            if (listMentionTemp != null && !listMentionTemp.isEmpty())
                listMentionTemp.clear();
            this.editComment = comment;
            if (editComment != null) {
                CommentMentionEntity mentionEntity;
                // Group 1 is the mention value, used as the full name, group 2 is the user ID, and
                // group 3, the shown text, is not read.
                Pattern pattern = Pattern.compile("<span class=\"dx-mention\" spellcheck=\"false\" data-marker=\"@\" data-mention-value=\"([^\"]*)\" data-id=\"([^\"]*)\"><span contenteditable=\"false\">([^\"^<]*)</span></span>");
                Matcher matcher = pattern.matcher(comment.getCommentContent());
                while (matcher.find()) {
                    mentionEntity = new CommentMentionEntity();
                    mentionEntity.setUserID(matcher.group(2));
                    mentionEntity.setFullName(matcher.group(1));
                    listMentionTemp.add(mentionEntity);
                }

                lnEdit.setVisibility(View.VISIBLE);
                showCommentView(true);

                if (MISACommon.hasMention(editComment.getCommentContent())) {
                    MISACommon.buildMention(edtWriteComment, editComment.getCommentContent(), getContext());
                } else {
                    edtWriteComment.setText(Html.fromHtml(editComment.getCommentContent()));
                }
                for (CommentMentionEntity item : listMentionTemp) {
                    item.setStartPosition(edtWriteComment.getText().toString().indexOf(item.getFullName()));
                    item.setEndPosition(item.getFullName().length());
                }

                if (!MISACache.getInstance().getString("USER_ID").equals(comment.getUserID())) {
                    onClickItem(buildCommentObject(comment));
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
