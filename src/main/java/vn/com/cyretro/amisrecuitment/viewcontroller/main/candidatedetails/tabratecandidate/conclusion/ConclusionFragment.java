/*
 * Screen where a user writes and sends the final conclusion of a candidate evaluation, marked as
 * pass or fail. Views are bound first. bindData then fills the text box and the choice from the
 * entity given to newInstance, and initListener wires the controls. Send writes the comment, pass
 * flag, sender and time into that same entity and hands it to the presenter, which answers through
 * addConclusionSuccess. isActive is state shared by the choice buttons, the text watcher and the
 * send handler, and sending is enabled only when a choice exists and the box has text.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.conclusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.fragment.BaseFragment;
import vn.com.cyretro.amisrecuitment.common.DateTimeUtils;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.CustomToolbar;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.event.OnReceiverRateFast;

public class ConclusionFragment extends BaseFragment<IConclusionPresenter> implements IConclusionFragmentView {
	/**
	 * Set only by newInstance and changed in place on send, so the caller's object receives the
	 * comment, pass flag, sender and date.
	 */
	private DataEvaluationEntity dataEvaluationEntity;
	@BindView(R.id.tvRequired)
	TextView tvRequired;

	@BindView(R.id.ivLike)
	ImageView ivLike;
	@BindView(R.id.tvLike)
	TextView tvLike;

	@BindView(R.id.ivUnLike)
	ImageView ivUnLike;
	@BindView(R.id.tvUnLike)
	TextView tvUnLike;
	@BindView(R.id.btnSendRate)
	TextView btnSendRate;
	@BindView(R.id.edInputRate)
	EditText edInputRate;
	@BindView(R.id.lnActive)
	LinearLayout lnActive;
	@BindView(R.id.lnUnActive)
	LinearLayout lnUnActive;
	@BindView(R.id.ctbConclusion)
	CustomToolbar ctbConclusion;
	/**
	 * Trạng thái kích hoạt
	 * 0 - Ban đầu
	 * 1 - Active
	 * 2 - UnActive
	 */
	private int isActive = 0;
	Unbinder unbinder;

	/**
	 * With state 2, the saved conclusion is restored and isActive follows isPass. Any other state
	 * resets isActive to 0 and prefills a summary of members and their comments, with sending
	 * disabled.
	 */
	private void bindData() {
		if (dataEvaluationEntity.getComment() != null && dataEvaluationEntity.getState() == 2){
			// Saved comments are HTML: <p> is dropped and </p> becomes a line break before
			// rendering, so "<p>A</p><p>B</p>" shows A and B on separate lines.
			String html = dataEvaluationEntity.getComment().trim().replace("<p>","").replace("</p>","<br/>");
			edInputRate.setText(Html.fromHtml(html));
			edInputRate.requestFocus();
			showKeyboard(getActivity(), edInputRate);
		}
		if (dataEvaluationEntity.getState() == 2 ){
			if (dataEvaluationEntity.isPass()) {
				isActive = 1;
				highlightTextAndImage(true);
				// With an empty saved comment, sending stays disabled even though a choice is
				// restored.
				enableButton(edInputRate.getText().length() > 0);
			} else {
				isActive = 2;
				enableButton(edInputRate.getText().length() > 0);
				highlightTextAndImage(false);
			}
		}else{
			isActive = 0;
			StringBuilder builderComment = new StringBuilder();
			if (dataEvaluationEntity.getEvaluationMembers() !=null && !dataEvaluationEntity.getEvaluationMembers().isEmpty()){
				// Members are joined with ", " and no trailing comma; ["A", "B"] gives the label,
				// a space, "A, B" and a newline.
				builderComment.append(getString(R.string.evaluation_members)).append(" ");
				for (int i = 0; i < dataEvaluationEntity.getEvaluationMembers().size(); i++) {
					if (i == dataEvaluationEntity.getEvaluationMembers().size() - 1) {
						builderComment.append(dataEvaluationEntity.getEvaluationMembers().get(i));
					} else {
						builderComment.append(dataEvaluationEntity.getEvaluationMembers().get(i)).append(", ");
					}
				}
				builderComment.append("\n");
			}
			if (dataEvaluationEntity.getEvaluationMembersComments() !=null && !dataEvaluationEntity.getEvaluationMembersComments().isEmpty()){
				// The pass and fail sections are each added only when non-empty, after a dashed
				// separator, with one comment per line.
				builderComment.append("\n----------------------------------").append("\n");
				builderComment.append("Đánh giá Đạt: ").append("\n");
				for (String comment : dataEvaluationEntity.getEvaluationMembersComments()) {
					builderComment.append(comment).append("\n");
				}
			}
			if (dataEvaluationEntity.getEvaluationMembersCommentsFail() !=null && !dataEvaluationEntity.getEvaluationMembersCommentsFail().isEmpty()){
				builderComment.append("\n--------------------------------").append("\n");
				builderComment.append("Đánh giá Không đạt:").append("\n");
				for (String comment : dataEvaluationEntity.getEvaluationMembersCommentsFail()) {
					builderComment.append(comment).append("\n");
				}
			}
			try {
				// Cuts every trailing newline. For "x" plus two newlines (length 3), index 2 is
				// cut, then index 1, and the loop stops at 'x'. Each cut shortens the text by one,
				// so i stays the new last index. A one-character text is left as it is.
				if (builderComment.length() > 1) {
					for (int i = builderComment.length() - 1; i >= 0; i--) {
						if (builderComment.charAt(i) == '\n') {
							builderComment = new StringBuilder(builderComment.subSequence(0, i));
						} else {
							break;
						}
					}
				}
			}catch (Exception e){
				MISACommon.handleException(e);
			}
			// </p> becomes <br/> and then a real newline, while <p> and <br> are removed, so
			// "<p>Good</p>" shows as Good and a newline. This runs after the trim, so such
			// newlines stay.
			edInputRate.setText(builderComment.toString().replace("<p>","").replace("</p>","<br/>").replace("<br>","").replace("<br/>","\n"));
			enableButton(false);
		}
	}

	/**
	 * Enable Button
	 *
	 * @param isEnable trạng thái muốn hiển thị
	 */
	private void enableButton(boolean isEnable) {
		try {
			btnSendRate.setEnabled(isEnable);
			btnSendRate.setBackgroundResource(isEnable ? R.drawable.selector_button_login : R.drawable.disable_border_button);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * Tô sáng chữ và image đạt và không đạt
	 *
	 * @param like true - trường hợp đạt, false - trường hợp không đạt
	 */
	private void highlightTextAndImage(boolean like) {
		try {
			// like=true paints the pass option white and greys the fail option, and false does the
			// reverse. The red border goes only on a chosen fail option.
			tvLike.setTextColor(like ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textGray));
			ivLike.setColorFilter(like ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textGray));
			lnActive.setBackgroundResource(like ? R.drawable.bg_border_like : R.drawable.bg_border_unlike);
			tvUnLike.setTextColor(!like ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textGray));
			ivUnLike.setColorFilter(!like ? getResources().getColor(R.color.white) : getResources().getColor(R.color.textGray));
			lnUnActive.setBackgroundResource(!like ? R.drawable.bg_border_like_red : R.drawable.bg_border_unlike);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	private void initListener() {
		// Runs after bindData, so it sees the isActive that bindData set.
		if (isActive ==0 || edInputRate.getText().length() <=0){
			enableButton(false);
		}

		lnActive.setOnClickListener(v->{
			isActive = 1;
			enableButton(edInputRate.getText().length() > 0);
			highlightTextAndImage(true);
		});
		lnUnActive.setOnClickListener(v -> {
			isActive = 2;
			enableButton(edInputRate.getText().length() > 0);
			highlightTextAndImage(false);
		});
		btnSendRate.setOnClickListener(v->{
			String textContent = edInputRate.getText().toString();
			// Typed line breaks are stored as <br> tags in the comment.
			if (textContent.contains("\n")){
				textContent = textContent.replace("\n","<br>");
			}
			dataEvaluationEntity.setComment(textContent);
			// Only 1 counts as pass; 2, fail, is sent as not passed.
			dataEvaluationEntity.setIsPass(isActive == 1);
			// The sender ID comes from the cached "USER_ID" entry, and the date is the current
			// time with milliseconds and a zone offset.
			dataEvaluationEntity.setSenderID(MISACache.getInstance().getString("USER_ID"));
			dataEvaluationEntity.setEvaluateDate(DateTimeUtils.convertDateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
			// addConclusionSuccess closes this dialog, since the presenter calls it on success and
			// on failure.
			showDiloagLoading();
			presenter.addConclusion(dataEvaluationEntity);
		});
		edInputRate.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each edit recomputes the enabled state from the text length and whether a choice
				// exists.
				if (isActive==0 || s.length()<=0) {
					btnSendRate.setEnabled(false);
					enableButton(false);
				}
				else{
					btnSendRate.setEnabled(true);
					enableButton(true);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		ctbConclusion.ivLeft.setOnClickListener(v-> popFragment());
	}

	public static ConclusionFragment newInstance(DataEvaluationEntity dataEvaluationEntity) {
		// The entity is held as a plain field rather than in fragment arguments, and the caller's
		// own reference is used and changed.
		ConclusionFragment chooseRecruitmentFormFragment = new ConclusionFragment();
		chooseRecruitmentFormFragment.dataEvaluationEntity = dataEvaluationEntity;
		return chooseRecruitmentFormFragment;
	}

	public static void showKeyboard(Activity activity, EditText editText) {
		try {
			// The keyboard request runs 300 ms later on a Handler bound to the calling thread's
			// Looper. The activity null check happens when the delay ends.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (activity != null) {
						InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
					}
				}
			}, 300);
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * Runs for both success and failure. The loading dialog is always hidden; only on success is
	 * OnReceiverRateFast posted and the screen closed, otherwise an error shows and the entry stays.
	 */
	@Override
	public void addConclusionSuccess(boolean isSuccess) {
		hideDialogLoading();
		if (!isSuccess) {
			showToastError(getString(R.string.ApplicationError));
			return;
		}
		EventBus.getDefault().post(new OnReceiverRateFast());
		popFragment();
	}

	@Override
	public void fragmentGettingStarted(View rootView) {
		try {
			// Views must be bound before bindData and initListener use them. bindData runs before
			// the text watcher exists, so its setText calls don't fire it. Exceptions in these
			// steps are only logged.
			unbinder = ButterKnife.bind(this, rootView);
			tvRequired.setText(Html.fromHtml(getString(R.string.conclusion_description_require)));

			bindData();
			initListener();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
	}

	@Override
	public void reloadData() {

	}

	@Override
	public ConclusionPresenter getPresenter() {
		// The presenter shares the fragment's compositeDisposable, so request subscriptions are
		// added to it.
		return new ConclusionPresenter(this, compositeDisposable);
	}

	@Override
	public int getFormID() {
		return R.layout.fragment_conclusion;
	}

	@Override
	public String getTrackName() {
		return ConclusionFragment.class.getSimpleName();
	}

	@Override
	public CompositeDisposable initCompositeDisposable() {
		return new CompositeDisposable();
	}
}
