/*
 * Marker event with no fields, identified by its type alone.
 */
package vn.com.cyretro.amisrecuitment.event;

public class RecruitmentDetailReloadEvent {
    public RecruitmentDetailReloadEvent() {
    }
}
