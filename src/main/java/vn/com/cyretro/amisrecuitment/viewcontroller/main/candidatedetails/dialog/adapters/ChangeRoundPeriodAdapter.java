/*
 * Shows recruitment periods as expandable rows, each holding a nested list of rounds drawn by a
 * ChangeRoundAdapter. The caller supplies the rounds with setRounds, the ID of the period whose
 * current round is highlighted with setPeriodIt, and a listener with setiClickItem. None of these
 * setters redraws the list, so they take effect only when rows are next bound. Tapping a round
 * reports it together with its period to IClickItem. Tapping a period header flips that period's
 * isSelect flag, which decides whether its nested list and up or down arrow are shown.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.RoundEntity;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentPeriodsDetail;

public class ChangeRoundPeriodAdapter extends BaseListAdapter<RecruitmentPeriodsDetail, ChangeRoundPeriodAdapter.ChangeRoundPeriodViewHolder> {

    /**
     * A single rounds list is shared by every period row. Each bind shows its own copies of these
     * objects, so one row's isSelect does not change another's.
     */
    private ArrayList<RoundEntity> rounds = new ArrayList<>();
    /**
     * Until setPeriodIt is called this is 0, so only a period whose ID is 0 would get its current
     * round highlighted.
     */
    private int periodIt;
    private IClickItem iClickItem;

    public ChangeRoundPeriodAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ChangeRoundPeriodViewHolder holder, int position) {
        try {
            RecruitmentPeriodsDetail item = mData.get(position);
            // binData runs first so the nested RecyclerView already has its LinearLayoutManager
            // when setAdapter is called below; without a layout manager the rounds would not be
            // laid out.
            holder.binData(item, position);
            ArrayList<RoundEntity> rowRounds = new ArrayList<>();
            for (RoundEntity entity : rounds) {
                // The copy takes only the ID, name and state. isSelect is then set on every copy
                // by one of the two loops below.
                rowRounds.add(new RoundEntity(entity.roundID, entity.roundName, entity.state));
            }
            // Example with periodIt 7 and rounds A BEFORE, B CURRENT, C AFTER: in period 7 only B
            // gets isSelect true and is drawn blue. In period 9 all three are false, so B keeps
            // the current-round icon but has plain colours, and A shows the after icon.
            if (item.RecruitmentPeriodID != periodIt) {
                for (RoundEntity entity : rowRounds) {
                    entity.isSelect = false;
                }
            } else {
                for (RoundEntity entity: rowRounds
                     ) {
                    entity.isSelect = entity.state==RoundEntity.RoundState.CURRENT;
                }
            }
            // A new nested adapter is built on every bind. A tap on a round changes only this
            // row's copies, so any later redraw of this list, such as an expand toggle, undoes
            // that tap unless the caller updates rounds or periodIt.
            BaseListAdapter<RoundEntity, ChangeRoundAdapter.ViewHolder> listAdapter = new ChangeRoundAdapter(context);
            listAdapter.setNewData(rowRounds);
            listAdapter.setClickCustomize((IEventCallbackCustomize<RoundEntity>) result -> {
                if (iClickItem != null) {
                    iClickItem.onClickEvent(result, item);
                }
            });
            holder.rcvData.setAdapter(listAdapter);
            holder.rcvData.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
            holder.ivExpand.setImageResource(item.isSelect ? R.drawable.ic_baseline_keyboard_arrow_up_24 : R.drawable.ic_nav_down);
            // Toggling writes isSelect on the period object itself and redraws every row, which
            // rebuilds all of the nested round lists.
            holder.rlExpand.setOnClickListener(v -> {
                item.isSelect = !item.isSelect;
                notifyDataSetChanged();
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @NonNull
    @Override
    public ChangeRoundPeriodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChangeRoundPeriodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_round_period, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public static class ChangeRoundPeriodViewHolder extends BaseViewHolder<RecruitmentPeriodsDetail> {
        @BindView(R.id.tvPeriodName)
        public AppCompatTextView tvPeriodName;
        @BindView(R.id.rcvData)
        public RecyclerView rcvData;
        @BindView(R.id.rlExpand)
        RelativeLayout rlExpand;
        @BindView(R.id.ivExpand)
        AppCompatImageView ivExpand;
        public ChangeRoundPeriodViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void binData(RecruitmentPeriodsDetail item, int position) {
            try {
                tvPeriodName.setText(MISACommon.getStringData(item.PeriodName));
                rcvData.setLayoutManager(new LinearLayoutManager(context));
                rcvData.setHasFixedSize(true);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        @Override
        public void findViewByID(View itemView) {
            try {
                ButterKnife.bind(this,itemView);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public void setPeriodIt(int periodIt) {
        this.periodIt = periodIt;
    }

    /**
     * The list is stored, not copied. Each row copies the rounds, so the adapters leave the
     * caller's objects unchanged.
     */
    public void setRounds(ArrayList<RoundEntity> rounds) {
        this.rounds = rounds;
    }

    public void setiClickItem(IClickItem iClickItem) {
        this.iClickItem = iClickItem;
    }

    public interface IClickItem {
        void onClickEvent(RoundEntity round, RecruitmentPeriodsDetail period);
    }
}
