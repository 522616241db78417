/*
 * Generic RecyclerView adapter that holds its items in mData and binds each one through a
 * BaseViewHolder. Each method that changes the list reports the new size to the optional
 * IOnChangedData listener. Among them, add(index, item), delete and moveEntity also notify
 * RecyclerView of the change. A view detail listener, if set, is wired to each row's click when
 * the row is bound.
 */
package vn.com.cyretro.amisrecuitment.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * class dùng để kế thừa RecyclerVỉew.Adapter
 */
public abstract class BaseRecyclerViewAdapter<E> extends RecyclerView.Adapter<BaseViewHolder<E>> implements Filterable {
    protected List<E> mData = new ArrayList<>();
    protected Context context;
    protected LayoutInflater mInflater;
    protected IViewDetailListener<E> viewDetailListener;
    protected IOnChangedData onChangedData;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Linear search using equals. It returns the first matching index, or -1 when there is none.
     * invb must not be null.
     */
    private int getLocation(List<E> datas, E invb) {
        for (int i = 0; i < datas.size(); i++) {
            if (invb.equals(datas.get(i)))
                return i;
        }
        return -1;
    }


    private void move(List<E> datas, int indexTo, int indexFrom) {
        // Removes the element at indexTo and inserts it at indexFrom. For example, moveEntity(0,
        // 2) on [A, B, C] removes A to give [B, C], then inserts it at 2 to give [B, C, A].
        datas.add(indexFrom, datas.remove(indexTo));
    }

    public void add(int index, @NonNull E item) {
        mData.add(index, item);
        // The listener runs before notifyItemInserted, so it already sees the new size.
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
        notifyItemInserted(index);
    }

    public void addAll(List<E> lst) {
        // Unlike add(index, item), this method, clear, setData and add(item) make no notify call
        // to RecyclerView. Only the size listener hears about the change.
        mData.addAll(lst);
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
    }

    public void clear() {
        mData.clear();
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
    }

    public void delete(int position) {
        // An out-of-range position throws here, before the listener or notifyItemRemoved run.
        mData.remove(position);
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
        notifyItemRemoved(position);
    }


    public void setData(List<E> mData) {
        // The adapter keeps the caller's list itself, so later changes the caller makes to that
        // list change the adapter's data too.
        this.mData = mData;
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
    }

    public void add(@NonNull E item) {
        mData.add(item);
        if (onChangedData != null)
            onChangedData.onChangedData(mData.size());
    }

    public List<E> getData() {
        return mData;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public abstract BaseViewHolder<E> onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            // The click listener is attached again on every bind, and only when a detail listener
            // is set.
            if (viewDetailListener != null)
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MISACommon.disableView(v);
                            // The position is read at click time instead of the bound position, so
                            // items inserted or removed after binding don't shift which item is
                            // reported. NO_POSITION means the row is no longer in the data, so the
                            // click is ignored.
                            int currentPosition = holder.getAdapterPosition();
                            if (currentPosition == RecyclerView.NO_POSITION)
                                return;
                            viewDetailListener.onViewDetail(getItem(currentPosition), currentPosition);
                        } catch (Exception ex) {
                            MISACommon.handleException(ex);
                        }
                    }
                });
            holder.binData(getItem(position), position);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public E getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public void setViewDetailListener(IViewDetailListener<E> viewDetailListener) {
        this.viewDetailListener = viewDetailListener;
    }

    public void setOnChangedData(IOnChangedData onChangedData) {
        this.onChangedData = onChangedData;
    }

    public interface IViewDetailListener<E> {
        void onViewDetail(E ite, int position);
    }

    public void moveEntity(int fromPosition, int toPosition) {
        move(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }



    public interface IOnChangedData {
        void onChangedData(int size);
    }
}
