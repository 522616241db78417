// Stand-in for AREditor's Html (com.chinalwb.are.android.inner): HTML <-> styled text, handed on to android.text.Html.
package com.chinalwb.are.android.inner;

import android.os.Build;
import android.text.Spanned;

/**
 * Passes HTML to and from android.text.Html, with mode flags on API 24 and up.
 */
public final class Html {
    private Html() {
    }

    public static Spanned fromHtml(String source) {
        String html = source == null ? "" : source;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY);
        }
        return android.text.Html.fromHtml(html);
    }

    public static String toHtml(Spanned text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return android.text.Html.toHtml(text, android.text.Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        }
        return android.text.Html.toHtml(text);
    }
}
