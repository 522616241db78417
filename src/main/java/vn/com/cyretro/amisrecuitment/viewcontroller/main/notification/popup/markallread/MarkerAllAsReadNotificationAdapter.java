/*
 * Supplies the rows of the mark-all-as-read popup. Each ObjectPopup becomes an item_popup_normal
 * row that shows its option, and a tap reports the option and the row's position through
 * IOnClickItem. The list is kept as passed, not copied, and getItemCount reads its size on every
 * call. Changes made to that list by its owner therefore show up here once the RecyclerView
 * rebinds.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.popup.markallread;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.ObjectPopup;

public class MarkerAllAsReadNotificationAdapter extends RecyclerView.Adapter<MarkerAllAsReadNotificationAdapter.ViewHolder>{
    private Context mContext;
    private ArrayList<ObjectPopup> mListData;
    private IOnClickItem mListener;

    public interface IOnClickItem {
        void onClickItem(String option, int position);
    }
    public MarkerAllAsReadNotificationAdapter(Context context, ArrayList<ObjectPopup> listData, IOnClickItem listener) {
        this.mContext = context;
        this.mListData = listData;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_popup_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ObjectPopup item = mListData.get(position);
        // The shown text goes through MISACommon.getStringData, while a click reports the raw
        // getOption value.
        holder.tvContent.setText(MISACommon.getStringData(item.getOption()));

        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows moves. For a row being removed it can be RecyclerView.NO_POSITION,
                    // which is -1.
                    mListener.onClickItem(item.getOption(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView imvIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvContent = itemView.findViewById(R.id.tvContent);
            this.imvIcon = itemView.findViewById(R.id.imvIcon);
        }
    }
}
