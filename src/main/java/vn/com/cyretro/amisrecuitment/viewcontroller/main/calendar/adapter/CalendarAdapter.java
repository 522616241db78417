/*
 * Shows a day's schedule items as list rows. Each row holds the time range, schedule type,
 * candidate name, recruitment title, a status image and an avatar. onCreateViewHolder inflates
 * item_calendar_layout into a CalendarViewHolder, and onBindViewHolder passes the item at that
 * position in the inherited mData list to binData. Each bind sets two listeners. The detail area
 * reports the item and its position to the OnClickItem given to the constructor, while the
 * candidate area opens CandidateDetailFragment for that item's candidate and recruitment.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomLinearLayoutView;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.enums.ECandidateStatus;
import vn.com.cyretro.amisrecuitment.enums.EScheduleType;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

public class CalendarAdapter extends BaseListAdapter<ScheduleInDayDataItem, CalendarAdapter.CalendarViewHolder> {


    /**
     * Receives taps on a row's detail area; when it is null, those taps are ignored.
     */
    private OnClickItem onClickItem;

    /**
     * Called with the item taken from mData and its current adapter position.
     */
    public interface OnClickItem {
        void onClickItem(ScheduleInDayDataItem item, int position);
    }


    public class CalendarViewHolder extends BaseViewHolder<ScheduleInDayDataItem> implements View.OnClickListener {

        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTypeInterview)
        TextView tvTypeInterview;
        @BindView(R.id.ivAvatar)
        AvatarView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivStatus)
        CircleImageView ivStatus;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.lnDetailCalendar)
        CustomLinearLayoutView lnDetailCalendar;
        @BindView(R.id.rlDetailCandidate)
        RelativeLayout rlDetailCandidate;

        /**
         * The root view gets this holder as its listener, but onClick does nothing, so taps act
         * only through the listeners set in binData.
         */
        public CalendarViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

        }

        @Override
        public void binData(ScheduleInDayDataItem entity, int position) {
            try {
                // Start and end times are each formatted as HH:mm and passed to the calendar_time
                // string resource as its first and second format arguments.
                tvTime.setText(context.getResources().getString(R.string.calendar_time, DateTimeUtils.convertDateTime(entity.getStartTime(), "HH:mm"), DateTimeUtils.convertDateTime(entity.getEndTime(), "HH:mm")));
                // The label is looked up through EScheduleType from the item's schedule type code.
                tvTypeInterview.setText(EScheduleType.EXAMINATION.getText(context, entity.getScheduleType()));
                tvName.setText(entity.getCandidateName());
                tvPosition.setText(entity.getRecruitmentTitle());
                // The status image resource is chosen through ECandidateStatus from the item's
                // recruitment status.
                ivStatus.setImageResource(ECandidateStatus.TYPE_ALL.getColorStatus(entity.getStatusRecruitment()));
                ivAvatar.setTextAvatar(entity.getCandidateName(), entity.getAvatarColor()).setAvatarFromId(entity.getAvatar());
                // Listeners are reset on every bind, so a recycled holder acts on the row it
                // currently shows rather than on the row it showed first.
                lnDetailCalendar.setOnClickListener(view -> dispatchItemClick(view));
                rlDetailCandidate.setOnClickListener(view -> openCandidateDetail(entity, view));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void onClick(View v) {
        }

        private void dispatchItemClick(View view) {
            // The position is read at click time instead of being captured at bind time. A
            // negative value, such as -1 (NO_POSITION) while the row is being removed, skips the
            // callback.
            int position = getAdapterPosition();
            if (onClickItem != null && position >= 0) {
                onClickItem.onClickItem(mData.get(position), position);
            }
        }

        /**
         * Builds a Candidate carrying only the candidate and recruitment ids and starts
         * CandidateDetailFragment with it; the second newBundle argument is null.
         */
        private void openCandidateDetail(ScheduleInDayDataItem entity, View view) {
            Candidate candidate = new Candidate();
            candidate.setCandidateID(entity.getCandidateID());
            candidate.setRecruitmentID(entity.getRecruitmentID());
            AloneFragmentActivity.with(context)
                    .parameters(CandidateDetailFragment.newBundle(candidate,null))
                    .start(CandidateDetailFragment.class);
        }

    }

    public CalendarAdapter(Context context,OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;

    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        try {
            // An exception while binding one row goes to MISACommon.handleException and does not
            // leave the adapter's bind call.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public CalendarAdapter.CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the parent
        // while leaving the attachment to the list.
        return new CalendarAdapter.CalendarViewHolder(LayoutInflater.from(context).inflate(R.layout.item_calendar_layout, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
