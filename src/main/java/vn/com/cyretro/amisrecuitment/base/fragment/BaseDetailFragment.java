/*
 * Base for screens that show or edit one entity. A caller fills the arguments with setData before
 * the fragment is shown, and onCreate reads them back into selectedItem and editMode. onCreate
 * also builds the subscription container and the presenter, and registers the presenter with
 * EventBus when the presenter asks for events. Through BaseNormalFragment, initView runs once the
 * layout is inflated and bound, and fillDataToForm runs later, when the fragment reports it is
 * loaded. onDestroy undoes the registration and disposes the subscriptions.
 */
package vn.com.cyretro.amisrecuitment.base.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.BaseEntity;

/**
 * Fragment view detail
 */
public abstract class BaseDetailFragment<E extends BaseEntity, P> extends BaseNormalFragment {

    /**
     * Set from getPresenter in onCreate and cast to BasePresenter wherever it is used, so a
     * non-null presenter must extend BasePresenter. In onCreate a failed cast is caught and
     * logged; in onDestroy it is not.
     */
    protected P presenter;

    /**
     * Disposed, not just cleared, in onDestroy. Under RxJava rules, anything added to it after
     * that is disposed at once.
     */
    protected CompositeDisposable compositeDisposable;

    public E selectedItem;

    public CommonEnum.EditMode editMode;

    /**
     * Bundle keys shared by setData, which writes them, and onCreate, which reads them. Both sides
     * must use the same key or the round trip loses the value.
     */
    public static final String Key_ContentDetail = "ContentDetailSerrial";

    public static final String Key_EditMode = "EditMode";

    View btnDelete, btnSaveBottom;


    public E getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(E selectedItem) {
        this.selectedItem = selectedItem;
    }

    public CommonEnum.EditMode getEditMode() {
        return editMode;
    }

    public void setEditMode(CommonEnum.EditMode editMode) {
        this.editMode = editMode;
    }


    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception anywhere in this setup, including a bad cast of the presenter or of an
        // argument, goes to MISACommon.handleException. The remaining steps are then skipped.
        try {
            this.compositeDisposable = initCompositeDisposable();
            this.presenter = getPresenter();
            if (presenter != null) {
                ((BasePresenter) this.presenter).setContext(getContext());
                if (((BasePresenter) presenter).isUseEventPost()) {
                    EventBus.getDefault().register(presenter);
                }
            }
            if (getArguments() != null) {
                // Unchecked cast: the bundle holds whatever setData stored, so a value of another
                // entity type only fails later, where E is used.
                this.selectedItem = (E) getArguments().getSerializable(Key_ContentDetail);
                // Rebuilds the mode from the int that setData wrote with getValue(). getInt
                // returns 0 when the key is missing.
                this.editMode = CommonEnum.EditMode.getEditMode(getArguments().getInt(Key_EditMode));
            }
            Log.e("CurrenScreen", this.getClass().getSimpleName());
        } catch (Exception e) {
            MISACommon.handleException(e);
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
        if (this.compositeDisposable != null) {
            this.compositeDisposable.dispose();
        }
        // Runs before super.onDestroy while getActivity() is still set, which clearFocusView
        // needs.
        clearFocusView();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void fragmentGettingStarted(@NonNull View rootView) {
        // Called from BaseNormalFragment.onViewCreated after ButterKnife binding, so initView can
        // use the bound views.
        initView(rootView);
    }

    @Override
    public void onFragmentLoaded() {
        super.onFragmentLoaded();
        // The form is filled only on the loaded signal. That comes after onCreate has restored
        // selectedItem and editMode, and after the fragment_in enter animation when one is used.
        fillDataToForm();
    }

    /**
     * Lấy nội dung form detail để đưa vào item
     */
    public void getDataToItemFromView() {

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

    public abstract void initView(View rootview);

    /**
     * kiểm tra dữ liệu có hợp lệ không
     *
     * @return True - nếu dữ liệu hợp lệ
     */
    public abstract boolean checkValidate();

    /**
     * Dùng khi ấn sự kiện save
     */
    public abstract void executeSave();

    /**
     * Sự kiện xóa
     */
    public abstract void executeDelete();

    public abstract void executeSaveOnNavigation();


    /**
     * Fill dữ liệu khi load xong fragment
     */
    public abstract void fillDataToForm();


    /**
     * Nội dung đưa vào item
     *
     * @param clone true - đưa trực tiếp entity, không clone; mặc định false
     */
    public void setData(E en, CommonEnum.EditMode editMode, Boolean... clone) {
        try {
            Bundle bundle = new Bundle();
            // Stores en itself only when clone[0] is true; with no flag, an empty array or false,
            // the entity first goes through MISACommon.cloneObj. Example: setData(item, mode)
            // takes the cloneObj branch; setData(item, mode, true) stores item as is.
            if (clone != null && clone.length > 0 && clone[0]) {
                bundle.putSerializable(Key_ContentDetail, en);
            } else {
                bundle.putSerializable(BaseDetailFragment.Key_ContentDetail, (BaseEntity) MISACommon.cloneObj(en));
            }
            // A null editMode throws here. The catch logs it and setArguments is never reached, so
            // any earlier arguments stay in place.
            bundle.putInt(BaseDetailFragment.Key_EditMode, editMode.getValue());
            this.setArguments(bundle);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
