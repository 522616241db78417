/*
 * RecyclerView adapter that shows one row per evaluation content, with a subject name, a weight
 * label and a score field. When isEdit is true at bind time, the field accepts input. When it
 * loses focus, its text is normalized and the parsed score is reported through IItemCallback
 * together with the row position. Otherwise the field is disabled. The list is kept as passed in,
 * so the item count follows its current size.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.inputPoint;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.rate.contentrate.EvaluationContentsEntity;

public class InputPointAdapter extends RecyclerView.Adapter<InputPointAdapter.ViewHolder> {
    /**
     * Read on every bind and count, so changes to this list appear once rows are rebound.
     */
    List<EvaluationContentsEntity> list;
    /**
     * Checked only in onBindViewHolder, so it decides the mode of each row as that row is bound.
     */
    boolean isEdit;
    IItemCallback mCallback;

    public InputPointAdapter(List<EvaluationContentsEntity> list, boolean isEdit, IItemCallback callback) {
        this.list = list;
        this.isEdit = isEdit;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_input_point, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {

            holder.tvName.setText(list.get(position).getGetExaminationSubjectName());
            // Joins the localized weight label and the weight value with a single space.
            holder.tvWeight.setText(String.format("%s %s",
                    holder.itemView.getContext().getString(R.string.weight), list.get(position).getWeight()));
            if (list.get(position).getScore() != null) {
                holder.etScore.setText(list.get(position).getScore());
            } else {
                // Holders are recycled, so the text must be cleared here; otherwise a score from
                // an earlier row would still show.
                holder.etScore.setText("");
                holder.etScore.setHint(holder.itemView.getContext().getString(R.string.input_score));

            }
            if (isEdit) {
                holder.etScore.setEnabled(true);
                // The listener replaces any listener from an earlier bind, and it captures this
                // bind's position for the callback.
                holder.etScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            // An empty field is shown as "0" on focus loss and passed on as 0.
                            if (MISACommon.isNullOrEmpty(holder.etScore.getText().toString())) {
                                holder.etScore.setText("0");
                                // An empty field counts as a score of 0.
                                mCallback.newPoint(position, 0);
                            } else {
                                DecimalFormat df = new DecimalFormat("#.#");
                                df.setRoundingMode(RoundingMode.CEILING);
                                try {
                                    // Parses the text as a float and writes it back in Float form,
                                    // so "7" is shown as "7.0" and reported as 7.0. Text such as
                                    // "abc" throws here; the exception is handled, the callback is
                                    // skipped and the text stays as typed.
                                    Float point = Float.valueOf(holder.etScore.getText().toString());
                                    holder.etScore.setText(point + "");
                                    mCallback.newPoint(position, point);
                                } catch (NumberFormatException e) {
                                    MISACommon.handleException(e);
                                }
                            }
                        }
                    }
                });
            } else {
                holder.etScore.setEnabled(false);
            }
        } catch (Exception exception) {
            // If binding one row fails, the exception is handled instead of being thrown to the
            // RecyclerView.
            MISACommon.handleException(exception);
        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvWeight)
        TextView tvWeight;
        @BindView(R.id.etScore)
        EditText etScore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated holder binding.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the row position and parsed score (0 for an empty field) each time an edited
     * field loses focus.
     */
    public interface IItemCallback {
        void newPoint(int pos, float newScore);
    }

    /**
     * Only changes the flag and does not notify the adapter, so rows already shown keep their mode
     * until they are rebound.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
