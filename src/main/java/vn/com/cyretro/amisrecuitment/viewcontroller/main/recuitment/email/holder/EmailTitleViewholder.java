/*
 * Binds the parent row of an email thread: the subject, a count of emails in the thread, and one
 * status line chosen from the mailing date or the send status. A tap on the row asks the
 * IEmailListener to collapse or expand that group, passing the group number, the current adapter
 * position and the email and message ids. The more icon opens the parent's action menu. Both
 * handlers read the item field that binData sets, so they follow whichever email was bound last.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.EmailStatusType;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailTitleItem;

public class EmailTitleViewholder extends BaseViewHolder<BaseItem> {
    private IEmailListener listener;
    private TextView tvSubject, tvChildCount, tvMailStatus;

    private EmailTitleItem item;
    private ImageView ivMore, ivEmailStatus;
    private LinearLayout lnMailStatus;


    public EmailTitleViewholder(View itemView, IEmailListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {


                    if (listener != null) {
                        // getAdapterPosition is read at tap time, so it reflects moves made since
                        // binding. A tap before any bind dereferences a null item, and the
                        // exception goes to handleException.
                        listener.collapseExpandView(item.numberGroup, getAdapterPosition(), item.emailResponse.getEmailID(), item.emailResponse.getMessageID());
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmailTitleViewholder.this.listener != null && item != null) {
                    EmailTitleViewholder.this.listener.onClickMoreActionParent(ivMore, item.emailResponse);
                }
            }
        });

    }

    @Override
    public void findViewByID(View view) {
        try {
            tvSubject = view.findViewById(R.id.tvSubject);
            ivMore = view.findViewById(R.id.ivMore);
            tvChildCount = view.findViewById(R.id.tvChildCount);
            lnMailStatus = view.findViewById(R.id.lnMailStatus);
            tvMailStatus = view.findViewById(R.id.tvMailStatus);
            ivEmailStatus = view.findViewById(R.id.ivEmailStatus);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void binData(BaseItem baseItem, int position) {
        try {
            item = (EmailTitleItem) baseItem;
            if (this.item != null) {
                //set chủ đề của email
                tvSubject.setText(item.emailResponse.getSubject() != null ? this.item.emailResponse.getSubject() : "");
                //set số lượng email child
                tvChildCount.setVisibility(this.item.emailResponse.getEmailChild() > 1 ? View.VISIBLE : View.GONE);
                tvChildCount.setText(this.item.emailResponse.getEmailChild() + "");
                int mailstatus = item.emailResponse.getStatus();
                String dateTime = item.emailResponse.getMailingDate();
                String createDate = item.emailResponse.getCreatedDate();


                // The colour is reset on every bind because only the SendError branch sets red,
                // and a reused holder would otherwise keep it.
                tvMailStatus.setTextColor(context.getColor(R.color.textBlack));
                // A mailing date takes precedence over the status: the line is shown with no icon,
                // and the date goes into time_sendmailing as time, then day.
                if (dateTime != null) {

                    String day = DateTimeUtils.convertDateTime(dateTime, "dd/MM/yyyy");
                    String time = DateTimeUtils.convertDateTime(dateTime, "HH:mm");

                    lnMailStatus.setVisibility(View.VISIBLE);
                    ivEmailStatus.setVisibility(View.GONE);
                    tvMailStatus.setText(String.format(context.getString(R.string.time_sendmailing), time, day));
                } else {
                    // These values from the created date are used only by the Sent branch.
                    String day = DateTimeUtils.convertDateTime(createDate, "dd/MM/yyyy");
                    String time = DateTimeUtils.convertDateTime(createDate, "HH:mm");
                    // Each status branch sets the visibility of both the line and the icon, since
                    // a reused holder may carry either state from its previous email. Sending and
                    // SendError show an icon, while Sent shows the created time and day.
                    if (mailstatus == EmailStatusType.Sending.getValue()) {
                        lnMailStatus.setVisibility(View.VISIBLE);
                        ivEmailStatus.setVisibility(View.VISIBLE);
                        tvMailStatus.setText(context.getString(R.string.sending));
                        ivEmailStatus.setImageResource(R.drawable.ic_email_send);
                    } else if (mailstatus == EmailStatusType.Sent.getValue()) {
                        lnMailStatus.setVisibility(View.VISIBLE);
                        ivEmailStatus.setVisibility(View.GONE);
                        tvMailStatus.setText(String.format(context.getString(R.string.time_sendmail), time, day));
                    } else if (mailstatus == EmailStatusType.SendError.getValue()) {
                        lnMailStatus.setVisibility(View.VISIBLE);
                        ivEmailStatus.setVisibility(View.VISIBLE);
                        ivEmailStatus.setImageResource(R.drawable.ic_email_error);
                        // Only this branch turns the text red, and the reset above undoes it on
                        // the next bind.
                        tvMailStatus.setTextColor(context.getColor(R.color.red2));
                        tvMailStatus.setText(context.getString(R.string.send_mail_error));
                    } else {
                        // Any other status without a mailing date hides the whole status line.
                        ivEmailStatus.setVisibility(View.GONE);
                        lnMailStatus.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
