/*
 * Binds a list of ProcessModel steps, one row each. Each row gets a connector line and a numbered
 * oval built fresh on every bind, coloured from four nullable flags on the model. setData swaps
 * the backing list without notifying RecyclerView and turns null into an empty list.
 */
package vn.com.cyretro.amisrecuitment.customview.processviews.adapters;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.processviews.ProcessModel;

/**
 * Các bước của ProcessView: vòng tròn đánh số, nối với bước trước bằng một đoạn kẻ. Bước đã qua tô
 * nền, bước hiện tại viền màu, bước sau màu xám. isEnable false thì cả dải màu xám.
 */
public class ProcessViewAdapter extends RecyclerView.Adapter<ProcessViewAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<ProcessModel> data = new ArrayList<>();

    public ProcessViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<ProcessModel> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_process_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProcessModel model = data.get(position);
        // Boolean.TRUE.equals treats a null flag as false. A model with unset fields therefore
        // renders as a gray step that is neither passed nor current.
        boolean enable = Boolean.TRUE.equals(model.isEnable);
        boolean pass = Boolean.TRUE.equals(model.isPass);
        boolean current = Boolean.TRUE.equals(model.isCurrent);
        // When the step is disabled, the active colour falls back to textGray. Passed and current
        // steps then look the same as future ones.
        int active = ContextCompat.getColor(context, enable ? R.color.colorPrimary : R.color.textGray);
        int gray = ContextCompat.getColor(context, R.color.textGray);

        holder.vLine.setVisibility(Boolean.TRUE.equals(model.isShowLine) ? View.VISIBLE : View.GONE);
        holder.vLine.setBackgroundColor(pass || current ? active : gray);

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // Stroke width is one dp converted to pixels and rounded; at density 2.75 that gives 3 px.
        int stroke = Math.round(context.getResources().getDisplayMetrics().density);
        if (pass) {
            circle.setColor(active);
            holder.tvStep.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            // Unpassed steps get a white fill with a ring, and the number text takes the same
            // colour as the ring.
            circle.setColor(ContextCompat.getColor(context, R.color.white));
            circle.setStroke(stroke, current ? active : gray);
            holder.tvStep.setTextColor(current ? active : gray);
        }
        holder.tvStep.setBackground(circle);
        // Step numbers come from the adapter position, 1-based, not from the model.
        holder.tvStep.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View vLine;
        final TextView tvStep;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            vLine = itemView.findViewById(R.id.vLine);
            tvStep = itemView.findViewById(R.id.tvStep);
        }
    }
}
