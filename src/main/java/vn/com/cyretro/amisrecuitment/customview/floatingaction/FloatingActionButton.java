/*
 * Image button drawn on a filled circle. The constructor reads fabColor from XML, with white as
 * the default. It then adds 12 dp of padding, centers the icon and sets a 6 dp elevation. setColor
 * swaps the background for a new oval of the given color, and FloatingActionsMenu uses it to color
 * its main button.
 */
package vn.com.cyretro.amisrecuitment.customview.floatingaction;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Nút tròn nổi. Màu nền mặc định trắng (nút con trong menu), đổi bằng app:fabColor.
 */
public class FloatingActionButton extends AppCompatImageButton {

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.white);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFloatingActionButton);
            color = a.getColor(R.styleable.CustomFloatingActionButton_fabColor, color);
            a.recycle();
        }
        // Dp values are converted to px by the screen density. For example, density 2.0 gives 24
        // px of padding and 12 px of elevation.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setScaleType(ImageView.ScaleType.CENTER);
        setColor(color);
        setElevation(6 * getResources().getDisplayMetrics().density);
    }

    /**
     * Đặt màu nền tròn (giá trị ARGB)
     */
    void setColor(int color) {
        // A new drawable is built on every call, so recoloring does not change any drawable shared
        // with other buttons.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        setBackground(circle);
    }
}
