package vn.com.cyretro.amisrecuitment.entity.candidate;

/**
 * Eventbus: truyền tag và cờ có add tag hay không
 */
public class CandidateAddTagEvent {
    public CandidateTagEntity tagEntity;
    /**
     * Flag read by the event's receivers; false means the tag is not being added.
     */
    public boolean isAddTag;

    public CandidateAddTagEvent(CandidateTagEntity tagEntity, boolean isAddTag) {
        this.tagEntity = tagEntity;
        this.isAddTag = isAddTag;
    }
}
