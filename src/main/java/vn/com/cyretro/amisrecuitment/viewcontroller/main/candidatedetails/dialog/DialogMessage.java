package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

/**
 * Confirmation dialog showing an HTML message with cancel and reject buttons. Tapping outside does
 * not close it.
 */
public class DialogMessage extends BaseDialogFragment {
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvReject)
    TextView tvReject;
    private String message;
    private IDialogMessage iDialogMessage;

    public static DialogMessage newInstance(String message, IDialogMessage iDialogMessage) {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.message = message;
        dialogMessage.iDialogMessage = iDialogMessage;
        return dialogMessage;
    }

    @Override
    public void initView(View view) {
        try {
            // Views are bound here, so they stay null until initView runs.
            ButterKnife.bind(this, view);
            getDialog().setCanceledOnTouchOutside(false);
            if (message != null) {
                // Legacy mode separates block elements with blank lines.
                tvMessage.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Reject only calls onReject and does not dismiss. iDialogMessage must be non-null,
            // since the click runs outside the try.
            tvReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iDialogMessage.onReject();
                }
            });
        } catch (Exception e) {
            // Setup errors are only printed, which can leave some listeners unset.
            e.printStackTrace();
        }
    }

    @Override
    public int getDialogWidth() {
        // The width is the screen width minus _20sdp, which leaves a margin around the dialog.
        return MISACommon.getScreenWidth(getActivity()) - getResources().getDimensionPixelOffset(R.dimen._20sdp);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_message;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    public interface IDialogMessage {
        void onReject();
    }
}
