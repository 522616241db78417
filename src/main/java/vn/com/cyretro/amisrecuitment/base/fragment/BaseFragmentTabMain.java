/*
 * Base for a home-screen tab that keeps its own stack of child fragments inside the frame given by
 * getFrameContainerID. putContentToFragment adds a child on top, hiding the current one and
 * recording a back stack entry unless the no-animation flag is passed. onBackPressed pops that
 * stack and hands the press to the activity once the stack is empty. Puts that come closer than
 * one second apart are dropped through mLastClickTime, and an optional callback is notified when
 * the tab itself reports it is loaded.
 */
package vn.com.cyretro.amisrecuitment.base.fragment;

import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.event.IReceiverLocalNotify;

/**
 * Mô tả: base tab của trang chủ
 */
public abstract class BaseFragmentTabMain extends BaseNormalFragment{


    /**
     * Time of the last accepted put, in SystemClock.elapsedRealtime milliseconds; it is 0 at
     * start.
     */
    private long mLastClickTime = 0;
    private IReceiverLocalNotify receiverLocalNotifyCallBack;

    /**
     * Lẩy id frame chưa nội dung
     */
    public abstract int getFrameContainerID();

    public Fragment getCurrentFragment() {
        // Returns null while the tab is not added, since its child fragment manager is only used
        // once it is added.
        if (this.isAdded()) {
            return this.getChildFragmentManager().findFragmentById(
                    getFrameContainerID());
        }
        return null;
    }

    /**
     * True when at least one child transaction was added to the back stack. Children put with the
     * no-animation flag add no entry and do not count.
     */
    public boolean isCanBack() {
        return this.getChildFragmentManager().getBackStackEntryCount() >= 1;
    }

    /**
     * removeAllFragments
     */
    public void removeAllFragments() {
        if (this.isAdded()) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            // Each pass pops one entry synchronously, so the count drops until the stack is empty.
            while (fragmentManager.getBackStackEntryCount() >= 1) {
                fragmentManager.popBackStackImmediate();
            }
        }
    }


    public void onBackPressed() {
        if (this.isAdded()) {
            FragmentManager fm = this.getChildFragmentManager();
            if (isCanBack()) {
                // popBackStack is queued and runs later, unlike popBackStackImmediate in
                // removeAllFragments, so the fragment looked up next is read before the pop has
                // run.
                fm.popBackStack();
                Fragment currentFragment = this.getCurrentFragment();
                if (currentFragment != null) {
                    Log.e("currentFragment", currentFragment.getClass().getSimpleName());
                }
            } else {
                // With an empty child stack, the activity handles the press.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        }
    }

    /**
     * Put content fragment
     *
     * @param startNoAnim true -startfragment ko animation
     */
    public void putContentToFragment(Fragment fragment, boolean... startNoAnim) {
        try {
            // Example: a put accepted at 5000 ms makes one at 5600 ms return here (600 < 1000),
            // while one at 6100 ms goes through.
            if (SystemClock.elapsedRealtime() - this.mLastClickTime < 1 * 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Fragment fragmentCurrent = this.getCurrentFragment();
            FragmentTransaction transaction = this.getChildFragmentManager()
                    .beginTransaction();
            // True only when startNoAnim[0] is true; null or empty varargs mean animate.
            boolean noAnimation = startNoAnim != null && startNoAnim.length > 0 && startNoAnim[0];
            if (noAnimation == false) {
                // Tells the child to wait for the end of its fragment_in animation before
                // signalling loaded, instead of doing so in onActivityCreated.
                if (fragment instanceof BaseNormalFragment) {
                    ((BaseNormalFragment) fragment).setUsingAnimation(true);
                }
                transaction.setCustomAnimations(R.anim.fragment_in,
                        R.anim.fragment_out, R.anim.fragment_back_in,
                        R.anim.fragment_back_out);
                if (fragmentCurrent != null) {
                    // The current child is hidden, not removed, so it keeps its state and is shown
                    // again when the back entry is popped.
                    transaction.hide(fragmentCurrent);
                }
            }
            transaction.add(getFrameContainerID(),
                    fragment);
            // Without animation no entry is recorded and the current child is not hidden, so
            // onBackPressed does not remove this child.
            if (noAnimation == false) {
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            transaction.commit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Put fragment ngay, bỏ qua thời gian chờ giữa hai lần put
     */
    public void putContentFragmentNoTimeDelay(Fragment fragment, boolean... startNoAnim) {
        try {
            // elapsedRealtime is never negative, so "now minus -1000" is at least 1000 and the
            // one-second check in putContentToFragment passes. That call then stores the real time
            // again.
            mLastClickTime = -1000;
            this.putContentToFragment(fragment, startNoAnim);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onFragmentLoaded() {
        try {
            super.onFragmentLoaded();
            // Optional callback; once set through setReceiverLocalNotifyCallBack, it runs each
            // time the tab reports loaded.
            if (this.receiverLocalNotifyCallBack != null) {
                receiverLocalNotifyCallBack.onReceiverLocalNotify();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    public void setReceiverLocalNotifyCallBack(IReceiverLocalNotify receiverLocalNotifyCallBack) {
        this.receiverLocalNotifyCallBack = receiverLocalNotifyCallBack;
    }
}
