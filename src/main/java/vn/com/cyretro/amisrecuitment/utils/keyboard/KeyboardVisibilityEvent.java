/*
 * Detects whether the soft keyboard is showing by comparing the window's visible frame with the
 * root view height on every global layout pass, and passes only changes of that state to the
 * listener. setEventListener registers the layout listener on the activity's root view and removes
 * it when that view is detached from its window. registerEventListener keeps the last seen state
 * for each registration, isKeyboardVisible does the height test, and getActivityRoot picks the
 * view that both use.
 */
package vn.com.cyretro.amisrecuitment.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Theo dõi bàn phím ảo mở/đóng qua chiều cao vùng hiển thị của cửa sổ.
 */
public class KeyboardVisibilityEvent {

    // Bàn phím được coi là mở khi che hơn 15% chiều cao root view
    private static final float KEYBOARD_MIN_HEIGHT_RATIO = 0.15f;

    /**
     * Lắng nghe đến khi activity bị huỷ (tự gỡ trong onViewDetachedFromWindow).
     */
    public static void setEventListener(Activity activity, KeyboardVisibilityEventListener listener) {
        final Unregistrar unregistrar = registerEventListener(activity, listener);
        getActivityRoot(activity).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                unregistrar.unregister();
            }
        });
    }

    private static Unregistrar registerEventListener(Activity activity, KeyboardVisibilityEventListener listener) {
        final View activityRoot = getActivityRoot(activity);
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect r = new Rect();
            private boolean wasOpened = false;

            @Override
            public void onGlobalLayout() {
                boolean isOpen = isKeyboardVisible(activityRoot, r);
                // Chỉ báo khi trạng thái thay đổi
                if (isOpen == wasOpened) {
                    return;
                }
                wasOpened = isOpen;
                listener.onVisibilityChanged(isOpen);
            }
        };
        activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The returned Unregistrar removes this exact listener instance, and holding that same
        // reference is what lets the removal succeed.
        return () -> activityRoot.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private static boolean isKeyboardVisible(View activityRoot, Rect r) {
        activityRoot.getWindowVisibleDisplayFrame(r);
        int screenHeight = activityRoot.getRootView().getHeight();
        if (screenHeight <= 0) {
            return false;
        }
        // Example: a root height of 2000 px and a visible frame of 1400 px give a difference of
        // 600, above the 300 px threshold (15%), so the keyboard counts as open. A 100 px
        // difference stays below the threshold and counts as closed.
        int heightDiff = screenHeight - r.height();
        return heightDiff > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO;
    }

    private static View getActivityRoot(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        return root != null ? root : content;
    }
}
