/*
 * Base for list items, which report their RecyclerView view type.
 */
package vn.com.cyretro.amisrecuitment.base.adapter;

public abstract class BaseItem {
    public abstract int getItemViewType();
}
