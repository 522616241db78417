/*
 * Builds an email from the mode, original email and candidate passed in the intent, then sends it
 * through ITypingPresenter. Each recipient field is made of an EditText, a FlexboxLayout of chips
 * and a list of EmailUser; addRecipient and chip removal always change the list and the container
 * together. Mix fields, templates and merge data are requested at start and arrive in fields
 * through the view callbacks, so a template applied before they arrive merges with whatever is
 * held at that moment. Sending first turns leftover typed text into chips, then validates, builds
 * Email and EmailParams, and shows the loading dialog until a send callback hides it.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinalwb.are.AREditor;
import com.google.android.flexbox.FlexboxLayout;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.activity.BaseActivity;
import vn.com.cyretro.amisrecuitment.common.CommonEnum;
import vn.com.cyretro.amisrecuitment.common.ContextCommon;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.TemplateEmail;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Email;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailParams;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailResponse;
import vn.com.cyretro.amisrecuitment.entity.recruitment.EmailUser;
import vn.com.cyretro.amisrecuitment.entity.recruitment.MixField;
import vn.com.cyretro.amisrecuitment.entity.recruitment.ResponseMergeMail;
import vn.com.cyretro.amisrecuitment.event.EventReloadData;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.popup.TemplateEmailPopup;

/**
 * Soạn email cho ứng viên: người nhận To/CC/BCC dạng chip, tiêu đề, nội dung (AREditor), chọn
 * mẫu email (trộn ##trường## theo dữ liệu của ứng viên) và gửi. Chế độ trả lời/chuyển tiếp lấy
 * email gốc từ PASS_EMAIL.
 */
public class TypingEmailActivity extends BaseActivity<ITypingPresenter> implements ITypingEmailView {
    /**
     * Intent extra keys: an int for the mode, and JSON strings for the original email and the
     * candidate.
     */
    private static final String PASS_EMAIL_MODE = "PASS_EMAIL_MODE";
    private static final String PASS_EMAIL = "PASS_EMAIL";
    private static final String PASS_CANDIDATE = "PASS_CANDIDATE";

    @BindView(R.id.ivArrowExtends)
    ImageView ivArrowExtends;
    @BindView(R.id.lnExpand)
    LinearLayout lnExpand;
    @BindView(R.id.flbContainerCC)
    FlexboxLayout flbContainerCC;
    @BindView(R.id.flbContainerBCC)
    FlexboxLayout flbContainerBCC;
    @BindView(R.id.flbContainerTo)
    FlexboxLayout flbContainerTo;
    @BindView(R.id.edtCC)
    EditText edtCC;
    @BindView(R.id.edtBCC)
    EditText edtBCC;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.edtSubject)
    EditText edtSubject;
    @BindView(R.id.edtTo)
    EditText edtTo;
    @BindView(R.id.tvTemplate)
    TextView tvTemplate;
    @BindView(R.id.editor)
    AREditor editor;
    @BindView(R.id.lnContainer)
    LinearLayout lnContainer;
    @BindView(R.id.lnChooseTemplate)
    LinearLayout lnChooseTemplate;

    /**
     * Replaced in activityGettingStarted by the mode read from the intent.
     */
    private CommonEnum.SendEmailMode emailMode = CommonEnum.SendEmailMode.NewEmail;
    private EmailResponse emailResponse;
    private Candidate candidate;
    /**
     * These three lists are what actually gets sent. Each one matches the chips in its container;
     * the input field itself is not in the list.
     */
    private final List<EmailUser> toRecipients = new ArrayList<>();
    private final List<EmailUser> ccRecipients = new ArrayList<>();
    private final List<EmailUser> bccRecipients = new ArrayList<>();
    /**
     * Empty until loadTemplateSuccess replaces it.
     */
    private List<TemplateEmail> listTemplate = new ArrayList<>();
    private List<MixField> mixFields = new ArrayList<>();
    /**
     * Null until merge data loads, and stays null when no candidate was passed. applyTemplate then
     * merges with an empty map.
     */
    private ResponseMergeMail mergeMail;

    @Override
    public int getFormID() {
        return R.layout.activity_typing_email;
    }

    @Override
    public String getTrackName() {
        return null;
    }

    @Override
    public ITypingPresenter getPresenter() {
        return new TypingEmailPresenter(this, compositeDisposable);
    }

    @Override
    public CompositeDisposable initCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Override
    public void activityGettingStarted() {
        try {
            // Binding must come first because every step below uses the bound views.
            ButterKnife.bind(this);
            // A missing extra reads as 0, which getSendEmailMode then maps to a mode.
            emailMode = CommonEnum.SendEmailMode.getSendEmailMode(getIntent().getIntExtra(PASS_EMAIL_MODE, 0));
            String emailJson = getIntent().getStringExtra(PASS_EMAIL);
            // Each JSON extra is parsed only if present, so emailResponse or candidate can stay
            // null; every later use checks for that.
            if (emailJson != null) {
                emailResponse = MISACommon.convertJsonToObject(emailJson, EmailResponse.class);
            }
            String candidateJson = getIntent().getStringExtra(PASS_CANDIDATE);
            if (candidateJson != null) {
                candidate = MISACommon.convertJsonToObject(candidateJson, Candidate.class);
            }
            initRecipientInput(edtTo, flbContainerTo, toRecipients);
            initRecipientInput(edtCC, flbContainerCC, ccRecipients);
            initRecipientInput(edtBCC, flbContainerBCC, bccRecipients);
            bindData();
            // Each of these requests reports back through loadMixEmailSuccess, loadTemplateSuccess
            // or loadDataMergeSuccess, or through the matching failure callback.
            presenter.getMixField();
            presenter.getTemplate();
            if (candidate != null) {
                // Dữ liệu trộn theo tin tuyển dụng + ứng viên
                presenter.getDataMerge(candidate.getRecruitmentID(), candidate.getCandidateID());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Tiêu đề màn, người nhận, tiêu đề và nội dung theo chế độ gửi
     */
    private void bindData() {
        TextView tvTitle = findViewById(R.id.tvTitle);
        // getSubject returns a string resource id; 0 keeps the title already in the layout.
        if (emailMode.getSubject() != 0) {
            tvTitle.setText(emailMode.getSubject());
        }
        // A NewEmail never quotes the original, even when an original email was passed.
        if (emailResponse != null && emailMode != CommonEnum.SendEmailMode.NewEmail) {
            String subject = MISACommon.getStringData(emailResponse.getSubject());
            String quote = "<br><br>" + TextUtils.htmlEncode(MISACommon.getStringData(emailResponse.getFrom())) + ":<br><blockquote>"
                    + MISACommon.getStringData(emailResponse.getBodyHtmlText()) + "</blockquote>";
            if (emailMode == CommonEnum.SendEmailMode.Reply) {
                // Trả lời bên kia: thư do chính người dùng gửi thì trả lời người nhận
                boolean fromUser = parseEmails(emailResponse.getFrom()).contains(MISACommon.getEmailUser());
                for (String address : parseEmails(fromUser ? emailResponse.getTo() : emailResponse.getFrom())) {
                    addRecipient(new EmailUser(address), flbContainerTo, toRecipients);
                }
                // The prefix check is case-sensitive: "Interview" becomes "Re: Interview", "Re:
                // Interview" is kept as is, and "RE: Interview" gets a second prefix.
                edtSubject.setText(subject.startsWith("Re:") ? subject : "Re: " + subject);
            } else {
                // Every mode other than NewEmail and Reply ends up here, and no recipients are
                // filled in.
                edtSubject.setText(subject.startsWith("Fwd:") ? subject : "Fwd: " + subject);
            }
            // Replaces whatever content the editor held.
            editor.fromHtml(quote);
        } else if (candidate != null && !MISACommon.isNullOrEmpty(candidate.getEmail())) {
            // Email ứng viên là người nhận cố định
            addRecipient(new EmailUser(candidate.getCandidateName(), candidate.getEmail(), true), flbContainerTo, toRecipients);
        }
    }

    /**
     * Enter/dấu phẩy/chấm phẩy/dấu cách chốt địa chỉ đang gõ thành chip
     */
    private void initRecipientInput(EditText editText, FlexboxLayout container, List<EmailUser> recipients) {
        // Returning commitRecipient's result consumes the IME action only when a chip was added.
        // With empty or invalid text, the keyboard's normal action goes ahead.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                return commitRecipient(editText, container, recipients);
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.endsWith(",") || text.endsWith(";") || text.endsWith(" ")) {
                    editText.setText(text.substring(0, text.length() - 1));
                    commitRecipient(editText, container, recipients);
                }
            }
        });
        // Leaving the field also commits, so an address typed without a separator is still turned
        // into a chip.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                commitRecipient(editText, container, recipients);
            }
        });
    }

    /**
     * @return true nếu có địa chỉ hợp lệ được thêm
     */
    private boolean commitRecipient(EditText editText, FlexboxLayout container, List<EmailUser> recipients) {
        String address = editText.getText().toString().trim();
        // Empty input is ignored without any message.
        if (address.isEmpty()) {
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            // Invalid text stays in the field so it can be corrected; sendEmail relies on this
            // leftover text to stop sending.
            ContextCommon.showToastError(this, getString(R.string.sc_invalid_email), Toast.LENGTH_SHORT);
            return false;
        }
        // There is no duplicate check, so committing the same address twice gives two chips.
        editText.setText(null);
        addRecipient(new EmailUser(address), container, recipients);
        return true;
    }

    /**
     * Thêm chip trước ô nhập (ô nhập luôn ở cuối container); chip khoá thì không có nút xoá
     */
    private void addRecipient(EmailUser user, FlexboxLayout container, List<EmailUser> recipients) {
        recipients.add(user);
        View chip = getLayoutInflater().inflate(R.layout.item_email_recipient, container, false);
        TextView tvEmail = chip.findViewById(R.id.tvEmail);
        View ivRemove = chip.findViewById(R.id.ivRemove);
        tvEmail.setText(MISACommon.isNullOrEmpty(user.getDisplayName()) ? user.getEmail() : user.getDisplayName());
        ivRemove.setVisibility(user.isDisableEdit() ? View.GONE : View.VISIBLE);
        ivRemove.setOnClickListener(v -> {
            // Removing from the list and from the container together keeps the list equal to the
            // chips on screen.
            recipients.remove(user);
            container.removeView(chip);
        });
        // The input field is the container's last child, so inserting at childCount minus 1 puts
        // the chip just before it. For example, [chipA, edtTo] gives index 1 and results in
        // [chipA, chipB, edtTo]; the max with 0 covers an empty container.
        container.addView(chip, Math.max(container.getChildCount() - 1, 0));
    }

    /**
     * Lấy các địa chỉ email trong chuỗi dạng "Tên <a@b.c>; d@e.f"
     */
    private List<String> parseEmails(String text) {
        List<String> result = new ArrayList<>();
        if (text != null) {
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(text);
            while (matcher.find()) {
                result.add(matcher.group());
            }
        }
        return result;
    }

    @OnClick({R.id.ivArrowExtends, R.id.lnChooseTemplate, R.id.ivCancel, R.id.ivAttack, R.id.ivSend,
            R.id.lnCC, R.id.lnBCC, R.id.lnRecipientEmail})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivArrowExtends:
                    // Mở/đóng phần CC, BCC
                    boolean expand = lnExpand.getVisibility() != View.VISIBLE;
                    // The new state is worked out from the current visibility, so each tap flips
                    // it; the arrow is turned 180 degrees while the section is open.
                    lnExpand.setVisibility(expand ? View.VISIBLE : View.GONE);
                    ivArrowExtends.setRotation(expand ? 180 : 0);
                    break;
                case R.id.lnChooseTemplate:
                    showTemplatePopup();
                    break;
                case R.id.ivCancel:
                    finish();
                    break;
                case R.id.ivSend:
                    MISACommon.disableView(view);
                    sendEmail();
                    break;
                case R.id.lnCC:
                    // Tapping anywhere on the row focuses its input and opens the keyboard.
                    MISACommon.showKeyboardWithEditText(edtCC);
                    break;
                case R.id.lnBCC:
                    MISACommon.showKeyboardWithEditText(edtBCC);
                    break;
                case R.id.lnRecipientEmail:
                    MISACommon.showKeyboardWithEditText(edtTo);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void showTemplatePopup() {
        // The popup is anchored to the template row and made as wide as it. If templates have not
        // loaded or failed to load, listTemplate is empty.
        TemplateEmailPopup popup = new TemplateEmailPopup(this, listTemplate, lnChooseTemplate, lnChooseTemplate.getWidth());
        // Only the chosen template is used; the list passed along with it is ignored.
        popup.setiSwitchScreen((templateEmail, templateEmailList) -> applyTemplate(templateEmail));
        popup.show();
    }

    /**
     * Điền tiêu đề và nội dung của mẫu, thay ##trường## bằng dữ liệu ứng viên; trường trộn không
     * có dữ liệu thì bỏ trống
     */
    private void applyTemplate(TemplateEmail templateEmail) {
        tvTemplate.setText(MISACommon.getStringData(templateEmail.getEmailTemplateName()));
        // A key is added as null only when the merge data lacks it, so real values are never
        // overwritten and every known field key is present for the merge.
        Map<String, String> mapData = mergeMail != null ? mergeMail.buildMapObject(this) : new HashMap<>();
        for (MixField field : mixFields) {
            if (field.getFieldKey() != null && !mapData.containsKey(field.getFieldKey())) {
                mapData.put(field.getFieldKey(), null);
            }
        }
        // Applying a template overwrites any subject already typed and the whole body, including a
        // reply or forward quote.
        edtSubject.setText(MISACommon.mergeMail(MISACommon.getStringData(templateEmail.getTitleEmail()), mapData));
        editor.fromHtml(MISACommon.mergeMail(MISACommon.getStringData(templateEmail.getContentEmail()), mapData));
    }

    private void sendEmail() {
        // Pending text in each input is committed first, so an address typed without a separator
        // is still sent.
        commitRecipient(edtTo, flbContainerTo, toRecipients);
        commitRecipient(edtCC, flbContainerCC, ccRecipients);
        commitRecipient(edtBCC, flbContainerBCC, bccRecipients);
        // Any text still left means commitRecipient rejected it and has already shown the error,
        // so nothing is sent.
        if (!edtTo.getText().toString().trim().isEmpty() || !edtCC.getText().toString().trim().isEmpty()
                || !edtBCC.getText().toString().trim().isEmpty()) {
            return;
        }
        // CC or BCC on their own are not enough; To needs at least one recipient. The body may be
        // empty.
        if (toRecipients.isEmpty()) {
            ContextCommon.showToastError(this, getString(R.string.sc_require_recipient), Toast.LENGTH_SHORT);
            MISACommon.showKeyboardWithEditText(edtTo);
            return;
        }
        if (MISACommon.isNullOrEmpty(edtSubject.getText().toString().trim())) {
            ContextCommon.showToastError(this, getString(R.string.sc_require_subject), Toast.LENGTH_SHORT);
            MISACommon.showKeyboardWithEditText(edtSubject);
            return;
        }
        // The recipient lists are copied so the Email does not share the lists that chip removal
        // keeps changing.
        Email email = new Email.EmailBuilder()
                .setEmailSubject(edtSubject.getText().toString().trim())
                .setEmailContent(editor.getHtml())
                .setToRecipients(new ArrayList<>(toRecipients))
                .setCcRecipients(new ArrayList<>(ccRecipients))
                .setBccRecipients(new ArrayList<>(bccRecipients))
                .build();
        EmailParams.EmailParamsBuilder builder = new EmailParams.EmailParamsBuilder();
        // Candidate ids take priority over those of the original email. With neither present, the
        // params carry no ids.
        if (candidate != null) {
            builder.setCandidateIDs(candidate.getCandidateID()).setRecruitmentID(candidate.getRecruitmentID());
        } else if (emailResponse != null) {
            builder.setCandidateIDs(emailResponse.getCandidateID()).setRecruitmentID(emailResponse.getRecruitmentID());
        }
        // Only Reply is linked to the original thread through MessageID and EmailID; a forward
        // goes out as a new email.
        if (emailResponse != null && emailMode == CommonEnum.SendEmailMode.Reply) {
            // Trả lời trong cùng luồng email
            builder.setReplyTo(true).setReferences(emailResponse.getMessageID()).setEmailID(emailResponse.getEmailID());
        }
        // Hidden again by sendMailSuccess, sendMailError or loadDataError.
        showDiloagLoading();
        presenter.sendEmail(email, builder.build());
    }

    @Override
    public void loadMixEmailSuccess(List<MixField> mixField) {
        if (mixField != null) {
            // A null result keeps the previous list.
            mixFields = mixField;
        }
    }

    @Override
    public void loadDataError() {
        // Only hides the loading dialog; data from earlier loads is kept.
        hideDialogLoading();
    }

    @Override
    public void loadTemplateSuccess(List<TemplateEmail> listTemplateEmails) {
        if (listTemplateEmails != null) {
            listTemplate = listTemplateEmails;
        }
    }

    @Override
    public void loadDataMergeSuccess(ResponseMergeMail data) {
        // Null is stored as well, after which templates merge with an empty map.
        mergeMail = data;
    }

    @Override
    public void loadFailTemplateEmail() {
        // After a failure, the template popup shows nothing to choose from.
        listTemplate = new ArrayList<>();
    }

    @Override
    public void sendMailSuccess() {
        hideDialogLoading();
        ContextCommon.showToast(this, getString(R.string.sc_send_mail_success));
        // tab email của ứng viên tải lại
        EventBus.getDefault().post(new EventReloadData());
        // The screen closes only after the reload event has been posted.
        finish();
    }

    @Override
    public void sendMailError() {
        // The screen stays open with its content, so the user can try sending again.
        hideDialogLoading();
        ContextCommon.showToastError(this, getString(R.string.send_mail_error), Toast.LENGTH_SHORT);
    }
}
