/*
 * Holds notifications as NotificationV2Entity items with a NumberDisplay count; Data starts as an
 * empty list, not null.
 */
package vn.com.cyretro.amisrecuitment.entity.notificationv2;

import java.util.ArrayList;

/**
 * Danh sách thông báo
 */
public class NotificationListV2Response {
    public int NumberDisplay;

    public ArrayList<NotificationV2Entity> Data = new ArrayList<>();
}
