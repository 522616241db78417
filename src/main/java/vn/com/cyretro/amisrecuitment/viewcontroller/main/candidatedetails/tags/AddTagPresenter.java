/*
 * Holds the state of the candidate's tag picker: a full list of tags, plus the selected and
 * unselected lists that the view shows. getAllTag fetches every tag, and initTags merges that
 * result with the candidate's own ListTags, marks those tags selected and splits all tags into the
 * two lists. selectTag and UnSelectTag move one tag between the lists, send an attach or delete
 * request and notify the view. onSearch filters the two lists from the full list and leaves the
 * full list unchanged. Each fetched tag is stamped with the candidate's ID, so candidateDetail
 * must be assigned before fetched data reaches initTags.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.base.BasePresenter;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.TagGetRequest;
import vn.com.cyretro.amisrecuitment.event.ICallbackResponse;

public class AddTagPresenter extends BasePresenter<IAddTagView, AddTagModel> {

    /**
     * The lists the view displays. After onSearch with a query they hold only the matching subset
     * of tags.
     */
    ArrayList<CandidateTagEntity> selectedTags = new ArrayList<>();
    ArrayList<CandidateTagEntity> unSelectTags = new ArrayList<>();
    /**
     * The merged list of all tags. onSearch reads it and never changes it.
     */
    ArrayList<CandidateTagEntity> tags = new ArrayList<>();
    /**
     * Supplies the candidate ID stamped on tags and the ListTags that start out selected.
     */
    CandidateDetailEntity candidateDetail;
    /**
     * Equals selectedTags.size() after initTags, selectTag and UnSelectTag. A non-empty search
     * does not update it, so it keeps the unfiltered count.
     */
    int tagSelectedCount = 0;

    public AddTagPresenter(IAddTagView view, CompositeDisposable compositeDisposable) {
        super(view, compositeDisposable);
    }

    @Override
    public AddTagModel getModel() {return new AddTagModel();}

    /**
     * Loads all tags from the server
     */
    public void getAllTag() {
        try {
            // When offline, the check shows a toast and no request or loading dialog is started.
            if (ContextCommon.checkNetworkWithToast(context)) {
                view.showDiloagLoading();
                TagGetRequest tagGetRequest = new TagGetRequest();
                model.getAllTag(compositeDisposable, tagGetRequest, new ICallbackResponse<ArrayList<CandidateTagEntity>>() {
                    @Override
                    public void iCallbackResponse(ArrayList<CandidateTagEntity> data) {
                        // Hides the dialog first, then rebuilds all lists and refreshes the view
                        // with a null tag, because the whole list changed.
                        view.hideDialogLoading();
                        initTags(data);
                        view.changeTagSuccess(true, null);
                    }

                    @Override
                    public void iCallbackFail() {
                        // On failure the existing lists are kept as they were.
                        view.getTagFail();
                        view.hideDialogLoading();
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Attaches a tag to the candidate
     *
     * @param tag tag
     */
    public void attachTag(CandidateTagEntity tag) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // Neither outcome changes local state. selectTag has already updated the lists and
                // the flag before this call.
                model.attachTag(compositeDisposable, candidateDetail.Candidate.getCandidateID(), tag, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean data) {
                    }

                    @Override
                    public void iCallbackFail() {
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    /**
     * Deletes a tag
     *
     * @param tag tag
     */
    public void deleteTag(CandidateTagEntity tag) {
        try {
            if (ContextCommon.checkNetworkWithToast(context)) {
                // Only the tag is sent; the candidate link travels in the CandidateID that
                // initTags stamped on it.
                model.deleteTag(compositeDisposable, tag, new ICallbackResponse<Boolean>() {
                    @Override
                    public void iCallbackResponse(Boolean data) {
                    }

                    @Override
                    public void iCallbackFail() {
                    }
                });
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void initTags(@Nullable ArrayList<CandidateTagEntity> data) {
        if (data != null) {
            // Fresh data replaces the full list and resets every tag to unselected. A null
            // argument, as from an empty search, keeps the current tags and their flags.
            tags.clear();
            tags.addAll(data);
            for (CandidateTagEntity entity : tags) {
                entity.CandidateID = candidateDetail.Candidate.getCandidateID();
                entity.isSelected = false;
            }
        }
        if (candidateDetail == null) {
            return;
        }
        // Both lists are always rebuilt from scratch below, so no stale entries from an earlier
        // filter remain.
        unSelectTags.clear();
        selectedTags.clear();
        // Candidate tags are merged only with fresh data. A candidate tag replaces the fetched tag
        // with the same TagID in place, otherwise it is appended. Example: fetched [A(1), B(2)]
        // and candidate [B'(2), C(3)] give tags [A, B', C], selected [B', C], unselected [A].
        if (data != null && candidateDetail.ListTags != null) {
            // The size is taken before the loop, so tags appended during the merge are not scanned
            // for later matches.
            int size = tags.size();
            for (CandidateTagEntity tag : candidateDetail.ListTags) {
                tag.isSelected = true;
                boolean isAdd = true;
                for (int i = 0; i < size; i++) {
                    if (tags.get(i).TagID == tag.TagID) {
                        isAdd = false;
                        tags.set(i, tag);
                        break;
                    }
                }
                if (isAdd) {
                    tags.add(tag);
                }
            }
        }
        // Splits by flag in tags order.
        for (CandidateTagEntity tag : tags) {
            if (tag.isSelected) {
                selectedTags.add(tag);
            } else {
                unSelectTags.add(tag);
            }
        }
        tagSelectedCount = selectedTags.size();
    }

    public void selectTag(CandidateTagEntity tag) {
        // Ignored for a null tag or before any tags are loaded. The lists and the flag change
        // before the request is sent.
        if (tag != null && tags != null && !tags.isEmpty()) {
            selectedTags.add(tag);
            unSelectTags.remove(tag);
            tag.isSelected = true;
            attachTag(tag);
            tagSelectedCount = selectedTags.size();
            view.changeTagSuccess(true, tag);
        }
    }

    public void UnSelectTag(CandidateTagEntity tag) {
        // Mirror of selectTag. The tag goes back to unselected and a delete request is sent.
        if (tag != null && tags != null && !tags.isEmpty()) {
            selectedTags.remove(tag);
            unSelectTags.add(tag);
            tag.isSelected = false;
            deleteTag(tag);
            tagSelectedCount = selectedTags.size();
            view.changeTagSuccess(false, tag);
        }
    }

    /**
     * An empty query restores the full lists through initTags(null). Otherwise only names
     * containing the lowercased query are kept; the name and the query both go through
     * stripAcents.
     */
    public void onSearch(String data) {
        if (MISACommon.isNullOrEmpty(data)) {
            initTags(null);
        } else {
            // Rebuilds both lists from tags, keeping their order. Example: the query "Dev" becomes
            // "dev" and keeps a tag named "Android Dev" on the side its flag says.
            unSelectTags.clear();
            selectedTags.clear();
            data = MISACommon.stripAcents(data).toLowerCase();
            for (CandidateTagEntity tag : tags) {
                if (MISACommon.stripAcents(tag.TagName).toLowerCase().contains(data)) {
                    if (tag.isSelected) {
                        selectedTags.add(tag);
                    } else {
                        unSelectTags.add(tag);
                    }
                }
            }
        }
        // The view is refreshed for empty and non-empty queries alike.
        view.changeTagSuccess(true, null);
    }
}
