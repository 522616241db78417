/*
 * Base activity that hosts one fragment container and manages fragment navigation, back handling,
 * screen transitions and runtime permission requests. onCreate plays the open transition, inflates
 * the layout from getFormID and then calls initView. Both putContentToFragment overloads share one
 * 1000 ms click guard and target the container from getFrameContainerID. onBackPressed pops that
 * container's back stack before it falls back to the parent activity or finish. requestPermissions
 * stores the caller's callback, and onRequestPermissionsResult uses it later once the system
 * answers.
 */
package vn.com.cyretro.amisrecuitment.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseNormalFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.event.ICustomRequestPemission;

public abstract class MISAFragmentActivity extends AppCompatActivity {
    protected View btnBack;
    public ICustomRequestPemission requestPemissionCallback;
    /**
     * Time, from SystemClock.elapsedRealtime, of the last fragment transaction that passed the
     * guard. Both putContentToFragment overloads read and write it, so a call to either one blocks
     * the other for one second.
     */
    private long mLastClickTime = 0;

    /**
     * Hiệu ứng chuyển màn
     *
     * @param isOpenNextScreen là mở màn mới hay back về màn cũ
     */
    private void setTransition(boolean isOpenNextScreen) {
        // Opening a screen and finishing one each pick a matching pair: a vertical slide up or
        // down when isShowActivityFromDown is true, otherwise a horizontal slide.
        if (isOpenNextScreen) {
            if (isShowActivityFromDown()) {
                overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_stay);
            } else {
                overridePendingTransition(R.anim.activity_slide_in_right,
                        R.anim.activity_slide_out_left);
            }
        } else {
            if (isShowActivityFromDown()) {
                overridePendingTransition(R.anim.activity_slide_stay, R.anim.activity_slide_down);
            } else {
                overridePendingTransition(R.anim.activity_slide_in_left,
                        R.anim.activity_slide_out_right);
            }
        }
    }

    /**
     * Layout resource that onCreate passes to setContentView before it calls initView.
     */
    public abstract int getFormID();

    public abstract void initView();

    /**
     * View id of the container that every fragment transaction here uses, and where
     * getCurrentFragment looks.
     */
    public abstract int getFrameContainerID();

    public abstract String getTrackName();


    /**
     * Subclasses return true to get the vertical slide-up and slide-down transitions in
     * setTransition.
     */
    public boolean isShowActivityFromDown() {
        return false;
    }

    private View.OnClickListener onBack_Click = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                onBack();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    public void onBack() {
        try {
            onBackPressed();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        // With one or more fragment transactions on the back stack, back undoes the latest one
        // instead of closing the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            popBackFragment();
        } else {
            try {
                // An activity embedded in a parent activity hands back to that parent, so the
                // parent decides what closes.
                if (getParent() != null) {
                    getParent().onBackPressed();
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception in these steps goes to MISACommon.handleException, so the activity can
        // stay open with only part of its setup done.
        try {
            super.onCreate(savedInstanceState);
            // Called just after super.onCreate so the slide-in animation applies to this
            // activity's entrance.
            setTransition(true);
            // The layout must be set before initView runs so that subclasses can look up its
            // views.
            setContentView(getFormID());
            initView();
            String simpleNameActivity = this.getClass().getSimpleName();
            Log.e("CurrenScreen", simpleNameActivity);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to follow finish() to change the exit animation, so the
        // closing slide is set after super.finish.
        setTransition(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * @param addToBackStack    <code>true</code> - hiệu ứng trượt từ dưới lên
     * @param transactionFragment fragment thay thế vào container
     * @param isIgnoreMultiClick <code>true</code> - không dùng hiệu ứng và không thêm vào back stack
     */
    public void putContentToFragment(boolean addToBackStack, Fragment transactionFragment, boolean... isIgnoreMultiClick) {
        try {
            // Ngăn chặn double click khi click vào nút
            long currentTimeClick = SystemClock.elapsedRealtime();
            // Drops the call if the last accepted transaction was less than 1000 ms ago. For
            // example, with a last accepted call at 5000 ms, a call at 5600 ms returns here and
            // one at 6100 ms goes ahead.
            if ((currentTimeClick - mLastClickTime) < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            getCurrentFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            boolean isAddList = false;
            // The varargs flag is optional. When no value is given, the fragment is animated and
            // added to the back stack.
            if (isIgnoreMultiClick != null && isIgnoreMultiClick.length > 0)
                isAddList = isIgnoreMultiClick[0];
            if (!isAddList) {
                if (transactionFragment instanceof BaseNormalFragment) {
                    ((BaseNormalFragment) transactionFragment).setUsingAnimation(true);
                }
                // addToBackStack only picks the animation set here. The actual back stack entry
                // depends on the vararg flag below.
                if (addToBackStack) {
                    transaction.setCustomAnimations(R.anim.activity_slide_up, R.anim.activity_slide_stay, R.anim.activity_slide_stay,
                            R.anim.activity_slide_down);
                } else {
                    transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_back_in, R.anim.fragment_back_out);
                }
            }
            // replace removes whatever fragment the container held, unlike the other overload,
            // which adds and hides.
            transaction.replace(getFrameContainerID(), transactionFragment);
            if (!isAddList)
                transaction.addToBackStack(transactionFragment.getClass().getSimpleName());
            transaction.commit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void popBackFragment() {
        getSupportFragmentManager().popBackStack();
    }

    public void removeAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStackImmediate runs each pop at once, so the entry count drops on every pass and
        // the loop ends at zero. An asynchronous popBackStack would leave the count unchanged
        // while the loop runs.
        while (fm.getBackStackEntryCount() >= 1) {
            fm.popBackStackImmediate();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is emptied after super fills it, so a recreated activity receives an empty
        // savedInstanceState, fragment state included.
        outState.clear();
    }

    /**
     * Thêm fragment vào container, ẩn fragment hiện tại
     */
    public void putContentToFragment(Fragment transactionFragment, boolean... isAddList) {
        try {
            // Ngăn chặn double click khi click vào nút
            long currentTimeClick = SystemClock.elapsedRealtime();
            if ((currentTimeClick - mLastClickTime) < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The fragment on screen is read before the transaction so that it can be hidden
            // rather than removed.
            Fragment currentFragment = getCurrentFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            boolean isAddListViewContainer = false;
            if (isAddList != null && isAddList.length > 0)
                isAddListViewContainer = isAddList[0];
            if (!isAddListViewContainer) {
                if (transactionFragment instanceof BaseNormalFragment) {
                    ((BaseNormalFragment) transactionFragment).setUsingAnimation(true);
                }
                transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_back_in, R.anim.fragment_back_out);
            }
            // add keeps the previous fragment's view and state alive. Popping the back stack
            // reverses both the add and the hide below.
            transaction.add(getFrameContainerID(), transactionFragment);
            // With the flag true, the fragment is only added: there is no animation, no back stack
            // entry, and the current fragment stays visible under it.
            if (!isAddListViewContainer) {
                transaction.addToBackStack(transactionFragment.getClass().getSimpleName());
                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
            }
            transaction.commit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    // For language change
    @Override
    public void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so resources and the layout resolve through the
        // context that MISACommon.setLocale returns.
        super.attachBaseContext(MISACommon.setLocale(base));
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getFrameContainerID());
    }


    public void requestPermissions(ICustomRequestPemission requestPemission) {
        try {
            // Only one callback is kept, so a new request replaces any request still waiting for a
            // result.
            this.requestPemissionCallback = requestPemission;
            String notify = requestPemission.getPermissionNotifyString();
            if (MISACommon.isNullOrEmpty(notify))
                notify = getResources().getString(R.string.v2_permission_notyfi);
            String[] permission = requestPemission.getPermisstion();
            // If every permission is already granted, no dialog appears and the callback continues
            // at once. Otherwise EasyPermissions shows the notify text and asks the system, and
            // the answer comes back through onRequestPermissionsResult.
            if (!EasyPermissions.hasPermissions(this, permission)) {
                EasyPermissions.requestPermissions(this, notify,
                        requestPemission.getRequestCode(), permission);
            } else {
                this.requestPemissionCallback
                        .onContinuteAfterRequest();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The system result is passed to EasyPermissions. Its inline callbacks resume the stored
        // request only when the request code matches, and a denial does nothing.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                new EasyPermissions.PermissionCallbacks() {

                    @Override
                    public void onPermissionsGranted(int requestCode,
                                                     @NonNull List<String> perms) {
                        try {
                            if (requestPemissionCallback != null
                                    && requestCode == requestPemissionCallback
                                    .getRequestCode())
                                requestPemissionCallback.onContinuteAfterRequest();
                        } catch (Exception e) {
                            MISACommon.handleException(e);
                        }
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode,
                                                    @NonNull List<String> perms) {

                    }

                    @Override
                    public void onRequestPermissionsResult(int requestCode,
                                                           @NonNull String[] permissions,
                                                           @NonNull int[] grantResults) {

                    }
                });
    }


}
