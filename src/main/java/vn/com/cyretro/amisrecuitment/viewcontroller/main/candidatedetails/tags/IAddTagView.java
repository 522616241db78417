/*
 * View contract through which the presenter reports a failed tag load and each change to the tag
 * lists.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import androidx.annotation.Nullable;

import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface IAddTagView extends IBaseView {
    void getTagFail();

    /**
     * tag is null when whole lists were rebuilt; otherwise it is the one tag that moved, and
     * isSelected gives its new side.
     */
    void changeTagSuccess(boolean isSelected, @Nullable CandidateTagEntity tag);
}
