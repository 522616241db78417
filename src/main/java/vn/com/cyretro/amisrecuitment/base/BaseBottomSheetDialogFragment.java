/*
 * Base class for bottom sheets. A subclass supplies the layout resource, the initView hook and a
 * show tag. The layout is inflated in onCreateView without attaching it to the container.
 * ButterKnife binds the fragment's annotated fields in onViewCreated, before initView runs, and
 * the binding is released in onDestroyView so those fields are not used after the view is gone.
 */
package vn.com.cyretro.amisrecuitment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Base bottom sheet: nội dung từ getLayout(), view được bind ButterKnife trước initView.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set in onViewCreated and cleared in onDestroyView; null means no view is currently bound.
     */
    private Unbinder unbinder;

    public abstract void initView(View view);

    public abstract int getLayout();

    /**
     * Tag khi show, null thì dùng tên class
     */
    public abstract String getTAG();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * The tag falls back to the simple class name when getTAG returns null. Any exception thrown
     * by show is passed to MISACommon.handleException instead of propagating.
     */
    public void show(FragmentManager manager) {
        try {
            String tag = getTAG() != null ? getTAG() : getClass().getSimpleName();
            show(manager, tag);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
