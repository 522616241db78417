/*
 * Dialog that shows an HTML-formatted message with Cancel and Reject buttons. newInstance keeps
 * the message both in a field and in the argument bundle, but the reject callback only in a field.
 * After the system recreates the fragment, the message survives and the callback is null. initView
 * binds the views, renders the message and wires the two buttons.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.BaseDialogFragment;
import vn.com.cyretro.amisrecuitment.common.MISACommon;

public class DialogMessage extends BaseDialogFragment {
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvReject)
    TextView tvReject;
    private static final String ARG_MESSAGE = "ARG_MESSAGE";
    private String message;
    private IDialogMessage iDialogMessage;

    public static DialogMessage newInstance(String message, IDialogMessage iDialogMessage) {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.message = message;
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        dialogMessage.setArguments(args);
        dialogMessage.iDialogMessage = iDialogMessage;
        return dialogMessage;
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            getDialog().setCanceledOnTouchOutside(false);
            // Falls back to the bundle when the field was lost in recreation; with neither,
            // tvMessage keeps its layout text.
            if (message == null && getArguments() != null) {
                message = getArguments().getString(ARG_MESSAGE);
            }
            if (message != null) {
                // Legacy mode separates block-level elements with blank lines.
                tvMessage.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Reject only calls onReject and does not dismiss. If the callback is gone after
            // recreation, the dialog is dismissed instead.
            tvReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iDialogMessage != null) {
                        iDialogMessage.onReject();
                    } else {
                        dismiss();
                    }
                }
            });
        } catch (Exception e) {
            // Errors are only printed; buttons not yet wired stay without listeners.
            e.printStackTrace();
        }
    }

    @Override
    public int getDialogWidth() {
        // Screen width less _20sdp: e.g. a 1080 px screen and a 60 px offset give 1020 px.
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

    /**
     * Buttons get their own listeners in initView, so this does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    public interface IDialogMessage {
        void onReject();
    }
}
