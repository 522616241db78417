/*
 * Lists people who can be mentioned in a comment and narrows them as the user types. listOriginal
 * keeps the full set, and TagFilter searches it on the Filter's worker thread. publishResults then
 * swaps the shown list through setData and tells ItemListener whether the list should be visible.
 * Tapping a row sends its CommentMentionEntity to ItemListener.onClickItem. An empty query brings
 * back the whole original list, while a typed query with no match empties the list and asks for it
 * to be hidden.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.AbstractListAdapter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.avatarview.AvatarView;
import vn.com.cyretro.amisrecuitment.entity.recruitment.CommentMentionEntity;

public class TagListAdapter extends AbstractListAdapter<CommentMentionEntity, TagListAdapter.ViewHolder> {

    /**
     * Called on row taps and after each filter pass; publishResults calls it without a null check,
     * so filtering needs a non-null listener.
     */
    private ItemListener mItemListener;
    private TagFilter mFilter;
    /**
     * The full, unfiltered list that every search runs against; the adapter holds the caller's
     * list reference itself.
     */
    private List<CommentMentionEntity> listOriginal;

    public TagListAdapter(Context context, ItemListener mItemListener, List<CommentMentionEntity> listOriginal) {
        super(context);
        this.mItemListener = mItemListener;
        this.listOriginal = listOriginal;
        mFilter = new TagFilter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_tag_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }


    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public interface ItemListener {
        void onClickItem(CommentMentionEntity object);

        void showList(boolean isShow);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvEmail;
        private AvatarView avAvatar;

        private CommentMentionEntity object;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            avAvatar = itemView.findViewById(R.id.avAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvEmail = itemView.findViewById(R.id.tvEmail);
            // The click listener is set once per holder and reads object at click time, so it
            // reports the entity most recently bound to this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemListener != null) {
                        mItemListener.onClickItem(object);
                    }
                }
            });

        }

        public void bind(CommentMentionEntity object, int position) {
            try {
                // Stored first, so a click still reports this entity even if a later setter
                // throws.
                this.object = object;
                tvName.setText(MISACommon.getStringData(object.getFullName()));
                tvEmail.setText(object.getContactEmail());
                // The avatar text comes from the full name, with a color that
                // ContextCommon.getUserAvatarColor picks from the user ID.
                avAvatar.setTextAvatar(object.getFullName(), ContextCommon.getUserAvatarColor(object.getUserID(), context));
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }

        }
    }


    public class TagFilter extends Filter {

        public TagFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            try {
                String searchString = constraint.toString();

                // An empty query leaves results with count 0, which publishResults treats as a
                // request for the full original list.
                if (!MISACommon.isNullOrEmpty(searchString)) {
                    final List<CommentMentionEntity> listDataT = new ArrayList<>();
                    for (CommentMentionEntity row : listOriginal) {
                        // A row matches if the query appears in its contact email, its lower-cased
                        // full name or the ContextCommon.stripAcents form of that name; for
                        // example, query "an" keeps a row named "Lan" because "lan" contains "an".
                        String name = MISACommon.getStringData(row.getFullName()).toLowerCase();
                        String name2 = ContextCommon.stripAcents(name);
                        if (row.getContactEmail().contains(searchString.toLowerCase(Locale.ROOT))
                                || name.contains(searchString.toLowerCase())
                                || name2.contains(searchString.toLowerCase())) {
                            listDataT.add(row);
                        }
                    }
                    results.values = listDataT;
                    results.count = listDataT.size();
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Matches replace the shown list with the filtered list and leave listOriginal
            // untouched for the next query.
            if (results != null && results.count > 0) {
                setData((ArrayList<CommentMentionEntity>) results.values);
                notifyDataSetChanged();
                mItemListener.showList(true);
            } else {

                // No match with an empty query means the search was cleared, so the whole list
                // returns; no match for a typed query clears the list and asks for it to be
                // hidden.
                if (MISACommon.isNullOrEmpty(constraint.toString())) {
                    setData(listOriginal);
                    mItemListener.showList(true);
                } else {
                    setData(new ArrayList<>());
                    mItemListener.showList(false);
                }


                notifyDataSetChanged();
            }
        }
    }
}
