/*
 * Root of the fragment bases. It inflates the layout from getFormID after applying any cached
 * language, binds views with ButterKnife and then calls fragmentGettingStarted. onFragmentLoaded
 * is signalled 5 ms after onActivityCreated, or, when isUsingAnimation is set, 5 ms after the
 * fragment_in enter animation ends. The class also holds one reusable progress dialog, error and
 * success toasts, and a reload-by-notify flag checked on resume by subclasses and on every hide or
 * show.
 */
package vn.com.cyretro.amisrecuitment.base.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.common.Navigator;
import vn.com.cyretro.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amisrecuitment.customview.toast.MisaToast;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

/**
 * Base fragment
 */
public abstract class BaseNormalFragment extends Fragment implements IBaseView {

    /**
     * Set in onAttach. It stays null when the host is not an AppCompatActivity, since the failed
     * cast is caught, and onCreate then builds the Navigator with null.
     */
    protected AppCompatActivity activity;

    /**
     * navigator dùng để chuyển fragment
     */
    protected Navigator mNavigator;
    /**
     * root view
     */
    protected View rootview;

    /**
     * Appbar toolbar
     */
    private AppBarLayout appBarToolbar;

    /**
     * Created on first use and reused; its cancelable setting is applied only at creation.
     */
    private CustomProgressDialog mDialog;

    /**
     * đang sử dụng hiệu ứng
     */
    protected boolean isUsingAnimation = false;
    /**
     * reload data khi có notification
     */
    private boolean isReloadByNotify;

    /**
     * Set in onViewCreated and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Subclasses override this to make the loading dialog non-cancelable; it is read once, when
     * the dialog is created.
     */
    public boolean getDialogLoadingCancelable() {
        return true;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {

            activity = (AppCompatActivity) context;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mNavigator = new Navigator(this.activity);
        Log.e("CurrenScreen", this.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
            // When animating, preFragmentLoaded is left to the end of the fragment_in animation
            // instead.
            if (!isUsingAnimation) {
                preFragmentLoaded();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, final int nextAnim) {
        // 0 means no animation resource was set for this transition, so the default handling
        // applies.
        if (nextAnim <= 0) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        Animation animation = AnimationUtils.loadAnimation(getActivity(),
                nextAnim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Only the fragment_in enter animation fires the loaded signal;
                    // fragment_back_in, fragment_out and fragment_back_out do not, so a child
                    // shown again by a pop is not signalled here. If isUsingAnimation is true and
                    // fragment_in never plays, onFragmentLoaded is not called at all.
                    if (nextAnim == R.anim.fragment_in) {
                        // Load data after load animation ok
                        preFragmentLoaded();
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Applying the cached locale to the resources before inflating makes the layout's strings
        // resolve in that language.
        if (MISALanguageCache.getInstance().getString("CACHE_LANGUAGE") != null) {
            ContextCommon.setLocale(MISALanguageCache.getInstance().getString("CACHE_LANGUAGE"), getResources());
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootview = inflater.inflate(getFormID(), container, false);
        return rootview;
    }

    /**
     * Gợi load fragment sau khi static animation load ok hoặc oncreateView ok
     */
    private void preFragmentLoaded() {
        // Posting instead of calling directly runs onFragmentLoaded after the current lifecycle or
        // animation callback has returned. The Handler uses the looper of the thread that creates
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onFragmentLoaded();
            }
        }, 5);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onViewCreated.
        unbinder.unbind();
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against rootview, the view from onCreateView, before fragmentGettingStarted, so
        // the subclass sees bound fields. Any open soft keyboard is hidden afterwards.
        unbinder = ButterKnife.bind(this, rootview);
        this.fragmentGettingStarted(rootview);
        ContextCommon.hideKeyboard(activity, this.rootview, null);
    }

    /**
     * reload data khi có notify
     */
    public void reloadDataByNotify() {
        // Without setReloadByNotify(true) nothing happens; the flag starts false.
        if (this.isReloadByNotify) {
            this.executeReloadDataByNotify();
        }
    }

    /**
     * Thực hiện reload data khi có notify
     */
    public void executeReloadDataByNotify() {
    }

    /**
     * Fragment load xong, trang chủ và các trang con có bỏ xử lý tại đây
     */
    public void onFragmentLoaded() {

    }

    /**
     * Getting sat của fragment, bỏ xử lý tại đây
     */
    public abstract void fragmentGettingStarted(View rootView);

    /**
     * Back sự kiện
     */
    public void onBack() {
        if (this.getActivity() != null) {
            // The keyboard is hidden before the back press is passed to the activity.
            ContextCommon.hideKeyBoard(getActivity());
            this.getActivity().onBackPressed();
        }
    }

    /**
     * Lấy formId của fragment
     *
     * @return layout id của fragment
     */
    public abstract int getFormID();

    /**
     * Lấy tên fragment để các báo lỗi
     *
     * @return java.lang.String
     */
    public abstract String getTrackName();

    /**
     * scroll view to top
     */
    public void scrollViewToTop() {
        if (this.appBarToolbar != null) {
            this.appBarToolbar.setExpanded(true, true);
        }
    }

    /**
     * Showdiloagloading
     */
    @Override
    public void showDiloagLoading() {

        try {
            // The first show creates the dialog; later calls reuse it and call show only when it
            // is not already showing.
            if (mDialog == null) {
                mDialog = MISACommon.showProgressDialog(getActivity());
                mDialog.setCancelable(getDialogLoadingCancelable());
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * reload data khi trạng thái ẩn/hiện của fragment thay đổi
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs for both hiding and showing, for example when BaseFragmentTabMain hides the current
        // child to put a new one, so executeReloadDataByNotify runs in both directions when the
        // flag is set.
        this.reloadDataByNotify();
    }

    /**
     * Hiện thị báo lỗi
     */
    public void showToastError(String inputString) {
        // Null or empty text shows no toast.
        if (MISACommon.isNullOrEmpty(inputString)) return;
        new MisaToast(getContext(), inputString,
                0, MisaToast.ToastType.ERROR).show();
    }

    /**
     * Hiện thị thông báo thành công
     */
    public void showToastSuccess(String inputString) {
        if (MISACommon.isNullOrEmpty(inputString))
            return;

        new MisaToast(getContext(), inputString,
                0, MisaToast.ToastType.SUCCESS).show();
    }

    @Override
    public void hideDialogLoading() {
        Dialog dialog = this.mDialog;
        if (dialog != null && dialog.isShowing()) {
            // Uses cancel rather than dismiss, so a cancel listener set on the dialog also fires.
            mDialog.cancel();
        }
    }

    /**
     * Auto-unboxing means passing null throws NullPointerException.
     */
    public void setReloadByNotify(Boolean reloadByNotify) {
        isReloadByNotify = reloadByNotify;
    }

    public boolean isReloadByNotify() {
        return isReloadByNotify;
    }

    public void clearFocusView() {
        // getActivity() returns null once the fragment is detached, so this must run while it is
        // attached, as it does from BaseDetailFragment.onDestroy.
        View view = getActivity().getCurrentFocus();

        if (view != null) {
            view.clearFocus();
        }
    }

    /**
     * Has effect only if called before onActivityCreated, where the flag decides between
     * signalling loaded now and waiting for the animation; BaseFragmentTabMain calls it before
     * committing the transaction.
     */
    public void setUsingAnimation(boolean isUsingAnimation) {

        this.isUsingAnimation = isUsingAnimation;
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
    }
}
