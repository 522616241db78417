/*
 * Callback that receives a clicked item of type T together with its position.
 */
package vn.com.cyretro.amisrecuitment.base.listener;

public interface IOnClickItemCallback<T> {
    /**
     * Click item
     */
    void onItemClick(T item, int position);
}
