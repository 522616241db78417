/*
 * Renders an email body in a WebView and provides helpers for showing HTML in a TextView.
 * findViewByID sets up the WebView once, turning on JavaScript and a hardware layer and turning
 * off nested scrolling. It also installs a client that sends most link taps to an external app.
 * binData passes the item's content preview to bindContent, which wraps it in a full HTML page
 * with styling, a lazy-loading image script and a nonce-based script policy. setTextViewHTML
 * parses HTML with MyTagHandler and, through makeLinkClickable, swaps every URL span for one that
 * calls IEmailListener.openLink.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.holder;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.util.UUID;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseItem;
import vn.com.cyretro.amisrecuitment.base.adapter.BaseViewHolder;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.MyTagHandler;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.IEmailListener;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.email.item.EmailContentItem;

public class EmailContentViewholder extends BaseViewHolder<BaseItem> {

    private WebView wvContent;

    private TextView tvContent;

    private IEmailListener listener;

    public EmailContentViewholder(View itemView, IEmailListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Null or empty content leaves the WebView untouched, so it keeps whatever it last displayed.
     */
    private void bindContent(String content) {
        try {
            if (!MISACommon.isNullOrEmpty(content)) {
                // A new nonce is made on each bind: a UUID with its hyphens removed, which leaves
                // 32 hex characters. Under the policy below, only the inline script carrying this
                // nonce and scripts loaded from file: URLs may run.
                String nonce = UUID.randomUUID().toString().replace("-", "");
                // Images and videos are sized to 100% width with automatic height, so they scale
                // to the row width. The lazyload script shows an inline placeholder until an image
                // comes within 200px of the viewport. The email content is inserted raw inside
                // divContent, so any script it contains lacks the nonce and is blocked by the
                // policy.
                String html = "<!DOCTYPE html>\n" +

                        "<html lang=\"en\" xmlns=\"http://www.w3.org/1999/xhtml\">" +

                        "<head>" +

                        "<meta charset=\"utf-8\" />\n" +

                        "<meta http-equiv=\"Content-Security-Policy\" content=\"script-src 'nonce-" + nonce + "' file:\">\n" +

                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +

                        "<title>Amis View Image</title>\n" +

                        "<style>\n" +

                        "body {\n" +

                        "font-size: 15px;\n" +

                        "font-family: '-apple-system', 'HelveticaNeue';\n" +

                        "padding: 0px 5px;\n" +

                        "}" +

                        "img {\n" +

                        "width: 100%;\n" +

                        "height: auto;\n" +

                        "}\n" +

                        "video {\n" +

                        "width: 100%;\n" +

                        "height: auto;\n" +

                        "}\n" +

                        ".image {\n" +

                        "width: 100%;\n" +

                        "height: auto;\n" +

                        "margin: 17px 0 0;\n" +

                        "}\n" +

                        "figcaption {\n" +

                        "margin: 17px 0 24px;\n" +

                        "}\n" +

                        "</style>\n" +

                        "<script src=\"file:///android_asset/javascript/jquery.min.js\"></script>\n" +

                        "<script src=\"file:///android_asset/javascript/jquery.lazyload.min.js\"></script>\n" +
                        "<script src=\"file:///android_asset/javascript/jquery.scrollstop.min.js\"></script>\n" +

                        "<script type=\"text/javascript\" nonce=\"" + nonce + "\">\n" +
                        "    $(document).ready(function (){\n" +
                        "    //-- lazyload image\n" +
                        "    $(\"img\").lazyload({\n" +
                        "        threshold: 200,\n" +
                        "         skip_invisible: true,\n" +
                        "         placeholder : \"data:image/gif;base64,R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw\",\n" +
                        "        load: function(){\n" +
                        "         $(window).trigger(\"scroll\")\n" +
                        "         }\n" +
                        "        });\n" +
                        "\t});\n" +
                        "</script>" +
                        "</head>" +
                        "<body>" +
                        "<div id=\"divContent\">" +
                        content +
                        "</div>" +
                        "</body></html>";
                // loadDataWithBaseURL takes the markup as-is, without the URL-encoding that
                // loadData needs. With a null base URL, the page has no web origin.
                wvContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Renames list tags so Html.fromHtml treats them as unknown tags and hands them to a
     * TagHandler. For example, "<ol><li>a</li></ol>" becomes "<_OL><_LI>a</_LI></_OL>". Only the
     * tag prefix is replaced, so attributes stay in place, and a null input returns null.
     */
    public String customizeListTags(String html) {
        String modified = null;
        if (html != null) {
            modified = html
                    .replace("<ul", "<_UL")
                    .replace("</ul>", "</_UL>")
                    .replace("<ol", "<_OL")
                    .replace("</ol>", "</_OL>")
                    .replace("<li", "<_LI")
                    .replace("</li>", "</_LI>");
        }
        return modified;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void findViewByID(View itemView) {
        try {
            wvContent = itemView.findViewById(R.id.wvContent);
            wvContent.setNestedScrollingEnabled(false);
            wvContent.setVerticalScrollBarEnabled(false);
            wvContent.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            wvContent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // JavaScript is needed for the jQuery lazy-load script that bindContent puts in the
            // page.
            wvContent.getSettings().setJavaScriptEnabled(true);
            wvContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // URLs containing this host string return false, so the WebView loads them in
                    // place. Every other URL is handed to an external ACTION_VIEW intent.
                    if (request.getUrl().toString().contains("portal.example")) {
                        return false;
                    }
                    try {
                        // Uses the holder's context. When no app can open the URL, the error is
                        // reported, and the method still returns true so the WebView does not
                        // navigate.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (ActivityNotFoundException e) {
                        MISACommon.handleException(e);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {

        // The range and flags are read before the span is removed, because removing it loses them.
        int start = strBuilder.getSpanStart(span);

        int end = strBuilder.getSpanEnd(span);

        int flags = strBuilder.getSpanFlags(span);

        ClickableSpan clickable = new ClickableSpan() {

            public void onClick(View view) {
                listener.openLink(span.getURL());
            }
        };
        // The new span gets the same range and flags, and the URLSpan is then removed so a tap
        // reaches only the listener, not the default link handling.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);

    }

    public void setTextViewHTML(TextView text, String html) {
        // MyTagHandler receives tags that Html does not recognise. Every URLSpan across the whole
        // parsed text is then replaced.
        CharSequence sequence = Html.fromHtml(html, null, new MyTagHandler());
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // LinkMovementMethod makes the TextView pass taps to its ClickableSpans; without it,
        // onClick never fires.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void binData(BaseItem data, int position) {
        try {
            EmailContentItem emailContentItem = (EmailContentItem) data;
            // Content is loaded only when the item, its email response and a non-empty content
            // preview are all present.
            if (emailContentItem != null && emailContentItem.emailResponse != null && !MISACommon.isNullOrEmpty(emailContentItem.emailResponse.getContentPreview())) {
                bindContent(emailContentItem.emailResponse.getContentPreview());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
