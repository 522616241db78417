/*
 * Shows a list of RequestEvaluationItem rows in a recycler view with the item_request_evaluation
 * layout and a RequestEvaluationViewHolder per row. On bind, the holder fills the row, and then
 * the adapter sets up the rate button itself. The button's label depends on the request status. It
 * is visible only when the request's receiver matches the USER_ID value cached in MISACache. A
 * click on it is passed to the listener set through setRatingListenter.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.RateEvaluationAdapter;

public class RequestEvaluationAdapter extends ExtRecyclerViewAdapter<RequestEvaluationItem, RequestEvaluationViewHolder> {
    /**
     * Receives rate button clicks; it is null until setRatingListenter is called, and until then
     * clicks do nothing.
     */
    private RateEvaluationAdapter.OnClickRatingListener mRatingListenter;

    /**
     * khởi tạo
     */
    public RequestEvaluationAdapter(Context context) {
        super(context);
    }

    /**
     * override để recycle view load layout content
     */
    @Override
    public int getLayoutContentId() {
        return R.layout.item_request_evaluation;
    }

    /**
     * trả về view holder content
     */
    @Override
    public ExtRecyclerViewHolder onCreateContentViewHolder(View itemView, int viewType) {
        return new RequestEvaluationViewHolder(itemView);
    }

    @Override
    public void onBindContentViewHolder(ExtRecyclerViewHolder holder, RequestEvaluationItem item, int position) {
        // Rows whose holder is not a RequestEvaluationViewHolder are left untouched.
        if (holder instanceof RequestEvaluationViewHolder) {
            RequestEvaluationViewHolder viewHolder = (RequestEvaluationViewHolder) holder;
            viewHolder.bindData(item, position);
            TextView btnRate = viewHolder.btnRate;
            // A status of 7 shows the input_point text; any other status shows the rate text.
            btnRate.setText(holder.itemView.getContext().getString(
                    item.requestEvaluation.getStatus() == 7 ? R.string.input_point : R.string.rate));

            // The receiver ID is compared ignoring case; on a mismatch the button is GONE, so it
            // takes no space in the row.
            viewHolder.btnRate.setVisibility(item.requestEvaluation.getReceiverID().equalsIgnoreCase(MISACache.getInstance().getString("USER_ID")) ? View.VISIBLE : View.GONE);

            viewHolder.btnRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mRatingListenter != null) {
                        // The item and position are captured when the row is bound, and true is
                        // passed as the second argument on every click.
                        mRatingListenter.onClickRating(item.requestEvaluation, true, position);
                    }
                }
            });
        }
    }

    public void setRatingListenter(RateEvaluationAdapter.OnClickRatingListener ratingListenter) {
        mRatingListenter = ratingListenter;
    }
}
