/*
 * Holds one page of notifications in PageData together with an integer Total.
 */
package vn.com.cyretro.amisrecuitment.entity.notifications;

import java.util.ArrayList;

/**
 * Danh sách thông báo
 */
public class NotificationListResponse {
    public int Total;

    public ArrayList<NotificationEntity> PageData;
}
