package vn.com.cyretro.amisrecuitment.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<E> extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Runs before context is set and before ButterKnife.bind, so implementations must not use
        // either here.
        findViewByID(itemView);
        this.context = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * tìm và gán các element từ ID
     * @param view view
     */
    public abstract void findViewByID(View view);

    /**
     * binding data
     * @param item phần tử
     * @param position vị trí
     */
    public abstract void binData(E item, int position);


}
