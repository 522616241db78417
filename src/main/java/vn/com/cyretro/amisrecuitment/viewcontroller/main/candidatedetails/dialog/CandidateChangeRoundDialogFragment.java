/*
 * Bottom sheet that moves a candidate to another recruitment round, and to a period when periods
 * are given. The caller builds it with newInstance, then uses the chained setters for the rounds,
 * the current round ID and optionally periods and a period ID, all before initView reads them.
 * initView ranks each round against the current one and fills rvRounds with one of two adapters. A
 * click looks up the full round by ID, reports it with a period to the callback and dismisses the
 * sheet.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseBottomSheetDialogFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.RoundEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters.ChangeRoundAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters.ChangeRoundPeriodAdapter;

public class CandidateChangeRoundDialogFragment extends BaseBottomSheetDialogFragment {
    CandidateChangeRoundCallback callback;
    @BindView(R.id.rvRounds)
    RecyclerView rvRounds;
    ChangeRoundAdapter adapter;
    ArrayList<RoundEntity> rounds = new ArrayList<>();
    /**
     * These stay null when their setter is not called; with no rounds initView returns before
     * rvRounds is set up at all.
     */
    ArrayList<RecruitmentRoundDetail> recruitmentRounds = null;
    ArrayList<RecruitmentPeriodsDetail> recruitmentPeriods = null;
    Integer recruitmentPeriodsId = null;
    /**
     * Defaults to 0, so without setCandidateRoundID only a round whose ID is 0 can count as
     * current.
     */
    int candidateRoundID = 0;
    RecruitmentRoundDetail recruitmentRoundDetail;
    RecruitmentPeriodsDetail recruitmentPeriodsDetail;

    public static CandidateChangeRoundDialogFragment newInstance(CandidateChangeRoundCallback candidateChangeRoundCallback) {
        CandidateChangeRoundDialogFragment fragment = new CandidateChangeRoundDialogFragment();
        fragment.callback = candidateChangeRoundCallback;
        return fragment;
    }

    @Override
    public void initView(View view) {
        try {
            if (recruitmentRounds == null || recruitmentRounds.isEmpty()) return;
            RecruitmentRoundDetail recruitmentRoundCandidate = null;
            // No break, so if several rounds share the ID the last one wins; e.g. candidateRoundID
            // 7 among IDs 5, 7, 9 picks the round with ID 7.
            for (RecruitmentRoundDetail r : recruitmentRounds) {
                if (candidateRoundID == r.getRecruitmentRoundID()) {
                    recruitmentRoundCandidate = r;
                }
            }
            // If the current round is not in the list, rvRounds gets neither layout manager nor
            // adapter.
            if (recruitmentRoundCandidate == null) return;
            rvRounds.setLayoutManager(new LinearLayoutManager(getContext()));
            rvRounds.setHasFixedSize(true);
            for (RecruitmentRoundDetail r : recruitmentRounds) {
                RoundEntity round = new RoundEntity(r.getRecruitmentRoundID(), r.getRecruitmentRoundName());
                // Rounds are ranked by sort order, not list position: with the current round at
                // sort order 2, order 1 is BEFORE, 2 is CURRENT and selected, 3 is AFTER; any
                // other round sharing order 2 is also CURRENT.
                if (r.getSortOrder() > recruitmentRoundCandidate.getSortOrder()) {
                    round.state = RoundEntity.RoundState.AFTER;
                    round.isSelect = false;
                } else if (r.getSortOrder() == recruitmentRoundCandidate.getSortOrder()) {
                    round.isSelect = true;
                    round.state = RoundEntity.RoundState.CURRENT;
                } else {
                    round.isSelect = false;
                    round.state = RoundEntity.RoundState.BEFORE;
                }
                rounds.add(round);
            }
            if (recruitmentPeriods != null && !recruitmentPeriods.isEmpty()) {
                // Marks the first period whose ID matches as selected, changing the caller's list
                // items; other periods keep their isSelect value.
                if (recruitmentPeriodsId != null) {
                    for (RecruitmentPeriodsDetail p : recruitmentPeriods) {
                        if (p.RecruitmentPeriodID == recruitmentPeriodsId) {
                            p.isSelect = true;
                            break;
                        }
                    }
                }
                ChangeRoundPeriodAdapter adapterNew = new ChangeRoundPeriodAdapter(getContext());
                // The period adapter reports a round entity and a period; the round is matched
                // back to its RecruitmentRoundDetail by ID, and both are remembered before the
                // callback and the dismissal.
                adapterNew.setiClickItem((r, p) -> {
                    for (RecruitmentRoundDetail rClick : recruitmentRounds) {
                        if (rClick.getRecruitmentRoundID() == r.roundID) {
                            recruitmentRoundDetail = rClick;
                            recruitmentPeriodsDetail = p;
                            callback.onChangeRound(rClick, p);
                            dismissAllowingStateLoss();
                            break;
                        }
                    }
                });
                adapterNew.setNewData(recruitmentPeriods);
                adapterNew.setRounds(rounds);
                adapterNew.setPeriodIt(recruitmentPeriodsId == null ? 0 : recruitmentPeriodsId);
                rvRounds.setAdapter(adapterNew);
            } else {
                adapter = new ChangeRoundAdapter(getContext());
                adapter.setData(rounds);
                adapter.setClickCustomize((r) -> {
                    for (RecruitmentRoundDetail rClick : recruitmentRounds) {
                        if (rClick.getRecruitmentRoundID() == r.roundID) {
                            recruitmentRoundDetail = rClick;
                            // The period argument is recruitmentPeriodsDetail, which this branch
                            // never sets, so receivers get null here.
                            callback.onChangeRound(rClick, recruitmentPeriodsDetail);
                            dismissAllowingStateLoss();
                            break;
                        }
                    }
                });
                rvRounds.setAdapter(adapter);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_candidate_change_round;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        dismissAllowingStateLoss();
    }

    /**
     * Setters return this for chaining and only store values, so they take effect when initView
     * next runs.
     */
    public CandidateChangeRoundDialogFragment setCandidateRoundID(int candidateRoundID) {
        this.candidateRoundID = candidateRoundID;
        return this;
    }

    public CandidateChangeRoundDialogFragment setRecruitmentPeriods(ArrayList<RecruitmentPeriodsDetail> recruitmentPeriods) {
        this.recruitmentPeriods = recruitmentPeriods;
        return this;
    }

    public CandidateChangeRoundDialogFragment setRecruitmentPeriodsId(Integer recruitmentPeriodsId) {
        this.recruitmentPeriodsId = recruitmentPeriodsId;
        return this;
    }

    public CandidateChangeRoundDialogFragment setRecruitmentRounds(ArrayList<RecruitmentRoundDetail> recruitmentRounds) {
        this.recruitmentRounds = recruitmentRounds;
        return this;
    }

    public interface CandidateChangeRoundCallback {
        void onChangeRound(RecruitmentRoundDetail round, RecruitmentPeriodsDetail targetPeriod);
    }
}
