/*
 * Shows one overview email row: bindData copies the subject, recipient and sender parts, dates and
 * an HTML preview from the item's EmailResponse into the bound views, and keeps the item in mItem.
 * Taps on the recipient row expand or collapse the sender block and flip the item's
 * isExpandReceiver flag, so the choice lives on the item and is restored on the next bind. Taps on
 * the more icon pass the icon view and the EmailResponse to the IEmailListener.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Calendar;
import java.util.Date;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;

public class OverviewEmailViewHolder extends ExtRecyclerViewHolder<OverViewEmailItem>{

    private IEmailListener listener;
    @BindView(R.id.ivAvatar)
    AvatarView ivAvatar;
    @BindView(R.id.tvSender)
    TextView tvSender;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.lnTo)
    LinearLayout lnTo;
    @BindView(R.id.tvTo)
    TextView tvTo;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvCreateDate)
    TextView tvCreateDate;
    @BindView(R.id.lnSender)
    LinearLayout lnSender;
    @BindView(R.id.tvFromEmail)
    TextView tvFromEmail;
    @BindView(R.id.tvToEmail)
    TextView tvToEmail;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Null until the first bindData with a non-null item; both click handlers read it.
     */
    OverViewEmailItem mItem;

    public OverviewEmailViewHolder(View view, IEmailListener listener) {
        super(view);
        this.listener = listener;
        // The listeners are attached right after super(view), so the @BindView fields must already
        // be set by then.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && mItem != null) listener.onClickMoreActionParent(ivMore, mItem.emailResponse);
            }
        });
        lnTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseExpandView();
            }
        });
    }

    /**
     * Decides from the flag before flipping it: collapsed means expand and turn the arrow to 180
     * degrees, expanded means collapse and reset it to 0. A tap before any bind throws on mItem
     * and is passed to handleException.
     */
    private void collapseExpandView(){
        try {
            if (!mItem.isExpandReceiver){
                MISACommon.expand(lnSender);
                ivArrow.setRotation(180);
            }else {
                MISACommon.collapse(lnSender);
                ivArrow.setRotation(0);
            }
            mItem.isExpandReceiver = !mItem.isExpandReceiver;
        }
        catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * A null item is ignored, leaving the views and mItem as they were.
     */
    @Override
    public void bindData(OverViewEmailItem item, int index) {
        if (item != null){
            try {
                this.mItem = item;
                // Visibility and arrow are reset from the item's flag because a recycled holder
                // may still show another row's state.
                lnSender.setVisibility(mItem.isExpandReceiver ? View.VISIBLE : View.GONE);
                ivArrow.setRotation(mItem.isExpandReceiver ? 180 : 0);
                tvDesc.setText(String.format(context.getString(R.string.re_),
                        mItem.emailResponse.getSubject()));
                // Only a three-part result is used: part 0 goes to tvSender, part 1 into the to_
                // line and part 2 to tvToEmail; any other result leaves these views as they were.
                String[] to = MISACommon.getInfo(mItem.emailResponse.getTo());
                if (to != null && to.length == 3) {
                    tvSender.setText(to[0] == null ? "" : to[0]);
                    tvTo.setText(String.format(context.getString(R.string.to_),
                            to[1]));
                    tvToEmail.setText(to[2] == null ? "" : to[2]);
                }
                // Only the address part of the sender is shown.
                String[] from = MISACommon.getInfo(mItem.emailResponse.getFrom());
                if (from != null && from.length == 3) {
                    tvFromEmail.setText(from[2]);

                }
                // A null date makes Calendar.setTime throw, which skips the remaining views and
                // lands in handleException.
                Date date = mItem.emailResponse.getCreatedDateV2();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day = calendar.get(Calendar.DATE);
                // Calendar.MONTH is zero-based
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);
                // Numbers pass as strings, the minute padded to two digits, so 9:05 on 3 July gives
                // hour "9", min "05", day "3", month "7".
                tvCreateDate.setText(String.format(context.getString(R.string.dd_mm),
                        String.valueOf(day), String.valueOf(month)));
                tvDate.setText(String.format(context.getString(R.string.full_time),
                        String.valueOf(hour), (min < 10 ? "0" : "") + min, String.valueOf(day),
                        String.valueOf(month), String.valueOf(year)));
                // Html.fromHtml turns the preview's markup into styled text rather than showing
                // raw tags.
                tvContent.setText(Html.fromHtml(mItem.emailResponse.getContentPreview()));
            }
            catch (Exception e){
                MISACommon.handleException(e);
            }
        }
    }
}
