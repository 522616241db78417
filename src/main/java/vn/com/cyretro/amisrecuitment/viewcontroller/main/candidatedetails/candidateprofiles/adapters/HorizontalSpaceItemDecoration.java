/*
 * Adds a fixed horizontal gap between RecyclerView items. The gap is the _4sdp dimension,
 * converted once to pixels in the constructor. getItemOffsets puts it on the left of each item
 * except the one at adapter position 0, so the first item has no leading gap.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.candidateprofiles.adapters;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amisrecuitment.R;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration{
    int space;
    Context context;

    public HorizontalSpaceItemDecoration(Context context) {
        this.context = context;
        // The size is read once here, so later changes to the resources do not affect an existing
        // decoration.
        space = context.getResources().getDimensionPixelSize(R.dimen._4sdp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // getChildAdapterPosition returns NO_POSITION (-1) for a view no longer in the adapter;
        // since that is not 0, such a view also gets the gap.
        int position = parent.getChildAdapterPosition(view);
        // every item except the first gets a left gap
        if(position != 0) {
            outRect.left = space;
        }
    }
}
