package vn.com.cyretro.amisrecuitment.base.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseNormalFragment;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Base activity có presenter và ngăn xếp fragment (BaseFragment điều hướng qua đây).
 *
 * @param <P> presenter của màn
 */
public abstract class BaseActivity<P> extends BaseNormalActivity {

    protected P presenter;

    protected MISACache misaCache;

    /**
     * Màn hiển thị dữ liệu nghiệp vụ; splash, intro, đăng nhập, xác thực đặt false
     */
    protected boolean isDataScreen = true;

    /**
     * Lấy presenter của màn, gọi sau initCompositeDisposable
     */
    public abstract P getPresenter();

    @Override
    void onBeforeGettingStarted() {
        misaCache = MISACache.getInstance();
        presenter = getPresenter();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).setContext(this);
            if (((BasePresenter) presenter).isUseEventPost()) {
                EventBus.getDefault().register(presenter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter instanceof BasePresenter && ((BasePresenter) presenter).isUseEventPost()
                && EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().unregister(presenter);
        }
        super.onDestroy();
    }

    /**
     * Container mặc định của các fragment thêm theo tag
     */
    public int getFrameContainerID() {
        return R.id.frmContainer;
    }

    /**
     * Thêm fragment vào container, ẩn fragment đang hiện nếu thêm vào back stack
     */
    public void addFragment(Fragment fragment, boolean addToBackStack, int containerId) {
        addFragment(fragment, addToBackStack, containerId, fragment.getClass().getSimpleName());
    }

    public void addFragment(Fragment fragment, boolean addToBackStack, String tagName) {
        addFragment(fragment, addToBackStack, getFrameContainerID(),
                tagName != null ? tagName : fragment.getClass().getSimpleName());
    }

    private void addFragment(Fragment fragment, boolean addToBackStack, int containerId, String tagName) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            Fragment current = fm.findFragmentById(containerId);
            // Fragment chờ hết hiệu ứng fragment_in mới load dữ liệu
            if (fragment instanceof BaseNormalFragment) {
                ((BaseNormalFragment) fragment).setUsingAnimation(true);
            }
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.setCustomAnimations(R.anim.fragment_in, R.anim.fragment_out,
                    R.anim.fragment_back_in, R.anim.fragment_back_out);
            transaction.add(containerId, fragment, tagName);
            if (addToBackStack) {
                if (current != null) {
                    transaction.hide(current);
                }
                transaction.addToBackStack(tagName);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Thay nội dung container mặc định, không hiệu ứng, không back stack
     */
    public void replaceFragment(Fragment fragment, String tagName) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(getFrameContainerID(), fragment,
                            tagName != null ? tagName : fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Bỏ fragment trên cùng của back stack
     */
    public void popFragemnt() {
        try {
            getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fragment trên cùng: theo back stack, không có thì fragment trong container mặc định
     */
    public Fragment getCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            Fragment top = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
            if (top != null) {
                return top;
            }
        }
        return fm.findFragmentById(getFrameContainerID());
    }
}
