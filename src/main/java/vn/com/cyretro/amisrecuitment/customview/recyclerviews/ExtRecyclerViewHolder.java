package vn.com.cyretro.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * ViewHolder gốc của ExtRecyclerViewAdapter: bind view bằng ButterKnife ngay trong constructor
 * và giữ context của item.
 */
public abstract class ExtRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;

    public ExtRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * Đổ dữ liệu lên item
     */
    public abstract void bindData(T data, int position);
}
