package vn.com.cyretro.amisrecuitment.customview.recyclerviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.base.listener.IOnClickItemCallback;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.Model;
import vn.com.cyretro.amisrecuitment.enums.ViewTypeEnum;

/**
 * Base adapter in which a null entry marks the loading row. View type comes from whether the entry
 * is null, and every row uses an ExtRecyclerViewHolder.
 */
public abstract class ExtRecyclerViewAdapter<T extends Model, VH extends ExtRecyclerViewHolder>
    extends RecyclerView.Adapter<ExtRecyclerViewHolder> {

  /**
   * Listener chuyển dữ liệu sang item cha
   */
  protected IOnClickItemCallback<T> mOnClickItemCallback;
  /**
   * Listener chuyển dữ liệu sang item cha(longclick)
   */
  protected IOnClickItemCallback<T> mOnLongClickItemCallback;
  /**
   * Danh sách item
   */
  private List<T> items;
  /**
   * Flag is loading
   */
  protected boolean isLoading = false;
  /**
   * Layout inflater
   */
  private LayoutInflater mLayoutInflater;
  protected Context mContext;
  /**
   * Event khi có sự thay đổi data bên trong
   */
  protected IEventCallbackCustomize<Integer> mOnDataChange;

  /**
   * <b>Constructor: </b> <br>
   * <b>Mô tả: </b> ExtRecyclerViewAdapter <br>
   */
  public ExtRecyclerViewAdapter(Context context) {
    mContext = context;
    // The inflater comes from the constructor's context and is reused for every holder this
    // adapter creates.
    mLayoutInflater = LayoutInflater.from(context);
  }

  /**
   * Thêm 1 item vào cuối
   * 
   * @param entity {@link T} - entity cần thêm
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> addItem(T entity) {
    try {
      if (items == null) {
        items = new ArrayList<>();
      }
      items.add(entity);
      // The list has already grown, so the new last index is count minus one. Example: 3 items,
      // add one, size 4, notify index 3.
      notifyItemInserted(getItemCount() - 1);
      if (mOnDataChange != null) {
        mOnDataChange.eventCallback(getItemCount());
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
    return this;
  }

  /**
   * Thêm 1 item vào vị trí cụ thể
   * 
   * @param position {@link Integer} - vị trí cần thêm
   * @param entity {@link T} - entity cần thêm
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> addItemAtIndex(int position, T entity) {
    try {
      if (items == null) {
        items = new ArrayList<>();
      }
      // The position must be within 0..size. Otherwise add throws, the handler receives it, and
      // nothing is notified.
      items.add(position, entity);
      notifyItemInserted(position);
      if (mOnDataChange != null) {
        mOnDataChange.eventCallback(getItemCount());
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
    return this;
  }

  /**
   * Thêm nhiều item
   * 
   * @param entityCollections {@link ArrayList} - danh sách item cần thêm
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> addItems(ArrayList<T> entityCollections) {
    try {

      if (items == null) {
        items = new ArrayList<>();
      }
      items.addAll(entityCollections);
      // The range starts at the old size. Example: 5 items, add 3, size 8, start 8 - 3 = 5, count
      // 3.
      notifyItemRangeInserted(getItemCount() - entityCollections.size(), entityCollections.size());
      if (mOnDataChange != null) {
        mOnDataChange.eventCallback(getItemCount());
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
    return this;
  }

  /**
   * Xóa tất cả data trong adapter
   * 
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> clear() {
    try {
      // An empty or null list returns early, so neither the notify nor mOnDataChange fires.
      if (items == null || items.size() == 0) {
        return this;
      }

      items.clear();
      notifyDataSetChanged();
      if (mOnDataChange != null) {
        mOnDataChange.eventCallback(getItemCount());
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
    return this;
  }

  /**
   * Lấy view type của item
   * 
   * @param position {@link Integer} - position của item
   * @return mã của ViewTypeEnum<br>
   */
  @Override
  public int getItemViewType(int position) {
    // Null entries always get the LOADING type. The entity's own getViewType is not consulted
    // here.
    return getItem(position) != null ? ViewTypeEnum.CONTENT.getCode()
        : ViewTypeEnum.LOADING.getCode();
  }

  /**
   * True when any entry is null or reports the LOADING view type. The local variable shadows the
   * isLoading field, which this method neither reads nor writes.
   */
  public boolean isLoading() {
    boolean isLoading = false;
    try {
      if (items == null || items.size() == 0) {
        return false;
      }

      int size = getItemCount();

      for (int i = 0; i < size; i++) {

        Model entity = items.get(i);

        if (entity == null || entity.getViewType() == ViewTypeEnum.LOADING.getCode()) {
          isLoading = true;
          break;
        }
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
    return isLoading;
  }

  /**
   * The entity is removed first, so posTo is its index in the resulting list, which matches
   * notifyItemMoved.
   */
  private void move(int posFrom, int posTo) {
    T entity = items.remove(posFrom);
    items.add(posTo, entity);
  }

  /**
   * There is no guard here. A null list or an out-of-range position throws to the caller.
   */
  public void moveEntity(int posFrom, int posTo) {
    move(posFrom, posTo);
    notifyItemMoved(posFrom, posTo);
  }

  /**
   * Xóa item
   * 
   * @param entity {@link T} - entity cần xóa
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> removeItem(T entity) {
    try {

      if (items == null || items.size() == 0) {
        return this;
      }

      // indexOf compares with equals and finds the first match only, so a duplicate or a second
      // null stays in the list.
      int position = items.indexOf(entity);

      if (position != -1) {
        items.remove(position);
        notifyItemRemoved(position);
      }
      if (mOnDataChange != null) {
        mOnDataChange.eventCallback(getItemCount());
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
    return this;
  }

  /**
   * Xóa item tại vị trí index
   * 
   * @param index {@link Integer} - vị trí xóa
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> removeItemAtIndex(int index) {
    try {
      if (items == null || items.size() == 0) {
        return this;
      }

      // An out-of-range index throws before notifyItemRemoved and goes to the handler.
      items.remove(index);
      notifyItemRemoved(index);

      if (mOnDataChange != null) {
        mOnDataChange.eventCallback(getItemCount());
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
    return this;
  }

  /**
   * Set danh sách item(List)
   * 
   * @param entityCollections {@link ArrayList} - danh sách item mới
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> setItems(ArrayList<T> entityCollections) {
    try {

      if (items == null) {
        items = new ArrayList<>();
      }
      // The same list instance is reused. A null argument leaves it empty.
      items.clear();
      if (entityCollections != null) {
        items.addAll(entityCollections);
      } else {
        items.clear();
      }
      // Unlike add and remove, this method does not fire mOnDataChange.
      notifyDataSetChanged();
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
    return this;
  }

  /**
   * Show vùng chờ loading
   * 
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> showLoading() {
    if (items == null) {
      items = new ArrayList<>();
    }

    // The guard reads the isLoading field, not isLoading(), and also skips when a null row is
    // already present, so a second null row is not appended.
    if (!isLoading && !items.contains(null)) {
      addItem(null);
    }
    return this;
  }

  /**
   * Cập nhật item tại vị trí
   * 
   * @param position {@link Integer} - vị trí cần cập nhật
   * @param entity {@link T} - entity cần cập nhật
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> updateItem(int position, T entity) {

    try {
      if (items == null || items.size() == 0) {
        return this;
      }

      // The size does not change, so mOnDataChange is not fired. The position must be an existing
      // index.
      items.set(position, entity);
      notifyItemChanged(position);
    } catch (Exception e) {
      MISACommon.handleException(e);
    }

    return this;
  }

  /**
   * Layout loading. Chỉ nên override khi thực sự cần thiết
   * 
   * @return {@link R.layout.view_loading} <br>
   */
  public int getLayoutLoadingId() {
    return R.layout.view_loading;
  }

  /**
   * Set data khi bind data vào viewholder CONTENT
   * 
   * @param holder {@link ExtRecyclerViewHolder} - viewholder tương ứng
   * @param entity {@link T} - data cần bind
   * @param position {@link Integer} - vị trí của item
   */
  public abstract void onBindContentViewHolder(ExtRecyclerViewHolder holder, T entity,
      int position);

  /**
   * Tạo viewholder CONTENT
   * 
   * @param view {@link View} - view cần tạo viewholder
   * @param viewType {@link ViewTypeEnum#CONTENT} - loại viewholder
   * @return {@link ExtRecyclerViewHolder} <br>
   */
  public abstract ExtRecyclerViewHolder onCreateContentViewHolder(View view, int viewType);

  /**
   * Tạo viewholder LOADING
   * 
   * @param view {@link View} - view cần tạo viewholder
   * @param viewType {@link ViewTypeEnum#LOADING} - loại viewholder
   * @return {@link ExtRecyclerViewHolder} <br>
   */
  public ExtRecyclerViewHolder onCreateLoadingViewHolder(View view, int viewType) {
    // The loading row only shows its inflated layout. Its bindData does nothing.
    return new LoadingViewHolder(view);
  }

  /**
   * Lấy layout của item
   * 
   * @return {@link Integer} <br>
   */
  public abstract int getLayoutContentId();

  /**
   * Set data khi bind data vào viewholder
   * 
   * @param holder {@link ExtRecyclerViewHolder} - viewholder tương ứng
   * @param position {@link Integer} - vị trí của item
   */
  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(@NonNull ExtRecyclerViewHolder holder, int position) {
    try {
      T entity = getItem(position);
      // Only CONTENT rows are bound. Loading rows never reach onBindContentViewHolder.
      if (getItemViewType(position) == ViewTypeEnum.CONTENT.getCode()) {
        onBindContentViewHolder(holder, entity, position);
      }
    } catch (Exception ex) {
      MISACommon.handleException(ex);
    }
  }

  /**
   * Tạo viewholder
   * 
   * @param parent {@link ViewGroup} - viewgroup cần tạo viewholder
   * @param viewType {@link ViewTypeEnum#CONTENT} - loại viewholder cần tạo
   * @return {@link ExtRecyclerViewHolder} <br>
   */
  @NonNull
  @SuppressWarnings("unchecked")
  @Override
  public ExtRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    try {
      // If the content layout id is not positive, a CONTENT type falls through and gets a loading
      // holder.
      if (viewType == ViewTypeEnum.CONTENT.getCode() && getLayoutContentId() > 0) {
        return onCreateContentViewHolder(
            mLayoutInflater.inflate(getLayoutContentId(), parent, false), viewType);
      }
      // Falls back to the default loading layout when an override returns a non-positive id.
      int layout = getLayoutLoadingId() > 0 ? getLayoutLoadingId() : R.layout.view_loading;
      return onCreateLoadingViewHolder(mLayoutInflater.inflate(layout, parent, false), viewType);
    } catch (Exception ex) {
      MISACommon.handleException(ex);
    }

    // A second attempt after an exception, so a holder is still returned as @NonNull requires. If
    // this inflate throws, the exception propagates.
    return onCreateLoadingViewHolder(
        mLayoutInflater.inflate(getLayoutLoadingId(), parent, false), viewType);
  }

  /**
   * Lấy data từ vị trí tương ứng
   * 
   * @param position {@link Integer} - vị trí của item
   * @return {@link T} <br>
   */
  public T getItem(int position) {

    // With a null list every position reads as a loading row. With a list, an out-of-range
    // position throws.
    return (items != null) ? items.get(position) : null;
  }

  /**
   * Lấy số item
   * 
   * @return {@link Integer} <br>
   */
  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  /**
   * Lấy danh sách item (List)
   * 
   * @return {@link List<T>} <br>
   */
  public List<T> getItems() {
    // This is the backing list itself and may be null. Changing it directly skips every notify and
    // callback.
    return items;
  }

  /**
   * Ẩn vùng chờ loading
   */
  public void hideLoading() {
    // Removes the first null entry, which is the loading row that showLoading appends.
    removeItem(null);
  }

  /**
   * Set listener chuyển dữ liệu sang item cha
   * 
   * @param callback {@link IOnClickItemCallback}
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> setOnClickItemCallback(IOnClickItemCallback<T> callback) {
    mOnClickItemCallback = callback;
    return this;
  }

  /**
   * Slg thay doi data
   * 
   * @param eventCallback
   * @return {@link ExtRecyclerViewAdapter}
   *         <br>
   */
  public ExtRecyclerViewAdapter<T, VH> setOnDataChange(IEventCallbackCustomize<Integer> eventCallback) {
    mOnDataChange = eventCallback;
    return this;
  }

  /**
   * *Set listener chuyển dữ liệu sang item cha(longclick)
   * 
   * @param callback
   * @return {@link ExtRecyclerViewAdapter} <br>
   */
  public ExtRecyclerViewAdapter<T, VH> setOnLongClickItemCallback(
      IOnClickItemCallback<T> callback) {
    mOnLongClickItemCallback = callback;
    return this;
  }

  /**
   * This class is inner, not static, so each holder keeps a reference to its adapter.
   */
  public class LoadingViewHolder extends ExtRecyclerViewHolder {

    public LoadingViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    public void bindData(Object object, int position) {
    }
  }
}
