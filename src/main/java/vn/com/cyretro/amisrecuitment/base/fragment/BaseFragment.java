/*
 * Base for screens backed by a presenter and an RxJava subscription container. onCreate builds
 * both and registers the presenter with EventBus when the presenter asks for events; onDestroy
 * unregisters it. onDestroyView clears the subscriptions made for the current view. The navigation
 * helpers forward to the hosting BaseActivity and do nothing under any other activity, and
 * subclasses supply reloadData, reached through the ReloadEvent subscriber method.
 */
package vn.com.cyretro.amisrecuitment.base.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.enums.ETabSelect;
import vn.com.cyretro.amisrecuitment.event.ReloadEvent;

/**
 * Mô tả: Base màn
 */
public abstract class BaseFragment<P> extends BaseNormalFragment {

    /**
     * Must be a BasePresenter when non-null; onCreate and onDestroy cast it without a check.
     */
    protected P presenter;

    protected CompositeDisposable compositeDisposable;

    /**
     * Tab chosen by the caller; it stays OVERVIEW unless setTypeTabToScroll changes it.
     */
    public ETabSelect tabToScroll = ETabSelect.OVERVIEW;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, so it outlives view recreation; onDestroyView only
        // clears it.
        this.compositeDisposable = initCompositeDisposable();
        this.presenter = getPresenter();
        if (presenter != null) {
            ((BasePresenter) this.presenter).setContext(getContext());
            // Registering here and unregistering in onDestroy both depend on isUseEventPost(), so
            // its value must not change between the two calls.
            if (((BasePresenter) presenter).isUseEventPost()) {
                EventBus.getDefault().register(presenter);
            }
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        if (this.presenter != null) {
            if (((BasePresenter) presenter).isUseEventPost()) {
                EventBus.getDefault().unregister(presenter);
            }
        }
        super.onDestroy();
    }


    @CallSuper
    @Override
    public void onDestroyView() {
        // Clearing here cancels the view's subscriptions. The container, only created in onCreate,
        // stays usable for subscriptions added by a recreated view.
        if (compositeDisposable != null)
            compositeDisposable.clear();
        // The clear comes before super, which unbinds the ButterKnife views in BaseNormalFragment.
        super.onDestroyView();
    }


    /**
     * Lấy presenter của trang hiện tại
     *
     * @return presenter
     */
    public abstract P getPresenter();

    /**
     * Init subcription của các api
     *
     * @return Composite subcription
     */
    public abstract CompositeDisposable initCompositeDisposable();

    /**
     * Both addFragment overloads act only when the host is a BaseActivity; otherwise the call is
     * ignored. Failures here are only printed, while replaceFragment and popFragment send theirs
     * to MISACommon.handleException.
     */
    public void addFragment(BaseFragment targetFragment, boolean addToBackStack,
                            int containerId) {
        try {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).addFragment(targetFragment, addToBackStack, containerId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addFragment(BaseFragment targetFragment, boolean addToBackStack,
                            String tagName) {
        try {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).addFragment(targetFragment, addToBackStack, tagName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void replaceFragment(BaseFragment targetFragment, String tagName) {
        try {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).replaceFragment(targetFragment, tagName);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void popFragment() {
        try {

            if (getActivity() instanceof BaseActivity) {
                // With no entries on the back stack of this fragment's manager there is nothing to
                // pop, so the whole activity is finished. Example: count 0 finishes the activity;
                // count 2 pops one entry through the activity.
                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    getActivity().finish();
                } else {
                    ((BaseActivity) getActivity())
                            .popFragemnt();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Hàm reload dữ liệu khi nhận ReloadEvent
     */
    public abstract void reloadData();

    /**
     * EventBus calls this only while this fragment object itself is registered; onCreate registers
     * the presenter, not the fragment.
     */
    @Subscribe
    public void onReloadData(ReloadEvent event) {
        reloadData();
    }

    /**
     * Returns this so the call can be chained while building the fragment.
     */
    public BaseFragment<P> setTypeTabToScroll(ETabSelect tabToScroll) {
        this.tabToScroll = tabToScroll;
        return this;
    }
}
