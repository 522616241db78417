/*
 * Relative layout that caps its own height at the window's visible display height minus twice a
 * fixed margin. The cap is computed once, at construction, from the visible frame of the hosting
 * activity's content view. onMeasure then narrows whatever height spec the parent offers before
 * normal measurement.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification.dialog.exportcvwarning;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import vn.com.cyretro.amisrecuitment.R;

public class ExportCVWarningContainer extends RelativeLayout {
    /**
     * Field initializers run after the superclass constructor, so getContext is already set here.
     * The context passed in must lead to an Activity, or construction throws.
     */
    final int maxHeight = getDisplayRect().height() - 2 * getResources().getDimensionPixelOffset(R.dimen._56sdp);

    public ExportCVWarningContainer(Context context) {
        super(context);
    }

    public ExportCVWarningContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExportCVWarningContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    private Activity requireActivity() {
        // Walks the ContextWrapper chain, because the Activity may be wrapped, for example in a
        // themed context.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("The View " + this + " is not attached to an Activity.");
    }

    public Rect getDisplayRect() {
        Rect rect = new Rect();
        ViewGroup parent = requireActivity().findViewById(android.R.id.content);
        parent.getWindowVisibleDisplayFrame(rect);
        return rect;
    }

    /**
     * Example: a 1920 px visible frame and a 150 px margin give a cap of 1620. AT_MOST 2000
     * becomes AT_MOST 1620, UNSPECIFIED becomes AT_MOST 1620, and EXACTLY 1000 stays 1000. A
     * non-positive cap leaves the spec untouched.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // trying to achieve wrap_content, but with specific maxHeight
        if (maxHeight > 0) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            switch (MeasureSpec.getMode(heightMeasureSpec)) {
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(height, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(height, maxHeight), MeasureSpec.EXACTLY);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
