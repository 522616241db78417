/*
 * Turns ExportCVLog items into two-column rows for a multitype list. onCreateViewHolder inflates
 * item_table_row, and the holder looks up its label and value text views once. Each time a row is
 * shown or reused, onBindViewHolder writes the log's time into the label and its count into the
 * value.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.multitype.ItemViewBinder;

public class ExportCVLogBinder extends ItemViewBinder<ExportCVLog, ExportCVLogBinder.ExportCVLogViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull ExportCVLogViewHolder exportCVLogViewHolder, @NonNull ExportCVLog exportCVLog) {
        ExportCVLogViewHolder.getLabel(exportCVLogViewHolder).setText(exportCVLog.time);
        ExportCVLogViewHolder.getValue(exportCVLogViewHolder).setText(exportCVLog.count);
    }

    @NonNull
    @Override
    public ExportCVLogViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are built for that parent.
        View root = inflater.inflate(R.layout.item_table_row, viewGroup, false);
        return new ExportCVLogViewHolder(root);
    }

    /**
     * Caches both text views at creation, so binding a reused row needs no further findViewById
     * lookups.
     */
    public static class ExportCVLogViewHolder extends RecyclerView.ViewHolder {

        public final TextView label;
        public final TextView value;

        public ExportCVLogViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvLabel);
            value = itemView.findViewById(R.id.tvValue);
        }

        public static TextView getLabel(ExportCVLogViewHolder holder) {
            return holder.label;
        }

        public static TextView getValue(ExportCVLogViewHolder holder) {
            return holder.value;
        }
    }
}
