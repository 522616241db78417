package vn.com.cyretro.amisrecuitment.customview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import vn.com.cyretro.amisrecuitment.R;

/**
 * Span tô màu tên người được nhắc (@mention) trong ô nhập bình luận.
 */
public class TagEditTextSpan extends ForegroundColorSpan {

    public TagEditTextSpan(Context context) {
        super(ContextCompat.getColor(context, R.color.textBlue));
    }

    /**
     * Chèn text vào builder tại start và gắn span tag lên đúng đoạn text đó
     */
    public static void addText(Context context, SpannableStringBuilder builder, int start, String text) {
        if (text == null) return;
        builder.insert(start, text);
        builder.setSpan(new TagEditTextSpan(context), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
