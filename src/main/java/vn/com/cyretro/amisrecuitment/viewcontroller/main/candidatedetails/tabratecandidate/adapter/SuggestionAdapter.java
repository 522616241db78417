/*
 * Shows one chip per string in listContent; a chip counts as selected when listSuggestSelect
 * contains the same string. A tap sends the string and its current selected state, so the caller
 * removes it when the flag is true and adds it when false. The adapter never edits either list
 * itself, and setListSuggestSelect replaces the selection without notifying, so the caller must
 * refresh afterwards.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Các gợi ý nhận xét dạng chip. Chip đã chọn có nền xanh và dấu xoá; chạm chip đã chọn là bỏ
 * (isDelete = true), chạm chip chưa chọn là thêm.
 */
public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.ViewHolder> {
    /**
     * May be null, which means no chip is selected; it is not final so setListSuggestSelect can
     * replace it.
     */
    private List<String> listSuggestSelect;
    /**
     * The reference is fixed; changing the chips means changing this list's contents and notifying
     * the adapter.
     */
    private final List<String> listContent;
    private final IOnClickSuggest onClickSuggest;

    public SuggestionAdapter(List<String> listSuggestSelect, List<String> listContent, IOnClickSuggest onClickSuggest) {
        this.listSuggestSelect = listSuggestSelect;
        this.listContent = listContent;
        this.onClickSuggest = onClickSuggest;
    }

    public void setListSuggestSelect(List<String> listSuggestSelect) {
        this.listSuggestSelect = listSuggestSelect;
    }

    /**
     * Matches by equals, so equal strings share one state: with "Good" twice in listContent and
     * once in the selection, both chips show selected.
     */
    private boolean isSelected(String content) {
        return listSuggestSelect != null && listSuggestSelect.contains(content);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // listContent must be non-null; getItemCount also calls size on it.
            String content = listContent.get(position);
            boolean selected = isSelected(content);
            holder.tvContent.setText(content);
            holder.tvContent.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), selected ? R.color.white : R.color.textBlack));
            holder.itemView.setBackgroundResource(selected ? R.drawable.bg_blue_radius_xlarge_selector : R.drawable.bg_null_gray_selector);
            // GONE rather than INVISIBLE, so an unselected chip takes no space for the delete
            // icon.
            holder.ivDelete.setVisibility(selected ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (onClickSuggest != null) {
                    // Recomputes the state at tap time instead of reusing selected from the bind,
                    // so a chip bound unselected whose string was later added to the selection
                    // reports isDelete true.
                    onClickSuggest.onClick(content, isSelected(content));
                }
            });
        } catch (Exception ex) {
            // Any bind failure is only passed to handleException, which can leave the chip without
            // text or a listener.
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getItemCount() {
        return listContent.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }

    public interface IOnClickSuggest {
        void onClick(String content, boolean isDelete);
    }
}
