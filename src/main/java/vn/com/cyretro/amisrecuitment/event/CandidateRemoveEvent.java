/*
 * Event object carrying a reason name and a recruitment id, both set at construction.
 */
package vn.com.cyretro.amisrecuitment.event;

public class CandidateRemoveEvent {
    public String reasonName;
    public int recruitmentID;

    public CandidateRemoveEvent(String reasonName, int recruitmentID) {
        this.reasonName = reasonName;
        this.recruitmentID = recruitmentID;
    }
}
