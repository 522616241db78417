/*
 * Lists bottom-sheet entries for the user screen, with each row showing the entry's text and icon.
 * The first row also shows the current app language, read from the language cache. The last row
 * shows a divider line. The point label appears only on rows whose icon is the gift box. Every row
 * tap is passed to the listener given at construction, together with the clicked view, the entry
 * and its position. Errors in binding and clicks go to MISACommon.handleException.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.bottomsheet.BottomSheetModel;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.line.CustomViewLine;

public class UserAdapter extends BaseListAdapter<BottomSheetModel, UserAdapter.UserViewHolder> {
    private IClickItemListener iClickItemListener;

    public UserAdapter(Context context, IClickItemListener iClickItemListener) {
        super(context);
        this.iClickItemListener = iClickItemListener;
    }

    public class UserViewHolder extends BaseViewHolder<BottomSheetModel> implements View.OnClickListener{
        @BindView(R.id.ivIcon)
        CustomImageView ivIcon;
        @BindView(R.id.ivRight)
        CustomImageView ivRight;
        @BindView(R.id.line)
        CustomViewLine line;
        @BindView(R.id.tvItem)
        TextView tvItem;
        @BindView(R.id.tvLanguage)
        TextView tvLanguage;
        @BindView(R.id.tvItemMisaPoint)
        TextView tvItemMisaPoint;
        public UserViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(BottomSheetModel data, int positon) {
            try {
                // Only position 0 shows the language label; on other rows it is GONE and takes no
                // space.
                tvLanguage.setVisibility(positon == 0 ? View.VISIBLE : View.GONE);
                // Falls back to "vi" when nothing is cached. Any other cached value, for example
                // "en", makes the label show English, and the comparison ignores case.
                String lang = MISALanguageCache.getInstance().getString("CACHE_LANGUAGE", "vi");
                tvLanguage.setText(lang.equalsIgnoreCase("vi") ? context.getString(R.string.vietnamese) : context.getString(R.string.english));
                // The hover background is reset on every bind because holders are reused across
                // positions.
                itemView.setBackgroundResource(R.drawable.select_item_hover);
                tvItem.setText(data.getText());
                ivIcon.setImageResource(data.getImage());
                ivRight.setVisibility(View.GONE);
                // The line is compared with mData's size at bind time. With 5 entries, only
                // position 4 shows the divider.
                line.setVisibility(positon == mData.size() -1 ? View.VISIBLE : View.GONE);
                // The icon resource id identifies the entry here, so only an entry using the gift
                // box icon shows the point label.
                if (data.getImage() == R.drawable.ic_giftbox){
                    tvItemMisaPoint.setVisibility(View.VISIBLE);
                }else{
                    tvItemMisaPoint.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this,view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View view) {
            try {
                MISACommon.disableView(view);
                // The entry is looked up by the holder's current adapter position, so a moved row
                // still reports the entry it now shows.
                BottomSheetModel bottomSheetModel = mData.get(getAdapterPosition());
                // With a null listener, the tap does nothing beyond disableView.
                if (iClickItemListener != null){
                    iClickItemListener.onClickItem(view, bottomSheetModel, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        try {
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user, parent,false));
    }

    @Override
    public Filter getFilter() {
        // No filtering is offered, and callers get null.
        return null;
    }
    /**
     * Called with the tapped row view, its entry and its adapter position on every row tap.
     */
    public interface IClickItemListener{
        void onClickItem(View view,BottomSheetModel item, int position);
    }
}
