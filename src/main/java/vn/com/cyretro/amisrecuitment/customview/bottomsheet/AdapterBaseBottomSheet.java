/*
 * Shows a list of BottomSheetModel rows in a RecyclerView, in one of two row styles picked by each
 * model's typeBottom. getItemViewType passes that value to onCreateViewHolder, which builds the
 * matching holder from the shared row layout. onBindViewHolder then casts the holder back and
 * fills it from the same list entry. Clicks in either holder go to the optional ClickItemListener,
 * and the whole list is then redrawn. Failures inside these callbacks go to
 * MISACommon.handleException instead of propagating.
 */
package vn.com.cyretro.amisrecuitment.customview.bottomsheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.image.CustomImageView;
import vn.com.cyretro.amisrecuitment.customview.layout.CustomLinearLayoutView;

public class AdapterBaseBottomSheet extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are also the RecyclerView view types. A model built without a type keeps
     * typeBottom 0, so it shows as TYPE_IMAGE_TEXT.
     */
    public static final int TYPE_IMAGE_TEXT = 0;
    public static final int TYPE_TEXT = 1;

    private Context context;
    /**
     * Held as given, not copied, so a caller that changes the list must notify the adapter itself.
     */
    private List<BottomSheetModel> baseBottomSheets;
    private ClickItemListener clickItemListener;

    public AdapterBaseBottomSheet(List<BottomSheetModel> baseBottomSheets, Context context) {
        this.baseBottomSheets = baseBottomSheets;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {
            BottomSheetModel bottomSheetModel = baseBottomSheets.get(position);
            // The cast relies on getItemViewType having returned this same typeBottom when the
            // holder was built. A type other than 0 or 1 leaves the row unbound.
            switch (bottomSheetModel.getTypeBottom()) {
                case TYPE_TEXT:
                    ((TypeTextViewHolder) viewHolder).bind(bottomSheetModel);
                    break;
                case TYPE_IMAGE_TEXT:
                    ((TypeImageTextViewHolder) viewHolder).bind(bottomSheetModel);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        try {
            switch (i) {
                case TYPE_IMAGE_TEXT:
                    return new TypeImageTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_bottom_sheet, viewGroup, false));
                case TYPE_TEXT:
                    return new TypeTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_bottom_sheet, viewGroup, false));
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Reached for an unknown view type or after an exception above, so RecyclerView never
        // receives null. For example, typeBottom 5 gets an image-and-text holder, which
        // onBindViewHolder then leaves unfilled.
        return new TypeImageTextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_bottom_sheet, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return baseBottomSheets.size();
    }

    @Override
    public int getItemViewType(int position) {
        return baseBottomSheets.get(position).getTypeBottom();
    }

    /**
     * Null is allowed. Clicks then do nothing, not even a redraw.
     */
    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public interface ClickItemListener {
        void clickItemListener(BottomSheetModel baseBottomSheetModel);
    }

    public class TypeTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivImage)
        CustomImageView ivImage;
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.lnBackground)
        CustomLinearLayoutView lnBackground;

        public TypeTextViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                lnBackground.setOnClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bind(BottomSheetModel bottomSheetModel) {
            try {
                ivImage.setImageResource(bottomSheetModel.getImage());
                tvText.setText(MISACommon.getStringData(bottomSheetModel.getText()));
                // Selected rows get the hover color and the rest get white. Both values are color
                // resource ids passed to setBackgroundColorInt.
                int resColor = bottomSheetModel.isSelect() ? R.color.colorPrimaryHover : R.color.white;
                lnBackground.setBackgroundColorInt(resColor);
                // The image is still set above but hidden here, which is the only difference from
                // TypeImageTextViewHolder.bind.
                ivImage.setVisibility(View.GONE);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (clickItemListener != null) {
                    // The model at the clicked position goes to the listener. The full redraw
                    // afterwards shows any isSelect changes the listener made on any row, such as
                    // moving the highlight from one item to another.
                    clickItemListener.clickItemListener(baseBottomSheets.get(getAdapterPosition()));
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public class TypeImageTextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivImage)
        CustomImageView ivImage;
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.lnBackground)
        CustomLinearLayoutView lnBackground;

        public TypeImageTextViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                ButterKnife.bind(this, itemView);
                // The click target is the background layout, not the whole item view.
                lnBackground.setOnClickListener(this);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bind(BottomSheetModel bottomSheetModel) {
            try {
                ivImage.setImageResource(bottomSheetModel.getImage());
                tvText.setText(MISACommon.getStringData(bottomSheetModel.getText()));
                int resColor = bottomSheetModel.isSelect() ? R.color.colorPrimaryHover : R.color.white;
                lnBackground.setBackgroundColorInt(resColor);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                if (clickItemListener != null) {
                    clickItemListener.clickItemListener(baseBottomSheets.get(getAdapterPosition()));
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
