/*
 * Supplies the loading row for the comment history list: String items map to the
 * item_comment_history_loading layout, which never changes after it is inflated.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.multitype.ItemViewBinder;

public class EditCommentHistoryLoadingViewBinder extends ItemViewBinder<String, EditCommentHistoryLoadingViewBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_comment_history_loading, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because the row is static; the String item's value is never read.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String s) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
