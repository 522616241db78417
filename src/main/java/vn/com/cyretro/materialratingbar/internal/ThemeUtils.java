/*
 * Resolves one attribute resource against the context's theme as a color or float, reading it
 * through a one-entry TypedArray.
 */
package vn.com.cyretro.materialratingbar.internal;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeUtils {
    public static int getColorFromAttrRes(int attrRes, Context context) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attrRes});

        try {
            // Index 0 is the only requested attribute; if it is unset, this returns 0.
            return ta.getColor(0, 0);
        } finally {
            // The finally block recycles the array even when reading throws.
            ta.recycle();
        }
    }

    public static float getFloatFromAttrRes(int attrRes, Context context) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attrRes});

        try {
            return ta.getFloat(0, 0f);
        } finally {
            ta.recycle();
        }
    }

    private ThemeUtils() {
    }
}
