/*
 * Shows a list of BottomSheetModel items in a bottom sheet dialog. setData must be called before
 * the view is created, because onCreateView passes the current list to a new adapter. Picking an
 * item hands it to the caller's listener and then closes the sheet.
 */
package vn.com.cyretro.amisrecuitment.customview.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Bottom sheet danh sách lựa chọn (BottomSheetModel), hiển thị bằng AdapterBaseBottomSheet.
 */
public class BaseBottomSheet extends BottomSheetDialogFragment {
    /**
     * Bound by ButterKnife in onCreateView, and null before that.
     */
    @BindView(R.id.rcvData)
    RecyclerView rcvData;

    /**
     * Empty by default, so a sheet shown without setData shows an empty list.
     */
    private List<BottomSheetModel> data = new ArrayList<>();
    private AdapterBaseBottomSheet.ClickItemListener clickItemListener;

    public void setData(List<BottomSheetModel> data, AdapterBaseBottomSheet.ClickItemListener clickItemListener) {
        this.data = data;
        this.clickItemListener = clickItemListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_bottom_sheet, container, false);
        ButterKnife.bind(this, view);
        AdapterBaseBottomSheet adapter = new AdapterBaseBottomSheet(data, getContext());
        // The caller's listener runs first, then the sheet closes. dismissAllowingStateLoss does
        // not throw if the state was already saved.
        adapter.setClickItemListener(item -> {
            if (clickItemListener != null) clickItemListener.clickItemListener(item);
            dismissAllowingStateLoss();
        });
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);
        return view;
    }
}
