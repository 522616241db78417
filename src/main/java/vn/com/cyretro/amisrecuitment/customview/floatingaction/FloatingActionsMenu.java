/*
 * Vertical layout whose XML children are moved after inflation into a hidden item column, with a
 * main button created in code placed below it. open and close flip isOpened, rotate the main
 * button to 45 or 0 degrees, and fade the item column in or out. The toggle listener fires when a
 * change starts and the opened listener when it ends. Calling open while already open, or close
 * while already closed, does nothing and fires no listener.
 */
package vn.com.cyretro.amisrecuitment.customview.floatingaction;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Menu nút nổi mở rộng: các view con khai báo trong layout nằm trong vùng item phía trên, nút
 * chính ở dưới cùng. Bấm nút chính thì mở/đóng menu, trừ khi đã đặt OnMenuButtonClickListener.
 * Mở/đóng chỉ ẩn hiện cả vùng item, nên trạng thái ẩn hiện riêng của từng nút con được giữ nguyên.
 */
public class FloatingActionsMenu extends LinearLayout {
    /**
     * Milliseconds, used for both the rotation and the fade.
     */
    private static final long ANIM_DURATION = 150;

    private final LinearLayout llItems;
    private final FloatingActionButton fabMenu;
    /**
     * Flipped as soon as open or close starts, not after the animation. A second tap during a fade
     * therefore reverses it at once.
     */
    private boolean isOpened = false;

    private OnMenuToggleListener onMenuToggleListener;
    private OnMenuOpenedListener onMenuOpenedListener;
    private View.OnClickListener onMenuButtonClickListener;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        // Clipping is off so shadows and the rotated icon are not cut off at this layout's edges.
        setClipChildren(false);
        setClipToPadding(false);

        llItems = new LinearLayout(context);
        llItems.setOrientation(VERTICAL);
        llItems.setGravity(Gravity.END);
        llItems.setClipChildren(false);
        // The menu starts closed, with the items hidden until open is called.
        llItems.setVisibility(GONE);

        fabMenu = new FloatingActionButton(context);
        // The main button defaults to the primary color instead of FloatingActionButton's white.
        fabMenu.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFloatingActionsMenu);
            // Falls back to ic_quickadd when menuIcon is absent, the same icon as the branch
            // without attrs.
            int icon = a.getResourceId(R.styleable.CustomFloatingActionsMenu_menuIcon, R.drawable.ic_quickadd);
            fabMenu.setImageResource(icon);
            // hasValue is checked first so that without menuColor the primary color stays, instead
            // of the 0 default, which is a transparent color.
            if (a.hasValue(R.styleable.CustomFloatingActionsMenu_menuColor)) {
                fabMenu.setColor(a.getColor(R.styleable.CustomFloatingActionsMenu_menuColor, 0));
            }
            a.recycle();
        } else {
            fabMenu.setImageResource(R.drawable.ic_quickadd);
        }
        // Setting a menu-button listener replaces toggling entirely. The menu then opens only
        // through open().
        fabMenu.setOnClickListener(v -> {
            if (onMenuButtonClickListener != null) {
                onMenuButtonClickListener.onClick(v);
            } else {
                toggle(true);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Chuyển các nút con từ layout vào vùng item, mỗi nút cách nhau một khoảng
        int margin = Math.round(12 * getResources().getDisplayMetrics().density);
        // Always takes index 0, because each removal shifts the rest down. The layout's order is
        // kept: children A, B, C are moved as A, then B, then C.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.bottomMargin = margin;
            params.gravity = Gravity.END;
            llItems.addView(child, params);
        }
        // Added after the loop so these two views are not moved into the item column. The layout
        // is vertical, so the items sit above the main button.
        addView(llItems, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(fabMenu, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void open(boolean animate) {
        if (isOpened) return;
        isOpened = true;
        if (onMenuToggleListener != null) onMenuToggleListener.onMenuToggle(true);
        // Made visible before the fade so the fade-in can be seen.
        llItems.setVisibility(VISIBLE);
        // A duration of 0 applies the rotation at once when not animating.
        fabMenu.animate().rotation(45f).setDuration(animate ? ANIM_DURATION : 0).start();
        if (animate) {
            // Starts from transparent so every animated open fades from 0 to 1. The opened
            // listener fires only when the fade ends.
            llItems.setAlpha(0f);
            llItems.animate().alpha(1f).setDuration(ANIM_DURATION).withEndAction(() -> notifyOpened(true)).start();
        } else {
            // Cancels any fade still running, such as an unfinished close. A cancelled animation
            // skips its end action, so that close cannot later hide the items.
            llItems.animate().cancel();
            llItems.setAlpha(1f);
            notifyOpened(true);
        }
    }

    public void close(boolean animate) {
        if (!isOpened) return;
        isOpened = false;
        if (onMenuToggleListener != null) onMenuToggleListener.onMenuToggle(false);
        fabMenu.animate().rotation(0f).setDuration(animate ? ANIM_DURATION : 0).start();
        if (animate) {
            // The items stay visible while they fade out. They are hidden, and the closed state
            // reported, only when the fade ends.
            llItems.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(() -> {
                llItems.setVisibility(GONE);
                notifyOpened(false);
            }).start();
        } else {
            llItems.animate().cancel();
            llItems.setVisibility(GONE);
            notifyOpened(false);
        }
    }

    /**
     * Called only from the main button's default click, always with animation.
     */
    private void toggle(boolean animate) {
        if (isOpened) close(animate);
        else open(animate);
    }

    private void notifyOpened(boolean opened) {
        if (onMenuOpenedListener != null) onMenuOpenedListener.onMenuOpened(opened);
    }

    /**
     * Đổi icon nút chính
     */
    public void setImageButtonResource(@DrawableRes int resId) {
        fabMenu.setImageResource(resId);
    }

    /**
     * Gọi ngay khi bắt đầu mở/đóng
     */
    public void setOnMenuToggleListener(OnMenuToggleListener listener) {
        this.onMenuToggleListener = listener;
    }

    /**
     * Gọi khi mở/đóng xong (sau animation)
     */
    public void setOnMenuOpenedListener(OnMenuOpenedListener listener) {
        this.onMenuOpenedListener = listener;
    }

    /**
     * Thay hành vi mặc định (mở/đóng) của nút chính
     */
    public void setOnMenuButtonClickListener(View.OnClickListener listener) {
        this.onMenuButtonClickListener = listener;
    }

    public interface OnMenuToggleListener {
        void onMenuToggle(boolean opened);
    }

    public interface OnMenuOpenedListener {
        void onMenuOpened(boolean opened);
    }
}
