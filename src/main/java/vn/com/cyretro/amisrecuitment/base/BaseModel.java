package vn.com.cyretro.amisrecuitment.base;

import android.content.Context;
import android.widget.Toast;

import vn.com.cyretro.amisrecuitment.application.AmisApplication;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;

/**
 * Base model: context dùng cho xử lý lỗi/toast; mặc định là application, presenter đổi sang
 * context của màn qua BasePresenter.setContext.
 */
public class BaseModel {
    public Context context;

    public BaseModel() {
        this.context = AmisApplication.getInstance();
    }

    /**
     * Báo lỗi server trả về; chuỗi rỗng thì bỏ qua
     */
    public void showToastError(String message) {
        ContextCommon.showToastError(context, message, Toast.LENGTH_SHORT);
    }
}
