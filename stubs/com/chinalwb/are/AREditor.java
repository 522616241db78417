// Stand-in for AREditor (com.chinalwb.are): the e-mail body editor, a bold/italic/underline bar over a rich EditText, read and written as HTML.
package com.chinalwb.are;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinalwb.are.android.inner.Html;

public class AREditor extends LinearLayout {
    private final EditText editText;

    public AREditor(Context context) {
        this(context, null);
    }

    public AREditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // This stub's bar offers only bold, italic and underline, while the library's AREditor
        // toolbar also has other tools such as lists, alignment and images.
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.addView(styleButton(context, "B", Typeface.BOLD, density));
        bar.addView(styleButton(context, "I", Typeface.ITALIC, density));
        bar.addView(styleButton(context, "U", -1, density));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackground(null);
        editText.setMinLines(6);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the HTML as styled text.
     */
    public void fromHtml(String html) {
        editText.setText(Html.fromHtml(html));
    }

    /**
     * Current content as HTML.
     */
    public String getHtml() {
        return Html.toHtml(editText.getText());
    }

    private TextView styleButton(Context context, String label, int style, float density) {
        TextView button = new TextView(context);
        button.setText(label);
        button.setTextSize(16);
        button.setTypeface(Typeface.DEFAULT, style == -1 ? Typeface.NORMAL : style);
        if (style == -1) {
            button.setPaintFlags(button.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
        int pad = (int) (10 * density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setOnClickListener(v -> toggle(style));
        return button;
    }

    /**
     * Adds the style to the selection, or removes it when the selection already has it.
     * style -1 is underline.
     */
    private void toggle(int style) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || start == end) {
            return;
        }
        if (start > end) {
            int t = start;
            start = end;
            end = t;
        }
        Editable text = editText.getText();
        boolean removed = false;
        for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
            boolean same = style == -1 ? span instanceof UnderlineSpan
                    : span instanceof StyleSpan && ((StyleSpan) span).getStyle() == style;
            if (same) {
                text.removeSpan(span);
                removed = true;
            }
        }
        if (!removed) {
            text.setSpan(style == -1 ? new UnderlineSpan() : new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }
}
