package vn.com.cyretro.amisrecuitment.common;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Điều hướng màn hình (activity, fragment) của một activity.
 */
public class Navigator {
    /**
     * Kiểu hiệu ứng khi thêm fragment
     */
    public static final int ANIM_NONE = 0;
    public static final int ANIM_SLIDE_HORIZONTAL = 1;
    public static final int ANIM_SLIDE_VERTICAL = 2;

    private final FragmentActivity activity;

    public Navigator(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Mở activity làm gốc của task mới, xoá các màn cũ.
     */
    public void startActivityAtRoot(Class<?> clazz) {
        try {
            Intent intent = new Intent(activity, clazz);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thêm fragment vào container (không thay fragment đang có).
     *
     * @param animType ANIM_NONE, ANIM_SLIDE_HORIZONTAL hoặc ANIM_SLIDE_VERTICAL
     */
    public void addFragment(int containerId, Fragment fragment, boolean addToBackStack, int animType, String tag) {
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            if (animType == ANIM_SLIDE_HORIZONTAL) {
                transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_back_in, R.anim.fragment_back_out);
            } else if (animType == ANIM_SLIDE_VERTICAL) {
                transaction.setCustomAnimations(R.anim.activity_slide_up, R.anim.activity_slide_stay, R.anim.activity_slide_stay, R.anim.activity_slide_down);
            }
            transaction.add(containerId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
