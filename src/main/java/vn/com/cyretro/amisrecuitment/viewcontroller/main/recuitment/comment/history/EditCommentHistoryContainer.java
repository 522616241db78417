/*
 * A RelativeLayout that caps its own measured height at the visible window height of its host
 * Activity minus a _16sdp margin. The cap is computed once, while the view is being constructed.
 * To get it, the code walks the context's wrapper chain to the Activity and reads the visible
 * display frame of that Activity's content view. onMeasure then clamps whatever height spec the
 * parent passes in.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.comment.history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import vn.com.cyretro.amisrecuitment.R;

public class EditCommentHistoryContainer extends RelativeLayout {

    public EditCommentHistoryContainer(Context context) {
        super(context);
    }

    public EditCommentHistoryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditCommentHistoryContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    private Activity requireActivity() {
        // Wrapper contexts can hide the Activity behind one or more ContextWrapper layers, so each
        // base context is unwrapped until an Activity turns up. If the chain ends first, an
        // IllegalStateException is thrown, and because maxHeight is computed in a field
        // initializer, so is the constructor.
        Context ctx = getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        throw new IllegalStateException(
                "The View " + this + " is not attached to an Activity.");
    }

    public Rect getDisplayRect() {
        Rect rect = new Rect();
        ViewGroup content = requireActivity().findViewById(android.R.id.content);
        content.getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    // Visible window height minus a margin; the container never grows beyond it
    final int maxHeight = getDisplayRect().height() - getResources().getDimensionPixelOffset(R.dimen._16sdp);

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With a cap of zero or less, the parent's spec passes through untouched. Example with
        // maxHeight 1800: UNSPECIFIED becomes AT_MOST 1800, AT_MOST 2000 becomes AT_MOST 1800, and
        // EXACTLY 1500 stays EXACTLY 1500.
        if (maxHeight > 0) {
            // Get max available to be used
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            switch (heightMode) {
                case MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), MeasureSpec.EXACTLY);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
