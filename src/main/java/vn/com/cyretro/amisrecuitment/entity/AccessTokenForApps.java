/*
 * Serializable holder for three token strings named Apps, BookingRoom and Platform. Each is set
 * and read through plain accessors with no validation or defaults, so unset values stay null.
 */
package vn.com.cyretro.amisrecuitment.entity;

import java.io.Serializable;

/**
 * Các token để cấp thêm cho các app khác
 */
public class AccessTokenForApps implements Serializable {
    private String Apps;
    private String BookingRoom;
    private String Platform;

    public String getApps() {
        return Apps;
    }

    public String getBookingRoom() {
        return BookingRoom;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setApps(String apps) {
        Apps = apps;
    }

    public void setBookingRoom(String bookingRoom) {
        BookingRoom = bookingRoom;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }
}
