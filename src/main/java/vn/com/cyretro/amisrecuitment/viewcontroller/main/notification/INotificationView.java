package vn.com.cyretro.amisrecuitment.viewcontroller.main.notification;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.notifications.NotificationEntity;
import vn.com.cyretro.amisrecuitment.entity.notificationv2.NotificationListV2Response;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

/**
 * CỔNG CÔNG VIỆC THÔNG BÁO
 */
public interface INotificationView extends IBaseView {
    /**
     * Hàm thiết lập shimmer
     *
     * @param isLoading
     */
    void setShimmerLoading(boolean isLoading);

    /**
     * Có thể thiết lập thông báo đã xem thành công
     *
     * @param isSuccess
     * @param position
     */
    void setViewNotifySuccess(boolean isSuccess, int position);

    /**
     * Xử lí đọc tất cả thông báo thành công
     * @param isSuccess
     */
    void setViewMarkAllAsReadSuccess(Boolean isSuccess);

    /**
     * - Xử lí load dữ liệu không thành công.
     */
    void getDataFailure();

    /**
     * isReFresh true replaces the shown list with this page, while false appends it as a further
     * page.
     */
    void getSuccessV2(NotificationListV2Response notificationListV2Response, Boolean isReFresh);

    /**
     * List-based callback kept alongside getSuccessV2, and the fragment leaves it empty.
     */
    void getSuccess(ArrayList<NotificationEntity> notificationEntities);
}
