/*
 * Screen for choosing a candidate's tags: selected tags appear as removable chips in a flex
 * layout, and the rest in a searchable list. fragmentGettingStarted first decodes the candidate
 * from the arguments into the presenter, then builds the views, and only then asks the presenter
 * for all tags, so the adapter and chip area exist before results arrive. Row taps, chip taps and
 * search input go to the presenter, which owns selectedTags, unSelectTags and tags. It reports
 * each change through changeTagSuccess, which redraws the list, the chips and the count label.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.base.listener.IOnClickItemCallback;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.customview.searchview.SearchView;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateAddTagEvent;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateDetailEntity;
import vn.com.cyretro.amisrecuitment.entity.candidate.CandidateTagEntity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters.ItemViewSelectedTag;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tags.adapters.TagUnSelectAdapter;

public class AddTagFragment extends BaseFragment<AddTagPresenter> implements IAddTagView {

    /**
     * Argument key under which newBundle stores the candidate as JSON and getDataBundle reads it
     * back.
     */
    static String KEY_CANDIDATE = "KEY_CANDIDATE";
    @BindView(R.id.tbToolbar)
    CustomToolbar tbToolbar;
    @BindView(R.id.flTag)
    FlexboxLayout flTag;
    @BindView(R.id.rvTagUnSelect)
    RecyclerView rvTagUnSelect;
    @BindView(R.id.svSearch)
    SearchView svSearch;
    @BindView(R.id.vLine)
    View vLine;
    TagUnSelectAdapter unSelectAdapter;

    /**
     * Sets no arguments, so the caller must attach newBundle(candidate) with setArguments before
     * the fragment starts; otherwise getArguments() returns null in getDataBundle and the call
     * throws.
     */
    public static AddTagFragment newInstance() {
        return new AddTagFragment();
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_add_tag;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        getDataBundle();
        initViews();
        loadData();
    }

    private void loadData() {
        presenter.getAllTag();
    }

    /**
     * Lấy data Bundle, map lên model
     */
    private void getDataBundle() {
        String jsonData = getArguments().getString(KEY_CANDIDATE);
        // If the key is absent, the JSON string is null and Gson returns null rather than an
        // entity.
        presenter.candidateDetail = new Gson().fromJson(jsonData, CandidateDetailEntity.class);
    }

    @OnClick({R.id.tvSubmit})
    public void onClickSubmit() {
    }

    private void initViews() {
        setupToolbar();
        unSelectAdapter = new TagUnSelectAdapter(getContext());
        // changeTagSuccess passes the presenter's unSelectTags to the adapter again after every
        // change, so the rows follow the presenter's state.
        unSelectAdapter.setItems(presenter.unSelectTags);
        unSelectAdapter.setOnClickItemCallback(new IOnClickItemCallback<CandidateTagEntity>() {
            @Override
            public void onItemClick(CandidateTagEntity candidateTagEntity, int position) {
                presenter.selectTag(candidateTagEntity);
            }
        });
        rvTagUnSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTagUnSelect.setAdapter(unSelectAdapter);
        rvTagUnSelect.setHasFixedSize(true);

        // Submitting and every text change run the same presenter search, so results update as the
        // user types.
        svSearch.setOnSearchConsumer(new IEventCallbackCustomize<String>() {
            @Override
            public void eventCallback(String data) {
                presenter.onSearch(data);
            }
        })
                .setOnTextChangeConsumer(new IEventCallbackCustomize<String>() {
                    @Override
                    public void eventCallback(String data) {
                        presenter.onSearch(data);
                    }
                });

    }

    @Override
    public void reloadData() {
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public AddTagPresenter getPresenter() {
        return new AddTagPresenter(this, compositeDisposable);
    }

    @Override
    public void getTagFail() {

    }

    public static Bundle newBundle(CandidateDetailEntity candidateDetail) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CANDIDATE, new Gson().toJson(candidateDetail));

        return bundle;
    }

    private void setupToolbar() {
        tbToolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
            @Override
            public void actionClickLeft() {
                requireActivity().onBackPressed();
            }

            @Override
            public void actionClickCircle() {

            }

            @Override
            public void actionClickRight() {

            }

            @Override
            public void actionClickTextRight() {

            }
        });
        tbToolbar.tvRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void changeTagSuccess(boolean isAdd, @Nullable CandidateTagEntity entity) {
        // The chip area and its divider are hidden whenever no tag is selected, and shown again as
        // soon as one is.
        if(presenter.selectedTags.isEmpty()){
            flTag.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }else{
            flTag.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }

        unSelectAdapter.setItems(presenter.unSelectTags);
        // Four cases. Add with an entity appends one chip; add with a null entity rebuilds every
        // chip from selectedTags; remove with an entity deletes that chip; remove with a null
        // entity leaves the chips unchanged.
        if (isAdd) {
            if (entity == null) {
                // notify a lot tag
                notifyTag();
            } else {
                // add a tag
                addTag(entity);
            }
        } else {
            if (entity != null) {
                // remove a tag
                removeTag(entity);
            }
        }
        // The label shows the selected count over the total; for example, 3 selected out of 12
        // tags reads "3/12".
        tbToolbar.tvRight.setText(presenter.tagSelectedCount + "/" + presenter.tags.size());
        // The event is posted only for a single-tag change, so a full rebuild with a null entity
        // sends nothing to subscribers.
        if (entity != null) {
            EventBus.getDefault().post(new CandidateAddTagEvent(entity, isAdd));
        }
    }

    public void addTag(CandidateTagEntity candidateTagEntity) {
        try {
            // A chip's tap only asks the presenter to unselect its tag; the chip itself is removed
            // later, when changeTagSuccess calls removeTag.
            ItemViewSelectedTag ltCandidateSelectedTag = new ItemViewSelectedTag(getContext(), candidateTagEntity, new ItemViewSelectedTag.TagCallBack() {
                @Override
                public void onClick(CandidateTagEntity entity) {
                    presenter.UnSelectTag(entity);
                }
            });
            flTag.addView(ltCandidateSelectedTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeTag(CandidateTagEntity candidateTagEntity) {
        try {
            // Every flex item is cast to ItemViewSelectedTag, so flTag must hold only chips added
            // by addTag. The loop returns at the first chip with a matching TagID, so each call
            // removes at most one chip.
            int childCount = flTag.getFlexItemCount();
            for (int i = 0; i < childCount; i++) {
                ItemViewSelectedTag itemViewSelectedTag = (ItemViewSelectedTag) flTag.getFlexItemAt(i);
                if (itemViewSelectedTag.entity.TagID == candidateTagEntity.TagID) {
                    flTag.removeView(itemViewSelectedTag);
                    return;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyTag() {
        // With nothing selected, the existing chips are left in place rather than cleared;
        // changeTagSuccess hides flTag in that case instead.
        if (presenter.selectedTags == null || presenter.selectedTags.size() == 0) {
            return;
        }
        try {
            // All chips are removed before re-adding, so the chips end up in selectedTags order
            // with none left over from earlier adds.
            flTag.removeAllViews();
            for (CandidateTagEntity candidateTagEntity : presenter.selectedTags) {
                addTag(candidateTagEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
