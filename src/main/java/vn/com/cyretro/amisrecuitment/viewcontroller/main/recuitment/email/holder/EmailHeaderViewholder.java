/*
 * Binds one email header row inside a thread: the recipient line, the sender's name, address and
 * text avatar, and a short and a long send date. binData replaces the item field on every bind,
 * and the click handlers read that field, so taps act on the email bound last. Tapping the
 * recipient row toggles the sender details panel through collapseExpandView. That panel's isExpand
 * flag lives in the holder and binData leaves it alone.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailHeaderItem;

public class EmailHeaderViewholder extends BaseViewHolder<BaseItem> {
    private TextView tvSender, tvTo, tvCreateDate, tvFromEmail, tvToEmail, tvDate;
    private AvatarView ivAvatar;
    private LinearLayout lnSender;
    private ImageView ivArrow, ivMore, ivReplyEmailChild;
    //giá trị ẩn hoặc hiện chi tiết thông tin người gửi
    private boolean isExpand;
    private IEmailListener listener;
    //data của header child
    private EmailHeaderItem item;


    public EmailHeaderViewholder(View itemView, IEmailListener listener) {
        super(itemView);
        this.listener = listener;
        // ivMore and ivReplyEmailChild are dereferenced straight after super(itemView), and this
        // constructor never assigns them, so they must already be set when its body runs.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler needs both a listener and a bound item, so a tap before the first
                // binData does nothing.
                if (EmailHeaderViewholder.this.listener != null && item != null) {
                    EmailHeaderViewholder.this.listener.onClickMoreActionChild(ivMore, item.emailResponse);
                }
            }
        });

        ivReplyEmailChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmailHeaderViewholder.this.listener != null && item != null) {
                    // Passes the parent email and message ids stored on the item together with the
                    // child email.
                    EmailHeaderViewholder.this.listener.onReplyEmailChild(item.emailResponse, item.parentEmailId, item.parentMessageId);
                }
            }
        });
        View view = itemView.findViewById(R.id.lnTo);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //gọi đến hàm click vào item
                collapseExpandView();

            }
        });

    }

    /**
     * Tác dụng : hàm click vào item mở rộng hoặc collapse xuống
     */
    private void collapseExpandView() {
        try {


            // isExpand starts false, so the first tap expands lnSender and turns the arrow 180
            // degrees. The flag flips only after the expand or collapse call returns, so an
            // exception there leaves it unchanged.
            if (!isExpand) {
                MISACommon.expand(lnSender);
                ivArrow.setRotation(180);

            } else {
                MISACommon.collapse(lnSender);
                ivArrow.setRotation(0);
            }
            isExpand = !isExpand;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void findViewByID(View view) {
        try {
            lnSender = view.findViewById(R.id.lnSender);
            ivArrow = view.findViewById(R.id.ivArrow);
            ivMore = view.findViewById(R.id.ivMore);
            ivReplyEmailChild = view.findViewById(R.id.ivReplyEmailChild);
            ivAvatar = view.findViewById(R.id.ivAvatar);
            tvSender = view.findViewById(R.id.tvSender);
            tvTo = view.findViewById(R.id.tvTo);
            tvCreateDate = view.findViewById(R.id.tvCreateDate);
            tvFromEmail = view.findViewById(R.id.tvFromEmail);
            tvToEmail = view.findViewById(R.id.tvToEmail);
            tvDate = view.findViewById(R.id.tvDate);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void binData(BaseItem baseItem, int position) {
        try {
            this.item = (EmailHeaderItem) baseItem;
            if (item != null) {
                //set data hiển thị thông tin người nhận email
                if (item.emailResponse != null) {
                    // The code uses index 0 of the getInfo result as the display name when it is
                    // non-empty and index 2 as the address text. It skips the row when fewer than
                    // three entries come back.
                    String[] info = MISACommon.getInfo(item.emailResponse.getTo());
                    if (info != null && info.length >= 3) {
                        String toEmail = info[2];
                        String listToEmail = toEmail;
                        if (listToEmail.split(",").length > 1) {
                            tvTo.setText(String.format(context.getString(R.string.to_), !MISACommon.isNullOrEmpty(info[0]) ? info[0] : listToEmail.split(",")[0] + ",..."));

                        } else {
                            tvTo.setText(String.format(context.getString(R.string.to_), !MISACommon.isNullOrEmpty(info[0]) ? info[0] : listToEmail));
                        }


                        // The detail field shows the full address text with every comma-separated
                        // recipient, not the shortened label.
                        tvToEmail.setText(info[2] != null ? info[2] : "");
                    }


                    //set giá trị email người gửi
                    info = MISACommon.getInfo(item.emailResponse.getFrom());
                    if (info != null && info.length >= 3) {
                        // The sender label, detail field and avatar all take the same value, the
                        // name if present and otherwise the address; the avatar colour comes from
                        // the candidate ID.
                        tvFromEmail.setText(!MISACommon.isNullOrEmpty(info[0]) ? info[0] : info[2]);
                        tvSender.setText(!MISACommon.isNullOrEmpty(info[0]) ? info[0] : info[2]);
                        ivAvatar.setTextAvatar(!MISACommon.isNullOrEmpty(info[0]) ? info[0] : info[2],
                                ContextCommon.getCandidateAvatarColor(item.emailResponse.getCandidateID(), context));
                    }
                }


                //set ngày gửi
                Date date = item.emailResponse != null ? item.emailResponse.getCreatedDateV2() : null;
                // With no email or no creation date, both date fields are cleared rather than
                // keeping earlier text, and binding stops here.
                if (date == null) {
                    tvCreateDate.setText("");
                    tvDate.setText("");
                    return;
                }
                //ngày gửi ngắn
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                int month = cal.get(Calendar.MONTH);
                int year = cal.get(Calendar.YEAR);
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                // The minute is padded to two digits: 09:05 gives hour "9" and minute "05".
                int minute = cal.get(Calendar.MINUTE);

                // Calendar.MONTH is zero-based, hence month + 1, so day 3 with MONTH 2 yields "3"
                // and "3", neither zero-padded. The long form then passes hour, padded minute,
                // day, month + 1 and year to full_time, in that order.
                tvCreateDate.setText(String.format(context.getString(R.string.dd_mm), String.valueOf(day), String.valueOf(month + 1)));
                //ngày gửi dài
                tvDate.setText(String.format(context.getString(R.string.full_time), String.valueOf(hour), (minute < 10 ? "0" : "") + minute, String.valueOf(day), String.valueOf(month + 1), String.valueOf(year)));


            }
        } catch (Exception ex) {

            // Any failure while binding, such as a wrong item type in the cast, goes to
            // handleException, and views set before the failure keep their new values.
            MISACommon.handleException(ex);
        }
    }
}
