package vn.com.cyretro.amisrecuitment.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;

/**
 * Base adapter cho RecyclerView với danh sách dữ liệu mData.
 */
public abstract class BaseListAdapter<E, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {
    protected List<E> mData = new ArrayList<>();
    protected Context context;
    protected LayoutInflater mInflater;
    /**
     * Callback khi chọn item, adapter con tự gọi
     */
    protected IEventCallbackCustomize<E> mClickCustomize;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Giữ chính list truyền vào, không notify (gọi trước setAdapter hoặc tự notify)
     */
    public void setData(List<E> data) {
        this.mData = data != null ? data : new ArrayList<>();
    }

    /**
     * Thay bằng bản sao của list và vẽ lại
     */
    public void setNewData(List<E> data) {
        this.mData = data != null ? new ArrayList<>(data) : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Thêm vào cuối, không notify
     */
    public void addAll(List<E> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * Bỏ hết dữ liệu (không đụng list của nơi gọi) và vẽ lại
     */
    public void clear() {
        this.mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<E> getData() {
        return mData;
    }

    public E getItem(int position) {
        return mData.get(position);
    }

    public void setClickCustomize(IEventCallbackCustomize<E> clickCustomize) {
        this.mClickCustomize = clickCustomize;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
}
