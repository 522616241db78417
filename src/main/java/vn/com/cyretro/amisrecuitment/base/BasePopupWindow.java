package vn.com.cyretro.amisrecuitment.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Base popup: dựng view từ getLayout() ngay trong constructor, nên setData gọi được ngay sau khi tạo.
 * Thứ tự: onCreate, inflate + bind, initView, onViewCreated.
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {
    protected Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
        try {
            onCreate();
            View view = LayoutInflater.from(context).inflate(getLayout(), null, false);
            setContentView(view);
            // Chạm ra ngoài thì đóng popup
            setFocusable(true);
            setOutsideTouchable(true);
            ButterKnife.bind(this, view);
            initView(view);
            onViewCreated(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public abstract int getLayout();

    public abstract void onCreate();

    public abstract void initView(View view);

    public abstract void onViewCreated(View view);
}
