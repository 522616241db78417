package vn.com.cyretro.misapoint.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment navigation of the points module, bound to an activity or to a fragment.
 */
public class Navigator {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public Navigator(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public Navigator(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }
}
