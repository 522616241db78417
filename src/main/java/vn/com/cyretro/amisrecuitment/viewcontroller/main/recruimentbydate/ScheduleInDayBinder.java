/*
 * Renders one day-schedule entry per row in a multitype RecyclerView list. ItemViewBinder calls
 * onCreateViewHolder to inflate item_calendar_layout2, and the ViewHolder wires its fields through
 * ButterKnife. onBindViewHolder then fills those fields from a ScheduleInDayDataItem: date header,
 * time range, schedule type, candidate name, position, status colour and avatar. Tapping the
 * calendar area reports the item to the ItemClickListener given to the constructor, while tapping
 * the candidate area opens the candidate detail screen directly. Rows whose start time has already
 * passed get a gray background; the others get a white one.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recruimentbydate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.joda.time.DateTime;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomLinearLayoutView;
import vn.com.cyretro.amisrecuitment.customview.multitype.ItemViewBinder;
import vn.com.cyretro.amisrecuitment.entity.calendar.scheduleinday.ScheduleInDayDataItem;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.enums.ECandidateStatus;
import vn.com.cyretro.amisrecuitment.enums.EScheduleType;
import vn.com.cyretro.amisrecuitment.viewcontroller.AloneFragmentActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.CandidateDetailFragment;

public class ScheduleInDayBinder extends ItemViewBinder<ScheduleInDayDataItem, ScheduleInDayBinder.ViewHolder> {

    /**
     * Receives taps on the calendar area of every row bound by this binder; it is set once, in the
     * constructor.
     */
    ItemClickListener mCallback;

    /***
     * truyền vào 1 interface để control sự kiện bên adapter
     *
     * @param mCallback
     */
    public ScheduleInDayBinder(ItemClickListener mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ScheduleInDayDataItem item) {
        try {
            holder.tvDate.setText(DateTimeUtils.convertDateTime(item.getStartTime(), "dd/MM/yyyy"));
            // The date line is visible only when the item's isNeedShowDate flag is set; otherwise
            // it is GONE and takes no space.
            holder.tvDate.setVisibility(item.isNeedShowDate() ? View.VISIBLE : View.GONE);

            // Start and end are each formatted as HH:mm and placed into the calendar_time string
            // resource, for example 09:00 and 10:30.
            holder.tvTime.setText(holder.itemView.getContext().getResources().getString(R.string.calendar_time,
                    DateTimeUtils.convertDateTime(item.getStartTime(), "HH:mm"),
                    DateTimeUtils.convertDateTime(item.getEndTime(), "HH:mm")));
            // The text is looked up through the EXAMINATION constant's getText, with the item's
            // schedule type as the argument.
            holder.tvTypeInterview.setText(EScheduleType.
                    EXAMINATION.getText(holder.itemView.getContext(), item.getScheduleType()));
            holder.tvName.setText(item.getCandidateName());
            holder.tvPosition.setText(item.getRecruitmentTitle());
            holder.ivStatus.setImageResource(ECandidateStatus.TYPE_ALL.getColorStatus(item.getStatusRecruitment()));
            holder.ivAvatar.setTextAvatar(item.getCandidateName(), item.getAvatarColor())
                    .setAvatarFromId(item.getAvatar());
            // getAdapterPosition() is read when the tap happens rather than at bind time, so the
            // reported index reflects later inserts or removals.
            holder.lnDetailCalendar.setOnClickListener(v -> {
                if (item != null) {
                    mCallback.onClickItem(item, holder.getAdapterPosition());
                }
            });
            holder.rlDetailCandidate.setOnClickListener(v -> {
                // Only the candidate and recruitment IDs are copied; CandidateDetailFragment
                // receives this minimal Candidate and a null second argument.
                Candidate candidate = new Candidate();
                candidate.setCandidateID(item.getCandidateID());
                candidate.setRecruitmentID(item.getRecruitmentID());
                AloneFragmentActivity.with(holder.itemView.getContext())
                        .parameters(CandidateDetailFragment.newBundle(candidate, null))
                        .start(CandidateDetailFragment.class);
            });

            // This inner try keeps a bad start-time string from affecting the rest of the row; a
            // parse failure falls back to the white background.
            try {
                DateTime startDate = DateTimeUtils.getDateFromString(item.getStartTime());
                // Compares epoch milliseconds against now: a start of 09:00 today viewed at 10:00
                // is earlier, so the row turns gray; viewed at 08:00, it stays white.
                boolean isInvalidTime = startDate.getMillis() < new DateTime().getMillis();
                if (isInvalidTime) {
                    holder.lnContent.setBackgroundResource(R.drawable.bg_gray_radius);
                } else {
                    holder.lnContent.setBackgroundResource(R.drawable.bg_white_radius);
                }

            } catch (Exception e) {
                MISACommon.handleException(e);
                holder.lnContent.setBackgroundResource(R.drawable.bg_white_radius);
            }
        } catch (Exception e) {
            // Any other failure during binding is logged, and the remaining steps after the
            // failing one are skipped.
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The provided inflater is not used; an inflater from the parent's context builds the row,
        // and attachToRoot is false because RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_layout2, parent, false));
    }

    /**
     * Interface để control các sự kiện bên ngoài
     */
    public interface ItemClickListener {
        /**
         * Called with the tapped item and its adapter position at the time of the tap.
         */
        void onClickItem(ScheduleInDayDataItem item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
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
        @BindView(R.id.lnContent)
        CustomLinearLayoutView lnContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; the Unbinder that bind returns is not
            // kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
