/*
 * Edits, in place, the comment text for one evaluation criterion on the EvaluationContentsEntity
 * passed to newInstance, with a wrapping list of suggestion chips beside it. Each chip tap updates
 * both the entity's listSelectSuggest and the text box, then refreshes the chips. Done writes the
 * trimmed text back to the entity, calls IDoneInterface and pops. Because the entity is the
 * caller's own object, the caller reads the results straight from it once onDone fires.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.suggestion;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.entity.rate.contentrate.EvaluationContentsEntity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.RateDetailAdapter;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter.SuggestionAdapter;

/**
 * Màn nhập nhận xét cho một tiêu chí, kèm các gợi ý (Suggestion tách theo "##"). Chạm gợi ý để
 * thêm/bỏ vào nội dung; Xong thì ghi nội dung vào tiêu chí và quay lại.
 */
public class SuggestionFragment extends BaseFragment<SuggestionPresenter> implements ISuggestionView {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Assigned only through newInstance. The fragment writes its results into this object rather
     * than returning them.
     */
    private EvaluationContentsEntity entity;
    private IDoneInterface doneInterface;
    private SuggestionAdapter adapter;

    public static SuggestionFragment newInstance(EvaluationContentsEntity entity, IDoneInterface doneInterface) {
        SuggestionFragment fragment = new SuggestionFragment();
        fragment.entity = entity;
        fragment.doneInterface = doneInterface;
        return fragment;
    }

    @Override
    public void fragmentGettingStarted(View view) {
        try {
            toolbar.setTitle(MISACommon.getStringData(entity.getEvaluateContent()));
            toolbar.setOnClickListener(new CustomToolbar.OnClickListener() {
                @Override
                public void actionClickLeft() {
                    // Back pops without writing the typed text to the entity, but chips tapped
                    // before leaving have already changed listSelectSuggest.
                    popFragment();
                }

                @Override
                public void actionClickRight() {
                    onDone();
                }

                @Override
                public void actionClickTextRight() {
                    onDone();
                }

                @Override
                public void actionClickCircle() {

                }
            });
            edt.setText(MISACommon.getStringData(entity.getText()));
            // Puts the cursor after the existing text so typing carries on at the end.
            edt.setSelection(edt.getText().length());
            List<String> listContent = new ArrayList<>();
            if (!TextUtils.isEmpty(entity.getSuggestion())) {
                // For example, "a##b##c" gives three suggestions, and "a##b##" gives two because
                // String.split drops trailing empty parts. Copying into an ArrayList turns the
                // fixed-size list from Arrays.asList into one that can change. A null or empty
                // Suggestion leaves the list empty.
                listContent = new ArrayList<>(Arrays.asList(entity.getSuggestion().split("##")));
            }
            // entity.listSelectSuggest can still be null at this point. onClickSuggest creates it
            // on the first tap and then hands it to the adapter.
            adapter = new SuggestionAdapter(entity.listSelectSuggest, listContent, this::onClickSuggest);
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
            // The ROW direction lets chips sit side by side, each as wide as its text, and wrap
            // onto new lines.
            layoutManager.setFlexDirection(FlexDirection.ROW);
            rcv.setLayoutManager(layoutManager);
            rcv.setAdapter(adapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Thêm gợi ý vào cuối nội dung (", " ngăn cách) hoặc bỏ gợi ý khỏi nội dung
     */
    private void onClickSuggest(String content, boolean isDelete) {
        // Created on first use so that the first tap has a list to add to.
        if (entity.listSelectSuggest == null) {
            entity.listSelectSuggest = new ArrayList<>();
        }
        String text = edt.getText().toString();
        if (isDelete) {
            entity.listSelectSuggest.remove(content);
            // Removes the matching text through RateDetailAdapter.removeSuggest. The text is
            // trimmed before and after, so no leading or trailing whitespace is left.
            text = RateDetailAdapter.removeSuggest(text.trim(), content).trim();
        } else {
            entity.listSelectSuggest.add(content);
            // If the box is empty, the suggestion becomes the whole text; otherwise it is
            // appended, so "Good " plus a tap on "Fast" gives "Good, Fast". Whether a tap adds or
            // removes is decided by the adapter through isDelete, so this branch does not check
            // for duplicates.
            text = TextUtils.isEmpty(text.trim()) ? content : text.trim() + ", " + content;
        }
        edt.setText(text);
        // Moves the cursor to the end of the rebuilt text.
        edt.setSelection(text.length());
        // The list is passed again because it may have just been created above.
        adapter.setListSuggestSelect(entity.listSelectSuggest);
        adapter.notifyDataSetChanged();
    }

    private void onDone() {
        // Saved before the callback runs, so onDone already sees the new text; the pop comes last.
        entity.setText(edt.getText().toString().trim());
        if (doneInterface != null) {
            doneInterface.onDone();
        }
        popFragment();
    }

    @Override
    public SuggestionPresenter getPresenter() {
        return new SuggestionPresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public int getFormID() {
        return R.layout.fragment_suggestion;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public void reloadData() {

    }

    public interface IDoneInterface {
        void onDone();
    }
}
