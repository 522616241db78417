/*
 * Renders one entry of a comment's edit history in a RecyclerView. onCreateViewHolder inflates the
 * row layout, and ViewHolder looks up its four views once. onBindViewHolder then passes the
 * Comment, plus a flag for whether the row is the adapter's last item, to ViewHolder.bind. The
 * last row is worded as the comment being added, and every earlier row as an edit. Any exception
 * while binding goes to MISACommon.handleException and does not propagate.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.customview.multitype.ItemViewBinder;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Comment;

public class EditCommentHistoryItemViewBinder extends ItemViewBinder<Comment, EditCommentHistoryItemViewBinder.ViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull Comment content) {
        try {
            // The flag is true only for the final position. For example, with 4 items, position 3
            // gets the "added" wording and positions 0 to 2 get the "edited" wording.
            holder.bind(content, holder.getAdapterPosition() == getAdapter().getItemCount() - 1);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public EditCommentHistoryItemViewBinder.ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater layoutInflater,
            @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_edit_comment_history, viewGroup, false);
        return new EditCommentHistoryItemViewBinder.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AvatarView avAvatar;
        private final TextView tvTime;
        private final TextView tvModifyBy;
        private final TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avAvatar = itemView.findViewById(R.id.avAvatar);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvModifyBy = itemView.findViewById(R.id.tvModifyBy);
            tvContent = itemView.findViewById(R.id.tvContent);
        }

        /**
         * Fills every view on each call, including clearing empty content, so a recycled holder
         * never keeps text from a previous comment. A null person name becomes "" in the formatted
         * string, but it is passed as is to the avatar.
         */
        public void bind(Comment comment, boolean isAddedComment) {
            // hiển thị thông tin người thực hiện
            tvModifyBy.setText(HtmlCompat.fromHtml(itemView.getContext().getString(isAddedComment ?
                    R.string.some_one_added_the_comment :
                    R.string.some_one_edited_the_comment,comment.getCommentPersonName() != null ? comment.getCommentPersonName() : ""), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // hiển thị nội dung bình luận
            if (!MISACommon.isNullOrEmpty(comment.getCommentContent())) {
                // Content with mentions is rendered by MISACommon.buildMention on the trimmed text
                // rather than being parsed as HTML here.
                if(MISACommon.hasMention(comment.getCommentContent())){
                    MISACommon.buildMention(tvContent,comment.getCommentContent().trim(),itemView.getContext());
                }else {
                    // Parses the HTML and then keeps only the plain string, trimmed, so any
                    // styling spans from the parse are dropped.
                    tvContent.setText(HtmlCompat.fromHtml(comment.getCommentContent(),HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH).toString().trim());
                }
            } else {
                tvContent.setText("");
            }
            // hiển thị thời gian
            tvTime.setText(DateTimeUtils.convertDateToString(comment.getCreatedDate(), "dd/MM/yyyy - HH:mm"));
            // hiển thị avatar người bình luận
            avAvatar.setTextAvatar(comment.getCommentPersonName(), ContextCommon.getUserAvatarColor(comment.getUserID(), itemView.getContext()));
        }
    }
}
