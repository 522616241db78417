/*
 * Lists User accounts for the account-choice dialog, one row per user, each built from the
 * view_account layout. A row shows the full name and the email, or the mobile when the email text
 * is empty, and it shows a check mark only when the user's selected flag is set. A tap passes the
 * user, the adapter position and the whole backing list to the OnItemClick callback. The adapter
 * then redraws every row, so any selection flags the callback changed become visible.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.intro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.login.User;

public class LoginAccountOptionAdapter extends BaseRecyclerViewAdapter<User> {
    private OnItemClick onItemClick;

    public LoginAccountOptionAdapter(Context context, OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder<User> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(mInflater.inflate(R.layout.view_account, parent, false), onItemClick);
    }

    public class UserViewHolder extends BaseViewHolder<User> {
        public TextView fullNameText;
        public TextView contactText;
        public AppCompatImageView checkImage;
        public OnItemClick itemClickListener;

        /**
         * The listener is supplied per holder; when it is null, a tap only refreshes the list.
         */
        public UserViewHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            itemClickListener = onItemClick;
        }

        @Override
        public void findViewByID(View v) {
            try {
                fullNameText = v.findViewById(R.id.tvUserFullName);
                contactText = v.findViewById(R.id.tvUserName);
                checkImage = v.findViewById(R.id.ivCheck);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        private void handleClick(User user, View v) {
            if (itemClickListener != null) {
                // getAdapterPosition is read at tap time, so it reflects the row's current place
                // even if rows have moved since binding.
                itemClickListener.onItemClick(user, getAdapterPosition(), mData);
            }
            notifyDataSetChanged();
        }

        @Override
        public void binData(User u, int pos) {
            try {
                fullNameText.setText(MISACommon.getStringData(u.getFullName()));
                String email = MISACommon.getStringData(u.getEmail());
                if (!email.isEmpty())
                    contactText.setText(email);
                else
                    contactText.setText(MISACommon.getStringData(u.getMobile()));
                checkImage.setVisibility(u.getSelected() ? View.VISIBLE : View.GONE);
                // The listener is replaced on each bind, so a recycled row reports the user it now
                // shows rather than the earlier one.
                itemView.setOnClickListener(v -> handleClick(u, v));
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    public interface OnItemClick {
        /**
         * Called on a row tap with the tapped user, its adapter position and the adapter's full
         * data list.
         */
        void onItemClick(User user, int position, List<User> users);
    }
}
