/*
 * Base RecyclerView adapter that keeps the rows to display in mData. Subclasses supply the view
 * holders, the binding and the Filterable filter. getItemCount follows the size of mData.
 */
package vn.com.cyretro.amisrecuitment.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter RecyclerView có lọc: mData là các dòng đang hiển thị.
 */
public abstract class AbstractListAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {
    protected List<E> mData = new ArrayList<>();
    protected Context context;
    protected LayoutInflater mInflater;

    public AbstractListAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Giữ chính list truyền vào, không notify
     */
    public void setData(List<E> data) {
        // A null argument becomes a fresh empty list, so getItemCount and subclasses never see
        // null. Callers must trigger a notify method themselves after this call.
        this.mData = data != null ? data : new ArrayList<>();
    }

    public List<E> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
}
