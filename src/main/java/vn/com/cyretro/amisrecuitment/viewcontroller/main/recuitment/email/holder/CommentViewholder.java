/*
 * Renders a top-level comment row and defines its more-actions popup. binData keeps the
 * CommentItem in the item field and fills the row. The reply, edited-marker and more-menu
 * handlers, set once in findViewByID, read that field when tapped, so they act on whichever
 * comment the recycled row currently shows. MorePopup is a small MSPopupWindow with Edit and
 * Delete entries that runs the given callback and then closes itself, and CommentChildViewholder
 * uses the same popup. Exceptions raised while wiring or binding go to MISACommon.handleException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeHelper;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.MSPopupWindow;
import vn.com.cyretro.amisrecuitment.customview.MSPopupWindowKt;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.ICommentListener;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.CommentItem;

public class CommentViewholder extends BaseViewHolder<BaseItem> {
    private ICommentListener listener;

    /**
     * Null until the first binData call, so every handler checks it before reading item.comment.
     */
    private CommentItem item;

    private TextView tvCreateBy;
    private TextView tvContent;
    private TextView tvTime;
    private AvatarView avAvatar;
    private View ivMore;
    private View llEdited;

    public CommentViewholder(View itemView, ICommentListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(view -> {

        });
    }

    @Override
    public void findViewByID(View itemView) {
        try {
            tvCreateBy = itemView.findViewById(R.id.tvCreateBy);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
            avAvatar = itemView.findViewById(R.id.avAvatar);
            ivMore = itemView.findViewById(R.id.ivMore);
            llEdited = itemView.findViewById(R.id.llEdited);
            // Reply passes the whole comment object to the listener, not just an ID.
            itemView.findViewById(R.id.tvReply).setOnClickListener(view -> {
                if (listener != null) {
                    if (item != null) {
                        listener.onReplyComment(item.comment);
                    }
                }
            });
            // Opens the edit history. The marker can only be tapped when binData has made it
            // visible, which happens when getIsEdit is true.
            llEdited.setOnClickListener(view -> {
                if (listener != null) {
                    if (item != null) {
                        listener.onViewCommentHistory(item.comment);
                    }
                }
            });
            // The popup is anchored to ivMore, and a fresh MorePopup is built on every tap. Its
            // callbacks read item when an entry is picked, not when the popup opens.
            ivMore.setOnClickListener(view -> {
                MSPopupWindowKt.showWithAutoPosition(
                        new MorePopup(itemView.getContext(), view1 -> {
                            if (listener != null) {
                                if (item != null) {
                                    listener.onEditComment(item.comment);
                                }
                            }
                        }, view1 -> {
                            if (listener != null) {
                                if (item != null) {
                                    listener.onDeleteComment(item.comment);
                                }
                            }
                        }),
                        ivMore, 0, 0, false, true);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void binData(BaseItem data, int position) {
        try {
            String idUser = MISACache.getInstance().getString("USER_ID");
            // A wrong item type throws ClassCastException, which is caught below. A null value
            // skips the whole fill-in block.
            this.item = (CommentItem) data;
            if (item != null && item.comment != null) {
                llEdited.setVisibility(item.comment.getIsEdit() ? View.VISIBLE : View.GONE);
                // Only the author gets the menu: the cached USER_ID must equal the comment's user
                // ID exactly, and String.equals is case-sensitive. Unlike reply rows, there is no
                // isCommentChild override here.
                if (idUser.equals(item.comment.getUserID())) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }

                tvCreateBy.setText(item.comment.getCommentPersonName() != null ? item.comment.getCommentPersonName() : "");
                if (!MISACommon.isNullOrEmpty(item.comment.getCommentContent())) {
                    if (MISACommon.hasMention(item.comment.getCommentContent())) {
                        // The content is trimmed before building mentions, so leading or trailing
                        // whitespace does not reach the rendered text. The reply-row holder passes
                        // it untrimmed.
                        MISACommon.buildMention(tvContent, item.comment.getCommentContent().trim(), context);
                    } else {
                        // Without mentions, the HTML is flattened to plain trimmed text, and any
                        // formatting spans are lost through toString.
                        tvContent.setText(HtmlCompat.fromHtml(item.comment.getCommentContent(), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString().trim());
                    }
                } else {
                    // Cleared so a recycled row never shows the previous comment's text.
                    tvContent.setText("");
                }

                tvTime.setText(DateTimeHelper.getTimePost(item.comment.getModifiedDate(), context));

                // The name supplies the avatar text and the user ID selects its colour.
                avAvatar.setTextAvatar(item.comment.getCommentPersonName(),
                        ContextCommon.getUserAvatarColor(item.comment.getUserID(), context));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * A popup with Edit and Delete entries. Either callback may be null, and then tapping that
     * entry only closes the popup.
     */
    public static class MorePopup extends MSPopupWindow {
        private final View.OnClickListener onEditClickListener;
        private final View.OnClickListener onDeleteClickListener;

        public MorePopup(@NonNull Context context, final View.OnClickListener onEditClickListener, final View.OnClickListener onDeleteClickListener) {
            super(context);
            this.onEditClickListener = onEditClickListener;
            this.onDeleteClickListener = onDeleteClickListener;
            // Elevation is given in pixels and makes the popup cast a shadow above the list.
            setElevation(12f);
        }

        @Override
        public int getLayoutRes() {
            // This layout must contain tvEdit and tvDelete, which onViewCreated looks up without a
            // null check.
            return R.layout.comment_more_action_popup;
        }

        @Override
        public int getBackgroundRes() {
            return R.drawable.bg_default_popup_white;
        }

        @Override
        public void onViewCreated(@NonNull View contentView) {
            contentView.findViewById(R.id.tvEdit).setOnClickListener(v -> {
                if (onEditClickListener != null) {
                    onEditClickListener.onClick(v);
                }
                // dismiss runs after the callback, so the popup closes whether or not a callback
                // was supplied.
                dismiss();
            });
            contentView.findViewById(R.id.tvDelete).setOnClickListener(v -> {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onClick(v);
                }
                dismiss();
            });
        }
    }
}
