/*
 * Lists the rounds of one recruitment period as tappable rows so the user can pick one. Rows are
 * drawn from the inherited list mData, and ViewHolder.binData chooses each row's icon and colours
 * from the round's state and isSelect flag. A tap rewrites those two fields on every round in
 * mData, redraws the list, then reports the tapped round through mClickCustomize. The picked round
 * then gets the CURRENT look and the rest get the AFTER icon.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseListAdapter;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.RoundEntity;

public class ChangeRoundAdapter extends BaseListAdapter<RoundEntity, ChangeRoundAdapter.ViewHolder> {

    public ChangeRoundAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try{
            RoundEntity round = mData.get(position);
            holder.binData(round,position);
            // Example with rounds A, B and C and a tap on B: all three become AFTER with isSelect
            // true, then B becomes CURRENT. After the redraw, A and C show ic_chuyenvong_sau, and
            // B shows ic_chuyenvong_hientai with the blue background and colorPrimaryBlue text.
            // The callback runs after notifyDataSetChanged and receives the same object that is in
            // mData.
            holder.lnItem.setOnClickListener(v->{
                for (RoundEntity entity: mData
                ) {
                    entity.state = RoundEntity.RoundState.AFTER;
                    entity.isSelect = true;
                }
                round.state = RoundEntity.RoundState.CURRENT;
                notifyDataSetChanged();
                if(mClickCustomize!=null)
                    mClickCustomize.eventCallback(round);
            });
        }catch (Exception e){
            MISACommon.handleException(e);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout parameters are resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_candidate_change_round, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends BaseViewHolder<RoundEntity>{
        @BindView(R.id.ivImage)
        AppCompatImageView ivImage;
        @BindView(R.id.tvRoundName)
        TextView tvRoundName;
        @BindView(R.id.lnItem)
        LinearLayout lnItem;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View view) {
            ButterKnife.bind(this,view);
        }

        @Override
        public void binData(RoundEntity item, int position) {
            try{
                int idImage= R.drawable.ic_chuyenvong_sau;
                // The background and text colour are reset on every bind because rows are reused:
                // a row last drawn as a selected CURRENT round would otherwise keep its blue look.
                lnItem.setBackgroundResource(R.drawable.bg_null_gray_selector);
                tvRoundName.setTextColor(ContextCompat.getColor(context, R.color.textBlack));
                // A null state makes this switch throw. The catch passes the exception to
                // MISACommon.handleException, and the round name is then not set.
                switch (item.state){
                    case BEFORE:
                        // A BEFORE round shows ic_chuyenvong_truoc only when isSelect is true;
                        // otherwise it shows the same icon as AFTER.
                        idImage = item.isSelect ? R.drawable.ic_chuyenvong_truoc: R.drawable.ic_chuyenvong_sau;
                        ivImage.setImageResource(idImage);
                        break;
                    case CURRENT:
                        idImage = R.drawable.ic_chuyenvong_hientai;
                        ivImage.setImageResource(idImage);
                        // Only the CURRENT case can highlight the background and text colour. The
                        // other states keep the plain defaults set above and set just the icon.
                        lnItem.setBackgroundResource(item.isSelect ? R.drawable.bg_blue_light_selector : R.drawable.bg_null_gray_selector);
                        tvRoundName.setTextColor(ContextCompat.getColor(context,item.isSelect ? R.color.colorPrimaryBlue :R.color.textBlack ));
                        break;
                    case AFTER:
                        idImage = R.drawable.ic_chuyenvong_sau;
                        ivImage.setImageResource(idImage);
                        break;
                }
                tvRoundName.setText(item.roundName);
            }catch (Exception e){
                MISACommon.handleException(e);
            }

        }
    }
}
