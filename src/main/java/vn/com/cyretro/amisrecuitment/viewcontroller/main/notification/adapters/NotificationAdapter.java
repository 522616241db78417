/*
 * Shows NotificationEntity items as rows of the item_notification layout, supplied to the base
 * adapter through getLayoutContentId. onCreateContentViewHolder wraps each row view in a
 * ViewHolder, whose constructor binds its annotated view fields. onBindContentViewHolder then
 * fills the row through bindData and attaches a click listener that passes the entity and position
 * to mOnClickItemCallback. Exceptions during binding go to MISACommon.handleException and are not
 * rethrown.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.notifications.NotificationEntity;

public class NotificationAdapter extends ExtRecyclerViewAdapter<NotificationEntity, NotificationAdapter.ViewHolder> {
    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.item_notification;
    }

    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, NotificationEntity entity, int position) {
        try {
            // Holders of any other class are left as they are.
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.bindData(entity, position);
                // The listener is replaced on every bind, so a recycled row reports its current
                // entity and position. The callback is read only when the click happens, so a
                // callback set after binding still fires.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickItemCallback != null) {
                            mOnClickItemCallback.onItemClick(entity, position);
                        }
                    }
                });
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public class ViewHolder extends ExtRecyclerViewHolder<NotificationEntity> {
        @BindView(R.id.rlItem)
        ConstraintLayout rlItem;
        @BindView(R.id.ivAvatar)
        AvatarView ivAvatar;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View convertView) {
            super(convertView);
            // The annotated fields are null until this call returns, so bindData depends on it
            // having run.
            ButterKnife.bind(this, convertView);
        }

        @Override
        public void bindData(NotificationEntity entity, int position) {
            try {
                ivAvatar.setTextAvatar(entity.FullName, entity.avatarColor)
                        .setAvatarFromId(entity.Avatar)
                        .setImageCheck(entity.iconID);
                // Message is parsed as HTML, so its markup shows as styled text and is not printed
                // literally.
                tvContent.setText(HtmlCompat.fromHtml(entity.Message, HtmlCompat.FROM_HTML_MODE_LEGACY));
                // Both branches set a background, so a recycled row never keeps the read or unread
                // look of an earlier item. Read items get gray and unread items get light blue.
                if (entity.IsView) {
                    rlItem.setBackgroundResource(R.drawable.bg_null_gray_selector);
                } else {
                    rlItem.setBackgroundResource(R.drawable.bg_blue_light_selector);
                }
                tvDate.setText(DateTimeUtils.getTimeAgoLabel(context, entity.CreatedDate));

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
