/*
 * List adapter that shows plain strings in rows inflated from item_add_evaluation and reports a
 * tapped row to an OnClickItem callback. onCreateViewHolder builds a TabDetailViewHolder, and
 * onBindViewHolder hands it the string at the row position. The holder's click handler reads that
 * position back from the adapter's mData. The list data comes from the inherited mData, and
 * context comes from the base constructor.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.popup;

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

public class AddEvaluationAdapter extends BaseListAdapter<String, AddEvaluationAdapter.TabDetailViewHolder> {
    /**
     * Callback supplied at construction. When it is null, taps are ignored.
     */
    private OnClickItem onClickItem;

    public AddEvaluationAdapter(Context context, OnClickItem onClickItem) {
        super(context);
        this.onClickItem = onClickItem;
    }


    @Override
    public void onBindViewHolder(@NonNull AddEvaluationAdapter.TabDetailViewHolder holder, int position) {
        try {
            // An index outside mData throws and is passed to handleException, so the row is left
            // unbound rather than crashing the list.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @NonNull
    @Override
    public AddEvaluationAdapter.TabDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the item's layout params resolve against it.
        return new AddEvaluationAdapter.TabDetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_evaluation, parent, false));

    }

    public interface OnClickItem {
        void onClickItem(String item, int pos);
    }

    /**
     * Inner, non-static class, so it can read the adapter's mData and onClickItem directly.
     */
    public class TabDetailViewHolder extends BaseViewHolder<String> implements View.OnClickListener {

        @BindView(R.id.tvTittle)
        TextView tvContent;

        public TabDetailViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target, not only the text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void binData(String item, int pos) {
            try {
                tvContent.setText(MISACommon.getStringData(item));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
                // before layout. In that case the lookup throws and the tap is dropped through
                // handleException.
                String item = mData.get(getAdapterPosition());
                if (onClickItem != null) {
                    // Position is read again here. Both reads happen in the same UI event, so they
                    // give the same index.
                    onClickItem.onClickItem(item, getAdapterPosition());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
