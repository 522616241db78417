/*
 * Shows a list of evaluation questions as RecyclerView rows and writes the user's answers back
 * into the same entity objects. Each entity's question type picks both the holder class and how it
 * is bound: type 2 gets rating plus comment, type 3 gets rating only, and type 1 or any other
 * value gets comment only. All three inflate one shared layout. Scores, comment text, pass/fail
 * choices and selected chips are stored on the entities. After setIsClickSend(true),
 * setWarningItem flags unanswered required items and the holders draw red borders, while listeners
 * set through the setters receive touches, suggestion taps and validation requests.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.rate.contentrate.EvaluationContentsEntity;
import vn.com.cyretro.amisrecuitment.utils.AppUtils;
import vn.com.cyretro.materialratingbar.MaterialRatingBar;

public class RateDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list reference, not a copy. Holders change its entities in place, so the
     * caller can read answers from the entities without reading the views.
     */
    private List<EvaluationContentsEntity> evaluationContentsEntities;
    /**
     * Used to inflate rows and to resolve colours, strings and hint text.
     */
    private final Context context;

    /**
     * Receives the row's entity when the suggestion label of a comment or rating-with-comment row
     * is tapped. When it is null, taps do nothing.
     */
    ISuggestClick callBack;
    /**
     * Called after a score, comment, pass/fail or chip change, but only for entities whose
     * getFillConclude() is true. When it is null, nobody is told.
     */
    IValidate callBackRequire;

    /**
     * Receives the bound position each time an edit box is touched. The touch listener returns
     * false, so the box still handles the touch itself.
     */
    ITouchEditText touchEditTextEvent;
    /**
     * When false, rows are read-only: the rating bar becomes an indicator, the pass/fail buttons
     * are disabled, the box cannot be focused by touch, chips are hidden and an empty box is
     * hidden. Changing the value shows only on the next bind.
     */
    boolean isEdit;


    /**
     * Returns the live list the holders write into. It includes text committed whenever an edit
     * box lost focus.
     */
    public List<EvaluationContentsEntity> getEvaluationContentsEntities() {
        return evaluationContentsEntities;
    }

    public void setCallBackRequire(IValidate callBackRequire) {
        this.callBackRequire = callBackRequire;
    }

    /**
     * Replaces the list without notifying RecyclerView. The caller must trigger a refresh before
     * the rows show the new data.
     */
    public void setEvaluationContentsEntities(List<EvaluationContentsEntity> evaluationContentsEntities) {
        this.evaluationContentsEntities = evaluationContentsEntities;
    }

    /**
     * Gate for all warnings: while it is false, setWarningItem returns false and the holders skip
     * the red warning styles. Like isEdit, a change shows only when rows are bound again.
     */
    private boolean isClickSend = false;

    public void setIsClickSend(boolean isClickSend) {
        this.isClickSend = isClickSend;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setOnClickRatingListener(ISuggestClick callback) {
        callBack = callback;
    }

    public void setTouchEditTextEvent(ITouchEditText touchEditTextEvent) {
        this.touchEditTextEvent = touchEditTextEvent;
    }

    /**
     * Neither the list nor its entities are copied. A null list gives zero rows until
     * setEvaluationContentsEntities replaces it.
     */
    public RateDetailAdapter(Context context, List<EvaluationContentsEntity> data, boolean isEdit) {
        this.context = context;
        this.evaluationContentsEntities = data;
        this.isEdit = isEdit;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout without attaching it to parent, because
        // RecyclerView attaches it. The holder class decides which parts show. viewType comes from
        // getItemViewType: 2 gives a rating-with-comment holder, 3 a rating-only holder, and 1 or
        // anything else a comment holder.
        switch (viewType) {
            case 1:
                return new DetailRateTypeTextViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_detail_rate_edittext_layout, parent, false));
            case 2:
                return new DetailRateTypeRateViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_detail_rate_edittext_layout, parent, false));
            case 3:
                return new DetailRateType3ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_detail_rate_edittext_layout, parent, false));
            default:
                return new DetailRateTypeTextViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_detail_rate_edittext_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Throws IndexOutOfBoundsException if the list shrank without a notify. The catch
            // below logs that error.
            EvaluationContentsEntity evaluationContentsEntity = evaluationContentsEntities.get(position);
            // Records the row's current position on the entity itself on each bind.
            evaluationContentsEntity.position = position;
            int evaluateQuestionType = evaluationContentsEntity.getEvaluateQuestionType();
            // This switch must stay in step with onCreateViewHolder. Both read the same question
            // type, so each cast matches the holder that was created. If they diverged, the cast
            // would throw ClassCastException, which the catch logs, and the row would be left
            // unbound.
            switch (evaluateQuestionType) {
                case 1:
                    ((DetailRateTypeTextViewHolder) holder).binData(evaluationContentsEntity, position);
                    break;
                case 2:
                    ((DetailRateTypeRateViewHolder) holder).binData(evaluationContentsEntity, position);
                    break;
                case 3:
                    ((DetailRateType3ViewHolder) holder).binData(evaluationContentsEntity, position);
                    break;
                default:
                    ((DetailRateTypeTextViewHolder) holder).binData(evaluationContentsEntity, position);
                    break;
            }
        } catch (Exception e) {
            // Errors are logged, not rethrown, so one bad entity does not crash the list. Its row
            // keeps whatever the recycled holder last showed.
            MISACommon.handleException(e);
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView does not request view types or binds
        // against it.
        return evaluationContentsEntities != null ? evaluationContentsEntities.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Uses the entity's question type directly as the view type. onCreateViewHolder turns it
        // into a holder class.
        return evaluationContentsEntities.get(position).getEvaluateQuestionType();
    }

    public interface ITouchEditText {
        /**
         * Called with the position of the row whose comment box was touched.
         */
        void callbackScrollView(int position);
    }

    public interface ISuggestClick {
        /**
         * Called with the entity whose suggestion label was tapped.
         */
        void onSuggest(EvaluationContentsEntity questionTypeEntity);
    }

    public interface IValidate {
        /**
         * Takes no arguments. It is called after an entity marked fill-conclude changes.
         */
        void callBackValidate();
    }

    // Whether a required item is still unanswered once the user has pressed send
    private boolean setWarningItem(EvaluationContentsEntity contentsEntity) {
        // The result depends only on the entity and on isClickSend. A null text or score counts as
        // empty, and a score that is empty or parses to 0 or less counts as unscored. Type 2 needs
        // both a score and text, type 3 needs only a score, and every other type needs only text.
        // When ratingPass is true, a null pass choice is flagged before those checks. Example: a
        // required type 2 item with score "3.0" and text "" has checkScore false but empty text,
        // so it returns true.
        try {
            if (!isClickSend) {
                return false;
            }
            String text = "";
            String score = "";
            boolean checkScore = false;
            if (contentsEntity.isRequired()) {
                if (contentsEntity.getText() == null) {
                    text = "";
                } else {
                    text = contentsEntity.getText();
                }
                if (contentsEntity.getScore() == null) {
                    score = "";
                } else {
                    score = contentsEntity.getScore();
                }
                // A score that is not a number makes parseDouble throw, and the catch then yields
                // false, so no warning. Example: "0.0" parses to 0 and counts as unscored.
                if (score.isEmpty() || Double.parseDouble(score) <= 0) {
                    checkScore = true;
                }
                // Both Boolean getters may return null. A null ratingPass behaves like false and
                // skips the pass/fail requirement.
                if (contentsEntity.getRatingPass() != null && contentsEntity.getRatingPass()) {
                    if (contentsEntity.getPass() == null) {
                        return true;
                    } else {
                        if (contentsEntity.getEvaluateQuestionType() == 2) {
                            return checkScore || text.isEmpty();
                        } else if (contentsEntity.getEvaluateQuestionType() == 3) {
                            return checkScore;
                        } else {
                            return text.isEmpty();
                        }
                    }
                } else {
                    if (contentsEntity.getEvaluateQuestionType() == 2) {
                        return checkScore || text.isEmpty();
                    } else if (contentsEntity.getEvaluateQuestionType() == 3) {
                        return checkScore;
                    } else {
                        return text.isEmpty();
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Reached only after an exception, so any failure means no warning.
        return false;
    }

    /**
     * Bỏ một lần xuất hiện của gợi ý nằm trọn giữa các dấu ", " (tìm từ cuối nội dung)
     */
    public static String removeSuggest(String text, String content) {
        // Starts at the last occurrence, so when a chip appears twice as a whole item, the later
        // copy is the one removed.
        int index = text.lastIndexOf(content);
        while (index >= 0) {
            int end = index + content.length();
            // The match must start the text or follow a ", " separator, so a match inside a longer
            // item is skipped.
            boolean startOk = index == 0 || (index >= 2 && text.startsWith(", ", index - 2));
            // The match must also end the text or be followed by ", ". Example: removing "Good"
            // from "Good, Goodness" first finds index 6, where "ness" follows, so it is rejected.
            // It then finds index 0 and returns "Goodness".
            boolean endOk = end == text.length() || text.startsWith(", ", end);
            if (startOk && endOk) {
                if (index > 0) {
                    // A match that is not at the start takes the ", " before it. Example: "Good,
                    // Late" minus "Late" keeps substring(0, 4), which is "Good", and adds an empty
                    // tail.
                    return text.substring(0, index - 2) + text.substring(end);
                }
                // A match at the start takes the separator after it. Example: "Good, Late" minus
                // "Good" gives substring(6), which is "Late". A match equal to the whole text
                // gives "".
                return end == text.length() ? "" : text.substring(end + 2);
            }
            // Searches further back. From index 0 this passes -1 to lastIndexOf, which returns -1
            // and ends the loop.
            index = text.lastIndexOf(content, index - 1);
        }
        // No whole-item match was found, so the text comes back unchanged.
        return text;
    }

    /**
     * Row for question type 3: a rating bar and, when ratingPass is true, pass/fail buttons.
     * binData hides the comment box.
     */
    public class DetailRateType3ViewHolder extends BaseViewHolder<EvaluationContentsEntity> {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.ratingBar)
        MaterialRatingBar ratingBar;
        @BindView(R.id.edInputRate)
        EditText edInputRate;
        @BindView(R.id.tvRequired)
        TextView tvRequired;
        @BindView(R.id.rlRate)
        RelativeLayout rlRate;

        @BindView(R.id.lnLikeOrDis)
        LinearLayout lnLikeOrDis;
        @BindView(R.id.lnActive)
        LinearLayout lnActive;
        @BindView(R.id.lnUnActive)
        LinearLayout lnUnActive;

        @BindView(R.id.ivLike)
        ImageView ivLike;
        @BindView(R.id.tvLike)
        TextView tvLike;
        @BindView(R.id.ivUnLike)
        ImageView ivUnLike;
        @BindView(R.id.tvUnLike)
        TextView tvUnLike;
        @BindView(R.id.lnContainerItem)
        LinearLayout lnContainerItem;

        public DetailRateType3ViewHolder(View itemView) {
            super(itemView);
        }


        /**
         * The suppression covers the touch listener below, which never calls performClick.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void binData(EvaluationContentsEntity data, int position) {
            try {
                // Reports the position captured at this bind. Returning false leaves the touch to
                // the box. Each bind replaces the previous listener.
                edInputRate.setOnTouchListener((view, event) -> {
                    if (touchEditTextEvent != null) {
                        touchEditTextEvent.callbackScrollView(position);
                    }
                    return false;
                });


                // Warning styles need both the entity's flag from setWarningItem and the
                // adapter-wide send flag. Otherwise the neutral branch resets the same views, so a
                // recycled row shows no leftover red.
                if (data.getShowWarning() && isClickSend) {
                    // Set to 1 when the score is missing or at most 0, and then the rating border
                    // turns red.
                    int borderExpVnmLh = 0;
                    String score;
                    if (data.getScore() == null) {
                        score = "";
                    } else {
                        score = data.getScore();
                    }
                    // A non-numeric score throws here, and the catch ends the bind early, leaving
                    // later views as the recycled row had them.
                    if (score.isEmpty() || Double.parseDouble(score) <= 0) {
                        borderExpVnmLh = 1;
                    }

                    // With pass/fail on and no choice yet, both buttons get the red-stroke
                    // background with gray text and icons. Once a choice exists, the chosen side
                    // gets a filled background with white text and icon, and the other side stays
                    // gray.
                    if (data.getRatingPass() != null && data.getRatingPass()) {
                        if (data.getPass() == null) {
                            ivLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                            ivUnLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                            tvUnLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                            tvLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                            lnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red_v2);
                            lnUnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red_v2);
                        } else {
                            lnActive.setBackgroundResource(data.getPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                            tvLike.setTextColor(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                            ivLike.setColorFilter(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                            lnUnActive.setBackgroundResource(!data.getPass() ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
                            tvUnLike.setTextColor(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                            ivUnLike.setColorFilter(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        }
                    }

                    if (borderExpVnmLh != 0) {
                        ratingBar.setBorderColor(R.color.red);
                    } else {
                        ratingBar.setBorderColor(R.color.colorPrimaryYellow);
                    }
                } else {
                    // Neutral state: the rating border is yellow, and the buttons are either both
                    // white with gray content when no choice exists, or styled by the stored
                    // choice as in the warning branch.
                    ratingBar.setBorderColor(R.color.colorPrimaryYellow);
                    if (data.getPass() == null) {
                        ivLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), PorterDuff.Mode.MULTIPLY);
                        ivUnLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), PorterDuff.Mode.MULTIPLY);
                        tvUnLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                        tvLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                        lnActive.setBackgroundResource(R.drawable.bg_border_unlike_white);
                        lnUnActive.setBackgroundResource(R.drawable.bg_border_unlike_white);
                    } else {
                        lnActive.setBackgroundResource(data.getPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                        tvLike.setTextColor(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        ivLike.setColorFilter(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        lnUnActive.setBackgroundResource(data.getPass() ? R.drawable.bg_border_unlike : R.drawable.bg_border_like_red);
                        tvUnLike.setTextColor(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        ivUnLike.setColorFilter(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                    }
                }

                ratingBar.setVisibility(View.VISIBLE);

                tvTitle.setText(MISACommon.getStringData(data.getEvaluateContent()));
                tvRequired.setVisibility(data.getIsRequired() ? View.VISIBLE : View.GONE);
                tvDescription.setText(MISACommon.getStringData(data.getEvaluateGuide()));
                // A null score shows 0 stars. Ratings are saved below with String.valueOf(float),
                // for example 3.5f becomes "3.5", which parses back here.
                ratingBar.setRating(Float.parseFloat(data.getScore() == null ? "0" : data.getScore()));
                tvDescription.setVisibility(View.GONE);
                // The update is posted 100 ms later on a Handler for the current thread. It saves
                // the score, resets the border, recomputes the warning and may request validation.
                // It does not rebind the row, so the pass/fail styling stays as drawn.
                ratingBar.setOnRatingChangeListener((simpleRatingBar, rating) -> new Handler().postDelayed(() -> {
                    data.setScore(String.valueOf(rating));
                    simpleRatingBar.setBorderColor(R.color.colorPrimaryYellow);
                    data.setShowWarning(setWarningItem(data));
                    if (data.getFillConclude() != null && data.getFillConclude()) {
                        if (callBackRequire != null) {
                            callBackRequire.callBackValidate();
                        }
                    }
                }, 100));
                // In read-only mode the bar only displays the stored score and cannot be changed.
                ratingBar.setIsIndicator(!isEdit);

                edInputRate.setVisibility(View.GONE);

                // A null ratingPass counts as false and hides the pass/fail buttons.
                if (data.getRatingPass() != null && data.getRatingPass()) {
                    lnLikeOrDis.setVisibility(View.VISIBLE);
                } else {
                    lnLikeOrDis.setVisibility(View.GONE);
                }

                // Stores pass, validates when the entity asks for it and recomputes the warning.
                // It then redraws all rows, so this row's buttons restyle from the entity on
                // rebind.
                lnActive.setOnClickListener(view -> {
                    data.setPass(true);
                    if (data.getFillConclude() != null && data.getFillConclude()) {
                        if (callBackRequire != null) {
                            callBackRequire.callBackValidate();
                        }
                    }

                    data.setShowWarning(setWarningItem(data));
                    notifyDataSetChanged();
                });
                // Same flow for fail, storing false.
                lnUnActive.setOnClickListener(view -> {
                    data.setPass(false);
                    if (data.getFillConclude() != null && data.getFillConclude()) {
                        if (callBackRequire != null) {
                            callBackRequire.callBackValidate();
                        }
                    }
                    data.setShowWarning(setWarningItem(data));
                    notifyDataSetChanged();
                });
                // Disabled buttons ignore clicks, so a read-only row keeps its stored choice.
                lnActive.setEnabled(isEdit);
                lnUnActive.setEnabled(isEdit);

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }


        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Row for question type 2: a rating bar and a comment box, plus suggestion chips and pass/fail
     * buttons when the entity enables them. State lives in the entity, and binData rebuilds the
     * views from it.
     */
    public class DetailRateTypeRateViewHolder extends BaseViewHolder<EvaluationContentsEntity> {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.ratingBar)
        MaterialRatingBar ratingBar;
        @BindView(R.id.edInputRate)
        EditText edInputRate;
        @BindView(R.id.tvRequired)
        TextView tvRequired;
        @BindView(R.id.rlRate)
        RelativeLayout rlRate;
        @BindView(R.id.tvSuggestion)
        TextView tvSuggestion;
        @BindView(R.id.rvSuggestion)
        RecyclerView rcv;

        @BindView(R.id.lnLikeOrDis)
        LinearLayout lnLikeOrDis;
        @BindView(R.id.lnActive)
        LinearLayout lnActive;
        @BindView(R.id.lnUnActive)
        LinearLayout lnUnActive;

        @BindView(R.id.ivLike)
        ImageView ivLike;
        @BindView(R.id.tvLike)
        TextView tvLike;
        @BindView(R.id.ivUnLike)
        ImageView ivUnLike;
        @BindView(R.id.tvUnLike)
        TextView tvUnLike;

        @BindView(R.id.lnContainerItem)
        LinearLayout lnContainerItem;

        /**
         * Chip adapter created by the last bind that showed chips. RateWatcher refreshes its
         * selection after each edit.
         */
        public SuggestionAdapter suggestionAdapter = null;

        /**
         * Watcher attached by the previous bind. It is removed before the box is refilled, so the
         * old entity's watcher never sees the new row's text.
         */
        private TextWatcher boundWatcher = null;

        public DetailRateTypeRateViewHolder(View itemView) {
            super(itemView);
        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void binData(EvaluationContentsEntity data, int position) {
            try {
                edInputRate.setOnTouchListener((view, event) -> {
                    if (touchEditTextEvent != null) {
                        touchEditTextEvent.callbackScrollView(position);
                    }
                    return false;
                });
                // Warning branch: the rating border turns red when the item is unscored. In edit
                // mode, an empty comment box gets a red border. A read-only row keeps the plain
                // read-only style and loses its hint.
                if (data.getShowWarning() && isClickSend) {
                    boolean borderExpVnmLh = false;
                    String score;
                    if (data.getScore() == null) {
                        score = "";
                    } else {
                        score = data.getScore();
                    }
                    String text;
                    if (data.getText() == null) {
                        text = "";
                    } else {
                        text = data.getText();
                    }
                    // A missing score or one at most 0 flags the rating. For example, "2.0" parses
                    // to 2 and keeps the yellow border.
                    if (score.isEmpty() || Double.parseDouble(score) <= 0) {
                        borderExpVnmLh = true;
                    }

                    // Pass/fail styling follows the same rules as the rating-only row.
                    if (data.getRatingPass() != null && data.getRatingPass()) {
                        if (data.getPass() == null) {
                            ivLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                            ivUnLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                            tvUnLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                            tvLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                            lnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red_v2);
                            lnUnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red_v2);
                        } else {
                            lnActive.setBackgroundResource(data.getPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                            tvLike.setTextColor(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                            ivLike.setColorFilter(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                            lnUnActive.setBackgroundResource(!data.getPass() ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
                            tvUnLike.setTextColor(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                            ivUnLike.setColorFilter(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        }
                    }


                    if (borderExpVnmLh) {
                        ratingBar.setBorderColor(R.color.red);
                    } else {
                        ratingBar.setBorderColor(R.color.colorPrimaryYellow);
                    }

                    if (text.isEmpty()) {
                        if (isEdit) {
                            edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_red_stoke);
                        } else {
                            edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_v2);
                            edInputRate.setHint("");
                        }
                    } else {
                        if (isEdit) {
                            edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp);
                        } else {
                            edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_v2);
                            edInputRate.setHint("");
                        }
                    }
                } else {
                    // Neutral branch: plain comment box (read-only style with no hint when not
                    // editable), yellow rating border, and pass/fail restyled from the stored
                    // choice.
                    if (isEdit) {
                        edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp);
                    } else {
                        edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_v2);
                        edInputRate.setHint("");
                    }

                    ratingBar.setBorderColor(R.color.colorPrimaryYellow);


                    if (data.getPass() == null) {
                        ivLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                        ivUnLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                        tvUnLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                        tvLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                        lnActive.setBackgroundResource(R.drawable.bg_border_unlike_white);
                        lnUnActive.setBackgroundResource(R.drawable.bg_border_unlike_white);
                    } else {
                        lnActive.setBackgroundResource(data.getPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                        tvLike.setTextColor(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        ivLike.setColorFilter(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        lnUnActive.setBackgroundResource(!data.getPass() ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
                        tvUnLike.setTextColor(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        ivUnLike.setColorFilter(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                    }
                }

                ratingBar.setVisibility(View.VISIBLE);

                tvTitle.setText(MISACommon.getStringData(data.getEvaluateContent()));
                tvRequired.setVisibility(data.getIsRequired() ? View.VISIBLE : View.GONE);
                tvDescription.setText(MISACommon.getStringData(data.getEvaluateGuide()));
                // A null score means 0 stars. A non-numeric score throws, and the catch skips the
                // rest of the bind, including the comment box setup.
                ratingBar.setRating(Float.parseFloat(data.getScore() == null ? "0" : data.getScore()));
                tvDescription.setVisibility(View.GONE);
                // Same deferred update as the rating-only row: after 100 ms the rating is saved as
                // text, the warning is recomputed and validation may run. The row is not rebound.
                ratingBar.setOnRatingChangeListener((simpleRatingBar, rating) -> new Handler().postDelayed(() -> {
                    simpleRatingBar.setBorderColor(R.color.colorPrimaryYellow);
                    data.setScore(String.valueOf(rating));
                    data.setShowWarning(setWarningItem(data));
                    if (data.getFillConclude() != null && data.getFillConclude()) {
                        if (callBackRequire != null) {
                            callBackRequire.callBackValidate();
                        }
                    }
                }, 100));
                ratingBar.setIsIndicator(!isEdit);

                // If the box still has focus, clearing it runs the focus listener left by the
                // previous bind. That listener saves the box's current text to that bind's entity
                // before the box is refilled for this one.
                edInputRate.clearFocus();
                // Detach before the setText calls below, so the old watcher does not see this
                // entity's text.
                if (boundWatcher != null) {
                    edInputRate.removeTextChangedListener(boundWatcher);
                }

                // Empty answer: the box is cleared and shows the guide as its hint. Without a
                // guide, it shows the comment_on string formatted with the question content.
                if (data.getText() == null || data.getText().isEmpty()) {
                    edInputRate.setText("");
                    if (data.getEvaluateGuide() == null || data.getEvaluateGuide().isEmpty()) {
                        edInputRate.setHint(String.format(context.getString(R.string.comment_on), MISACommon.getStringData(data.getEvaluateContent())));
                    } else {
                        edInputRate.setHint(MISACommon.getStringData(data.getEvaluateGuide()));
                    }
                } else {
                    // Existing answer: it is shown as text and the hint is removed.
                    edInputRate.setText(data.getText());
                    edInputRate.setHint("");
                }
                // Losing focus commits the box's text to the entity, validates when needed and
                // recomputes the warning. After 100 ms it rebinds the row at the position captured
                // here, so the borders match the new warning state.
                edInputRate.setOnFocusChangeListener((view, b) -> {
                    if (!b) {
                        data.setText(edInputRate.getText().toString());
                        if (data.getFillConclude() != null && data.getFillConclude()) {
                            if (callBackRequire != null) {
                                callBackRequire.callBackValidate();
                            }
                        }
                        data.setShowWarning(setWarningItem(data));
                        new Handler().postDelayed(() -> refreshItem(position), 100);
                    }
                });
                // A fresh watcher tied to this bind's entity. It is attached only after the box
                // has been refilled above.
                TextWatcher textWatcher = new RateWatcher(data);
                // Read-only rows cannot be focused by touch, so their text cannot be typed into.
                edInputRate.setFocusableInTouchMode(isEdit);
                edInputRate.addTextChangedListener(textWatcher);
                // Remembered so the next bind can detach it before reusing the box.
                boundWatcher = textWatcher;
                try {
                    // Chips appear only when the entity has suggestions and the row is editable.
                    if (data.getSuggestion() == null || data.getSuggestion().isEmpty() || !isEdit) {
                        rcv.setVisibility(View.GONE);
                    } else {
                        rcv.setVisibility(View.VISIBLE);
                        List<String> listContent = new ArrayList<>();
                        // Suggestions arrive as one string separated by "##". For example,
                        // "Good##Late" gives the chips "Good" and "Late".
                        String[] split = data.getSuggestion().split("##");
                        listContent = new ArrayList<>(Arrays.asList(split));
                        // Receives the tapped chip and whether it was deselected. The watcher is
                        // detached first so the text changes below do not reach it. If the box is
                        // unfocused, all rows are redrawn. If it is focused, clearing focus
                        // commits the typed text through the focus listener.
                        suggestionAdapter = new SuggestionAdapter(data.listSelectSuggest, listContent, (content, isDelete) -> {
                            edInputRate.removeTextChangedListener(textWatcher);

                            if (!edInputRate.hasFocus()) {
                                notifyDataSetChanged();
                            } else {
                                edInputRate.clearFocus();
                            }

                            // Toggles the chip in the entity's selected list, creating the list on
                            // first use. A chip already present is removed.
                            if (data.listSelectSuggest == null) {
                                data.listSelectSuggest = new ArrayList<>();
                            }
                            if (data.listSelectSuggest.contains(content)) {
                                data.listSelectSuggest.remove(content);
                            } else {
                                data.listSelectSuggest.add(content);
                            }

                            // Empty box: a deselect removes every occurrence of the chip from the
                            // stored text, and a select makes the chip the whole text.
                            if (TextUtils.isEmpty(edInputRate.getText())) {
                                if (isDelete) {
                                    data.setText(data.getText().replace(content, ""));
                                    edInputRate.setText(data.getText().replace(content, ""));
                                } else {
                                    data.setText(content);
                                    edInputRate.setText(content);
                                }
                            } else {
                                // One whole chip is stripped with the separator before it, else the
                                // one after it. Example: "Good, Late" with "Late" deleted leaves
                                // "Good".
                                if (isDelete) {
                                    String text = edInputRate.getText().toString();
                                    // The box text is trimmed before removeSuggest and the result
                                    // is trimmed again, so edge spaces do not block the ", "
                                    // checks.
                                    data.setText(removeSuggest(text.trim(), content).trim());
                                    edInputRate.setText(data.getText());
                                } else {
                                    // Appends ", " and the chip to the box's own Editable and
                                    // saves the trimmed result. For example, "Good" plus "Late"
                                    // gives "Good, Late". The detached watcher does not see either
                                    // change.
                                    data.setText(edInputRate.getText().append(", ").append(content).toString().trim());
                                    edInputRate.setText(data.getText());
                                }
                            }

                            // The warning is recomputed from the updated text, and then validation
                            // runs when the entity asks for it.
                            data.setShowWarning(setWarningItem(data));
                            if (data.getFillConclude() != null && data.getFillConclude()) {
                                if (callBackRequire != null) {
                                    callBackRequire.callBackValidate();
                                }
                            }

                            // Rebinds this row, which re-reads the text and attaches a new watcher
                            // in place of the one removed above.
                            notifyItemChanged(position);
                        });
                        rcv.setAdapter(suggestionAdapter);
                        // Flexbox places chips in a row from the start edge, vertically centred.
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                        layoutManager.setAlignItems(AlignItems.CENTER);
                        rcv.setLayoutManager(layoutManager);
                    }
                } catch (Exception e) {
                    // A failure while building the chips is logged, and the rest of the bind still
                    // runs.
                    MISACommon.handleException(e);
                }
                // Passes the whole entity to the suggestion listener. Nothing happens if no
                // listener is set.
                tvSuggestion.setOnClickListener(view -> {
                    if (callBack != null) {
                        callBack.onSuggest(data);
                    }
                });

                // Checked after the box was refilled, so it reflects this entity. A read-only row
                // with no answer hides the box, and otherwise the box is shown.
                if (!isEdit && TextUtils.isEmpty(edInputRate.getText())) {
                    edInputRate.setVisibility(View.GONE);
                } else {
                    edInputRate.setVisibility(View.VISIBLE);
                }

                // A null ratingPass counts as false, so the pass/fail buttons stay hidden.
                if (data.getRatingPass() != null && data.getRatingPass()) {
                    lnLikeOrDis.setVisibility(View.VISIBLE);
                } else {
                    lnLikeOrDis.setVisibility(View.GONE);
                }

                // Stores pass, validates when needed and recomputes the warning. A focused box is
                // cleared instead, because losing focus commits the typed text and rebinds this
                // row. When the box is unfocused, all rows are redrawn at once.
                lnActive.setOnClickListener(view -> {
                    data.setPass(true);
                    if (data.getFillConclude() != null && data.getFillConclude()) {
                        if (callBackRequire != null) {
                            callBackRequire.callBackValidate();
                        }
                    }
                    data.setShowWarning(setWarningItem(data));
                    if (!edInputRate.hasFocus()) {
                        notifyDataSetChanged();
                    } else {
                        edInputRate.clearFocus();
                    }
                });
                // Fail takes the same path, storing false.
                lnUnActive.setOnClickListener(view -> {
                    data.setPass(false);
                    if (data.getFillConclude() != null && data.getFillConclude()) {
                        if (callBackRequire != null) {
                            callBackRequire.callBackValidate();
                        }
                    }
                    data.setShowWarning(setWarningItem(data));
                    if (!edInputRate.hasFocus()) {
                        notifyDataSetChanged();
                    } else {
                        edInputRate.clearFocus();
                    }
                });

                // Read-only rows keep the buttons visible but ignore taps.
                lnActive.setEnabled(isEdit);
                lnUnActive.setEnabled(isEdit);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Called 100 ms after focus loss, with the position captured at bind time.
         */
        private void refreshItem(int positon) {
            notifyItemChanged(positon);
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Keeps the hint in step with typing and hands each change, together with the entity, to
         * processTextChangeSuggest. Its callback copies the entity's selected chips into the chip
         * adapter and redraws it.
         */
        class RateWatcher implements TextWatcher {

            final EvaluationContentsEntity data;

            public RateWatcher(EvaluationContentsEntity data) {
                this.data = data;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A hint is shown only when the box is empty and editable. Its text is chosen the
                // same way as in binData.
                if (TextUtils.isEmpty(editable) && isEdit) {
                    if (data.getEvaluateGuide() == null || data.getEvaluateGuide().isEmpty()) {
                        edInputRate.setHint(String.format(context.getString(R.string.comment_on), MISACommon.getStringData(data.getEvaluateContent())));
                    } else {
                        edInputRate.setHint(MISACommon.getStringData(data.getEvaluateGuide()));
                    }

                } else {
                    edInputRate.setHint("");
                }

                // The callback returns null because its type expects a value. It does nothing if
                // this row never built a chip adapter.
                AppUtils.INSTANCE.processTextChangeSuggest(data, editable, () -> {
                    if (suggestionAdapter != null) {
                        suggestionAdapter.setListSuggestSelect(data.listSelectSuggest);
                        suggestionAdapter.notifyDataSetChanged();
                    }
                    return null;
                });
            }
        }
    }

    /**
     * Row for question type 1 and any unknown type: a comment box with optional suggestion chips
     * and pass/fail buttons. The rating bar is hidden.
     */
    public class DetailRateTypeTextViewHolder extends BaseViewHolder<EvaluationContentsEntity> {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.ratingBar)
        MaterialRatingBar ratingBar;
        @BindView(R.id.edInputRate)
        EditText edInputRate;
        @BindView(R.id.tvRequired)
        TextView tvRequired;
        @BindView(R.id.rlRate)
        RelativeLayout rlRate;
        @BindView(R.id.rvSuggestion)
        RecyclerView rcv;
        @BindView(R.id.tvSuggestion)
        TextView tvSuggestion;

        @BindView(R.id.lnLikeOrDis)
        LinearLayout lnLikeOrDis;
        @BindView(R.id.lnActive)
        LinearLayout lnActive;
        @BindView(R.id.lnUnActive)
        LinearLayout lnUnActive;

        @BindView(R.id.ivLike)
        ImageView ivLike;
        @BindView(R.id.tvLike)
        TextView tvLike;
        @BindView(R.id.ivUnLike)
        ImageView ivUnLike;
        @BindView(R.id.tvUnLike)
        TextView tvUnLike;
        @BindView(R.id.lnContainerItem)
        LinearLayout lnContainerItem;

        /**
         * Chip adapter from the last bind that showed chips. TextRateWatcher uses it to refresh
         * chip selection while the user types.
         */
        public SuggestionAdapter suggestionAdapter = null;

        /**
         * Previous bind's watcher. It is detached before the box is refilled, so old entities are
         * not fed new text.
         */
        private TextWatcher boundWatcher = null;

        public DetailRateTypeTextViewHolder(View itemView) {
            super(itemView);
        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void binData(EvaluationContentsEntity data, int position) {
            try {
                // Hands the bound position to the touch listener on each touch and returns false,
                // so the box handles the touch normally.
                edInputRate.setOnTouchListener((view, event) -> {
                    if (touchEditTextEvent != null) {
                        touchEditTextEvent.callbackScrollView(position);
                    }
                    return false;
                });
                // Warning branch: only the comment box and the pass/fail buttons are styled, since
                // this row has no visible rating.
                if (data.getShowWarning() && isClickSend) {
                    String text;
                    if (data.getText() == null) {
                        text = "";
                    } else {
                        text = data.getText();
                    }
                    if (data.getRatingPass() != null && data.getRatingPass()) {
                        if (data.getPass() == null) {
                            ivLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                            ivUnLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                            tvUnLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                            tvLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                            lnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red_v2);
                            lnUnActive.setBackgroundResource(R.drawable.bg_border_unlike_stoke_red_v2);
                        } else {
                            lnActive.setBackgroundResource(data.getPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                            tvLike.setTextColor(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                            ivLike.setColorFilter(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                            lnUnActive.setBackgroundResource(data.getPass() ? R.drawable.bg_border_unlike : R.drawable.bg_border_like_red);
                            tvUnLike.setTextColor(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                            ivUnLike.setColorFilter(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        }
                    }

                    // In edit mode an empty comment gets the red-stroked box. Read-only rows use
                    // the plain read-only style and drop the hint.
                    if (text.isEmpty()) {
                        if (isEdit) {
                            edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_red_stoke);
                        } else {
                            edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_v2);
                            edInputRate.setHint("");
                        }
                    } else {
                        if (isEdit) {
                            edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp);
                        } else {
                            edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_v2);
                            edInputRate.setHint("");
                        }
                    }
                } else {
                    // Neutral branch: normal box style for the current mode, and pass/fail
                    // restyled from the stored choice, with both buttons white and gray when none
                    // is set.
                    if (isEdit) {
                        edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp);
                    } else {
                        edInputRate.setBackgroundResource(R.drawable.bg_border_edittext__white_3dp_v2);
                        edInputRate.setHint("");
                    }

                    if (data.getPass() == null) {
                        ivLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                        ivUnLike.setColorFilter(ContextCompat.getColor(context, R.color.textGray), android.graphics.PorterDuff.Mode.MULTIPLY);
                        tvUnLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                        tvLike.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                        lnActive.setBackgroundResource(R.drawable.bg_border_unlike_white);
                        lnUnActive.setBackgroundResource(R.drawable.bg_border_unlike_white);
                    } else {
                        lnActive.setBackgroundResource(data.getPass() ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
                        tvLike.setTextColor(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        ivLike.setColorFilter(data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        lnUnActive.setBackgroundResource(data.getPass() ? R.drawable.bg_border_unlike : R.drawable.bg_border_like_red);
                        tvUnLike.setTextColor(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                        ivUnLike.setColorFilter(!data.getPass() ? ContextCompat.getColor(context, R.color.colorBaseWhite) : ContextCompat.getColor(context, R.color.textGray));
                    }
                }

                // If the recycled box still has focus, this runs the previous bind's focus
                // listener, which saves its text to the previous entity before the box is reused.
                edInputRate.clearFocus();
                if (boundWatcher != null) {
                    edInputRate.removeTextChangedListener(boundWatcher);
                }
                // Created here but attached only after the box has been refilled, so the refill
                // does not trigger it.
                TextWatcher textWatcher = new TextRateWatcher(data);
                // The rating bar is hidden; this row type's answer is text only.
                ratingBar.setVisibility(View.GONE);
                tvTitle.setText(MISACommon.getStringData(data.getEvaluateContent()));
                tvRequired.setVisibility(data.getIsRequired() ? View.VISIBLE : View.GONE);
                tvDescription.setText(MISACommon.getStringData(data.getEvaluateGuide()));
                // With no answer, the box is cleared and hinted with the guide, or, if there is no
                // guide, with the formatted comment_on string.
                if (data.getText() == null || data.getText().isEmpty()) {
                    edInputRate.setText("");
                    if (data.getEvaluateGuide() == null || data.getEvaluateGuide().isEmpty()) {
                        edInputRate.setHint(String.format(context.getString(R.string.comment_on), MISACommon.getStringData(data.getEvaluateContent())));
                    } else {
                        edInputRate.setHint(MISACommon.getStringData(data.getEvaluateGuide()));
                    }
                } else {

                    edInputRate.setText(data.getText());
                    edInputRate.setHint("");
                }
                // On focus loss, the box's text becomes the entity's answer, validation and the
                // warning are updated, and this row is rebound 100 ms later.
                edInputRate.setOnFocusChangeListener((view, b) -> {
                    if (!b) {
                        data.setText(edInputRate.getText().toString());
                        if (data.getFillConclude() != null && data.getFillConclude()) {
                            if (callBackRequire != null) {
                                callBackRequire.callBackValidate();
                            }
                        }
                        data.setShowWarning(setWarningItem(data));
                        new Handler().postDelayed(() -> refreshItem(position), 100);
                    }
                });

                tvDescription.setVisibility(View.GONE);
                ratingBar.setIsIndicator(!isEdit);
                // Read-only rows cannot take focus by touch, so they cannot be edited.
                edInputRate.setFocusableInTouchMode(isEdit);
                edInputRate.addTextChangedListener(textWatcher);
                boundWatcher = textWatcher;
                try {
                    if (data.getSuggestion() == null || data.getSuggestion().isEmpty() || !isEdit) {
                        rcv.setVisibility(View.GONE);
                    } else {
                        rcv.setVisibility(View.VISIBLE);
                        List<String> listContent = new ArrayList<>();
                        // "##" separates suggestions. For example, "A##B" gives two chips, "A" and
                        // "B".
                        String[] split = data.getSuggestion().split("##");
                        listContent = new ArrayList<>(Arrays.asList(split));
                        // Chip taps detach the watcher, commit or refresh depending on focus,
                        // toggle the selection and then rewrite the text, just as in the
                        // rating-with-comment row.
                        suggestionAdapter = new SuggestionAdapter(data.listSelectSuggest, listContent, (content, isDelete) -> {
                            edInputRate.removeTextChangedListener(textWatcher);

                            if (!edInputRate.hasFocus()) {
                                notifyDataSetChanged();
                            } else {
                                edInputRate.clearFocus();
                            }

                            // The selected list is created lazily. Tapping a chip already in it
                            // removes it.
                            if (data.listSelectSuggest == null) {
                                data.listSelectSuggest = new ArrayList<>();
                            }
                            if (data.listSelectSuggest.contains(content)) {
                                data.listSelectSuggest.remove(content);
                            } else {
                                data.listSelectSuggest.add(content);
                            }

                            // Empty box: a select sets the text to the chip alone, and a deselect
                            // strips all of its occurrences from the stored text.
                            if (TextUtils.isEmpty(edInputRate.getText())) {
                                if (isDelete) {
                                    data.setText(data.getText().replace(content, ""));
                                    edInputRate.setText(data.getText().replace(content, ""));
                                } else {
                                    data.setText(content);
                                    edInputRate.setText(content);
                                }
                            } else {
                                // One whole chip is stripped with either separator. Example:
                                // deleting "Good" from "Good, Late" leaves "Late".
                                if (isDelete) {
                                    String text = edInputRate.getText().toString();
                                    data.setText(removeSuggest(text.trim(), content).trim());
                                    edInputRate.setText(data.getText());
                                } else {

                                    // The separator and chip are appended to the box's Editable,
                                    // and the trimmed result is stored and written back.
                                    data.setText(edInputRate.getText().append(", ").append(content).toString().trim());
                                    edInputRate.setText(data.getText());
                                }
                            }

                            // Warning and validation are updated after the text has changed.
                            data.setShowWarning(setWarningItem(data));
                            if (data.getFillConclude() != null && data.getFillConclude()) {
                                if (callBackRequire != null) {
                                    callBackRequire.callBackValidate();
                                }
                            }

                            // Rebinding this row attaches a fresh watcher, replacing the one
                            // detached at the start of the callback.
                            notifyItemChanged(position);
                        });
                        rcv.setAdapter(suggestionAdapter);
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                        layoutManager.setAlignItems(AlignItems.CENTER);
                        // Chips are laid out as a row from the start edge, vertically centred.
                        rcv.setLayoutManager(layoutManager);
                    }
                } catch (Exception e) {
                    // Chip setup errors are logged without stopping the rest of the bind.
                    MISACommon.handleException(e);
                }

                // Tapping the suggestion label hands this entity to the suggestion listener, if
                // one is set.
                tvSuggestion.setOnClickListener(view -> {
                    if (callBack != null) {
                        callBack.onSuggest(data);
                    }
                });
                // Evaluated after the refill: read-only rows with an empty answer hide the box.
                if (!isEdit && TextUtils.isEmpty(edInputRate.getText())) {
                    edInputRate.setVisibility(View.GONE);
                } else {
                    edInputRate.setVisibility(View.VISIBLE);
                }
                // Pass/fail buttons show only when ratingPass is true; null counts as false.
                if (data.getRatingPass() != null && data.getRatingPass()) {
                    lnLikeOrDis.setVisibility(View.VISIBLE);
                } else {
                    lnLikeOrDis.setVisibility(View.GONE);
                }
                // Stores pass and updates validation and the warning. It then either redraws all
                // rows or, when the box is focused, clears focus so the typed text is saved first.
                lnActive.setOnClickListener(view -> {
                    data.setPass(true);
                    if (data.getFillConclude() != null && data.getFillConclude()) {
                        if (callBackRequire != null) {
                            callBackRequire.callBackValidate();
                        }
                    }
                    data.setShowWarning(setWarningItem(data));
                    if (!edInputRate.hasFocus()) {
                        notifyDataSetChanged();
                    } else {
                        edInputRate.clearFocus();
                    }

                });
                // Same as pass, but stores false.
                lnUnActive.setOnClickListener(view -> {
                    data.setPass(false);
                    if (data.getFillConclude() != null && data.getFillConclude()) {
                        if (callBackRequire != null) {
                            callBackRequire.callBackValidate();
                        }
                    }
                    data.setShowWarning(setWarningItem(data));
                    if (!edInputRate.hasFocus()) {
                        notifyDataSetChanged();
                    } else {
                        edInputRate.clearFocus();
                    }

                });

                // Read-only rows keep their buttons but ignore clicks on them.
                lnActive.setEnabled(isEdit);
                lnUnActive.setEnabled(isEdit);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        /**
         * Invoked through a 100 ms delayed post after the box loses focus.
         */
        private void refreshItem(int positon) {
            notifyItemChanged(positon);
        }

        @Override
        public void findViewByID(View view) {
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }


        /**
         * Updates the hint as the text changes and passes each edit with the entity to
         * processTextChangeSuggest, whose callback syncs and redraws this row's chips.
         */
        class TextRateWatcher implements TextWatcher {

            final EvaluationContentsEntity data;

            public TextRateWatcher(EvaluationContentsEntity data) {
                this.data = data;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty and editable shows the guide or comment_on hint; otherwise the hint is
                // cleared.
                if (TextUtils.isEmpty(editable) && isEdit) {
                    if (data.getEvaluateGuide() == null || data.getEvaluateGuide().isEmpty()) {
                        edInputRate.setHint(String.format(context.getString(R.string.comment_on), MISACommon.getStringData(data.getEvaluateContent())));
                    } else {
                        edInputRate.setHint(MISACommon.getStringData(data.getEvaluateGuide()));
                    }
                } else {
                    edInputRate.setHint("");
                }

                // Returns null because the callback type requires a value. It skips the chip
                // refresh when no chip adapter exists.
                AppUtils.INSTANCE.processTextChangeSuggest(data, editable, () -> {
                    if (suggestionAdapter != null) {
                        suggestionAdapter.setListSuggestSelect(data.listSelectSuggest);
                        suggestionAdapter.notifyDataSetChanged();
                    }
                    return null;
                });
            }
        }
    }
}
