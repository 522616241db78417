/*
 * Lists council members as rows that show the full name, a short-name text and an avatar image
 * tinted with a colour. onCreateViewHolder inflates item_recuitment_council_layout into a
 * CouncilViewHolder. onBindViewHolder hands that holder the item at the same position in the
 * inherited mData list, and binData fills the three views.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Random;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.entity.calendar.schedulecouncil.ScheduleCouncilItem;

public class CouncilAdapter extends BaseListAdapter<ScheduleCouncilItem, CouncilAdapter.CouncilViewHolder> {

    public class CouncilViewHolder extends BaseViewHolder<ScheduleCouncilItem> {

        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAvatar)
        TextView tvAvatar;

        public CouncilViewHolder(View view) {
            super(view);
        }

        @Override
        public void binData(ScheduleCouncilItem entity, int position) {
            try {
                tvName.setText(entity.getFullName());
                // A new random colour is picked on every bind, so the same member can show a
                // different tint each time its row is bound again. Each colour channel is 0 to
                // 255, and alpha stays at 255.
                Random rnd = new Random();
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                ivAvatar.setColorFilter(color);
                // ContextCommon.getShortName derives the avatar text from the full name.
                tvAvatar.setText(ContextCommon.getShortName(entity.getFullName()));
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public void findViewByID(View view) {
            // Binding failures go to MISACommon.handleException instead of propagating out of the
            // holder.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    public CouncilAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull CouncilViewHolder holder, int position) {
        try {
            // An exception while binding one row is handled here, so it does not leave the
            // adapter's bind call.
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public CouncilViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // attaching the row yet.
        return new CouncilViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recuitment_council_layout, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
