/*
 * Static helpers shared across the app: turning comment text with mentions into HTML and back into
 * styled TextView text, animating and dimming views, Gson conversions, reads of the cached user,
 * string, date, color and tax-code checks, file downloads and the license request. Most methods
 * wrap their work in try/catch, pass the failure to handleException and return a fallback such as
 * "", null or false, so callers seldom see an exception. handleException(Exception) also posts
 * HideLoadingEvent on the default EventBus, so a failing helper can take down a loading indicator
 * elsewhere. Two static fields hold state: Language, set through setLanguage and read through
 * getLanguage, and downloadIDList, which startDownload appends to.
 */
package vn.com.cyretro.amisrecuitment.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amisrecuitment.customview.image.CircleImageView;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.NestedScrollViewSwipeToRefresh;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.RecyclerViewSwipeToRefresh;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.User;
import vn.com.cyretro.amisrecuitment.entity.recruitment.CommentMentionEntity;
import vn.com.cyretro.amisrecuitment.event.HideLoadingEvent;
import vn.com.cyretro.amisrecuitment.event.ILicenseCallBack;
import vn.com.cyretro.amisrecuitment.service.MisaService;
import vn.com.cyretro.amisrecuitment.service.ServiceRetrofit;
import vn.com.cyretro.ms_system_error_notification_library.SystemErrorNotification;

/**
 * All members are static. Besides the delay constants, the only state is the mutable Language
 * field and downloadIDList, which every caller in the process shares.
 */
public class MISACommon {

    /**
     * Delays in milliseconds. enableView uses the 1500 value and disableView the 300 value.
     */
    public static final int TIME_DELAY_1500 = 1500;
    public static final int TIME_DELAY_1000 = 1000;
    public static final int TIME_DELAY_500 = 500;
    public static final int TIME_DELAY_300 = 300;
    public static final int TIME_DELAY_250 = 250;
    public static final int TIME_DELAY_150 = 150;
    public static final int TIME_DELAY_50 = 50;
    public static final int TIME_DELAY_100 = 100;
    public static final int TIME_DELAY_2000 = 2000;

    /**
     * Stays null until setLanguage or getLanguage assigns it. getLanguage falls back to "vi-VN",
     * while setLanguage maps null or empty input to "VN".
     */
    public static String Language = null;

    /**
     * Convert comment mention to comment html
     *
     * @param context             context
     * @param brief               brief Description
     * @param lstCommentMentions  list comment mention
     * @return convert comment mention to comment html
     */
    public static String convertCommentMentionToCommentHtml(Context context, String brief, List<CommentMentionEntity> lstCommentMentions) {
        // Builds the HTML in two passes. First each newline becomes "<br>" and the mention offsets
        // are shifted to match. Then the start and end tags are inserted around each mention. If
        // any step throws, the text built so far is returned. A null brief or list gives "".
        StringBuilder comment = new StringBuilder( );
        try {
            // Offsets are adjusted on the entities that cloneObject returns, not on the ones
            // passed in, so the caller's list keeps its original positions.
            List<CommentMentionEntity> lstClone = new ArrayList<>( );

            for (CommentMentionEntity lstCommentMention : lstCommentMentions) {
                lstClone.add(CommentMentionEntity.cloneObject(lstCommentMention));
            }

            // replace \n => <br>
            while (brief.contains("\n")) {
                // Each "\n" to "<br>" swap adds 3 characters, so every mention starting after the
                // newline moves right by 3. For example, in "a\nb @X" a mention at 4 moves to 7 in
                // "a<br>b @X". replaceOnce swaps the first newline, which is the one at posn.
                int posn = brief.indexOf("\n");
                for (CommentMentionEntity cme : lstClone) {
                    if (cme.getStartPosition() > posn) {
                        cme.setStartPosition(cme.getStartPosition() + 3);
                    }
                }
                brief = org.apache.commons.lang3.StringUtils.replaceOnce(brief, "\n", "<br>");
            }


            comment.append(brief);

            try {
                // Tags are inserted from the last mention to the first, so each insertion only
                // shifts text after the mentions not yet handled. This needs the list ordered by
                // ascending start position.
                for (int i = lstClone.size() - 1; i >= 0; i--) {
                    CommentMentionEntity cme = lstClone.get(i);
                    // The mention_start_tag resource is formatted with the full name, then the
                    // user id, so its placeholders must take them in that order.
                    String pattern = String.format(context.getString(R.string.mention_start_tag), cme.getFullName( ), cme.getUserID( ));
                    String startTag = pattern;
                    String endTag = context.getString(R.string.mention_end_tag);
                    // endPosition is used as an offset from startPosition. The end tag goes in
                    // first so that startPosition still points at the mention. For example, start
                    // 7 and end 2 put the end tag at 9 and then the start tag at 7.
                    comment.insert(cme.getStartPosition( ) + cme.getEndPosition( ), endTag);
                    comment.insert(cme.getStartPosition( ), startTag);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return comment.toString( );
    }


    /**
     * Rotates from 0 to rotateDegree around the view's centre over 1000 ms at constant speed.
     * fillAfter is left at its default, so the view returns to its original angle when the
     * animation ends.
     */
    public static void rotateView(View view, int rotateDegree) {
        try {
            RotateAnimation rotate = new RotateAnimation(0, rotateDegree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setInterpolator(new LinearInterpolator( ));
            view.startAnimation(rotate);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Hàm save list app của user
     */
    public static void saveListAppEnable(LoginResponse loginResponseCache) {
        // If getData() is null the call throws and is logged. The user is cached before the
        // application list is parsed.
        try {
            if (loginResponseCache != null && loginResponseCache.getData( ).getUser( ) != null) {
                User user = loginResponseCache.getData( ).getUser( );
                if (user != null) {
                    MISACache.getInstance( ).setCacheUser(user);
                    List<String> listAppEnable = new ArrayList<>( );
                    String listApp = user.getApplications( );
                    if (!MISACommon.isNullOrEmpty(listApp)) {
                        // The field is split on ";". For example "A;B" gives [A, B], and empty
                        // entries between separators are kept. setListAppEnable is called only
                        // when the applications string is not blank.
                        String[] listAppItem = listApp.split(";");
                        if (listAppItem.length > 0) {
                            listAppEnable.addAll(Arrays.asList(listAppItem));

                            MISACache.getInstance( ).setListAppEnable(listAppEnable);
                        }
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Width in pixels reported by getMetrics for the default display. There is no try/catch, so a
     * null activity throws to the caller.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics( );
        activity.getWindowManager( ).getDefaultDisplay( ).getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Height counterpart of getScreenWidth, read from the same DisplayMetrics call.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics( );
        activity.getWindowManager( ).getDefaultDisplay( ).getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * A failure here is only printed, not passed to handleException, so no HideLoadingEvent is
     * posted.
     */
    public static void showPopup(View anchorView, PopupWindow popup, int xoff, int yoff, int gravity) {
        try {
            popup.showAsDropDown(anchorView, xoff, yoff, gravity);
        } catch (Exception e) {
            e.printStackTrace( );
        }
    }


    public static void buildMention(TextView tvMention, String comment, Context context) {
        try {
            // "<br>" is dropped while "</br>" and "</li>" become newlines. replaceAll takes
            // regular expressions, but none of these literals contain metacharacters.
            comment = comment.replaceAll("<p>", "");
            comment = comment.replaceAll("</p>", "");
            comment = comment.replaceAll("<br>", "");
            comment = comment.replaceAll("</br>", "\n");
            comment = comment.replaceAll("<strong>", "");
            comment = comment.replaceAll("</strong>", "");
            comment = comment.replaceAll("<ol>", "");
            comment = comment.replaceAll("<li>", "");
            comment = comment.replaceAll("</ol>", "");
            comment = comment.replaceAll("</li>", "\n");
            comment = comment.replaceAll("&nbsp;", "");

            // The reluctant group makes each match end at the first ">" after "<span", so only the
            // opening tag is removed and its attributes never reach the text.
            String[] arrStrings =
                    comment.split(
                            "<span([\\w\\W]+?)>");
            if(arrStrings.length > 0) {

                SpannableStringBuilder spanTxt = new SpannableStringBuilder();
                for (String arrString : arrStrings) {
                    if (arrString.contains("</span>")) {
                        String[] arrSpan = arrString.split("</span>");
                        if (arrSpan.length > 0) {
                            spanTxt.append(arrSpan[0]);
                            // The click handler is empty. The span exists so that updateDrawState
                            // can paint the mention blue without an underline. Its range covers
                            // exactly the mention just appended.
                            spanTxt.setSpan(new ClickableSpan( ) {
                                                @Override
                                                public void onClick(@NonNull View widget) {
                                                }

                                                @Override
                                                public void updateDrawState(@NonNull TextPaint ds) {
                                                    ds.setColor(ContextCompat.getColor(context, R.color.textBlue));
                                                    ds.setUnderlineText(false);
                                                }
                                            }, spanTxt.length( ) - arrSpan[0].length( ), spanTxt.length( ),
                                    0);
                            // Any text after the closing tag is appended plain, with the "</span>"
                            // separators themselves dropped.
                            for (int i = 1; i < arrSpan.length; i++) {
                                spanTxt.append(arrSpan[i]);
                            }
                            // ClickableSpan needs LinkMovementMethod on the TextView to receive
                            // touches.
                            tvMention.setMovementMethod(LinkMovementMethod.getInstance( ));
                        }
                    } else {
                        spanTxt.append(arrString);
                    }
                    // The text is set again after every piece. The last call shows the whole
                    // builder.
                    tvMention.setText(spanTxt, TextView.BufferType.SPANNABLE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Set full status bar light icon, background white
     *
     * @param activity activity
     */
    public static void setFullStatusBarLight(Activity activity) {
        // LIGHT_STATUS_BAR draws dark status-bar icons so they stay visible on the white bar.
        // setSystemUiVisibility replaces the view's earlier flags instead of adding to them.
        activity.getWindow( )
                .getDecorView( )
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        activity.getWindow( ).setStatusBarColor(ContextCompat.getColor(activity, R.color.white));
    }

    /**
     * Dim view below
     *
     * @param popupWindow popupWindow
     */
    public static void dimBehind(PopupWindow popupWindow) {
        try {
            // The popup must already be showing, so that its content has window parents. With a
            // background drawable the popup wraps the content in an extra container, so the window
            // root is two parents up. Without one, it is the direct parent.
            View container;
            if (popupWindow.getBackground( ) == null)
                container = (View) popupWindow.getContentView( ).getParent( );
            else
                container = (View) popupWindow.getContentView( ).getParent( ).getParent( );

            WindowManager wm = (WindowManager) popupWindow.getContentView( ).getContext( ).getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams( );
            // FLAG_DIM_BEHIND is added to the flags the popup window already has.
            // dimAmount 0.5 darkens what is behind by half.
            p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            p.dimAmount = 0.5f;
            wm.updateViewLayout(container, p);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Whitespace-only strings count as empty, so "  " returns true.
     */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim( ).isEmpty( );
    }

    /**
     * Set information off user login
     */
    public static String getTextUser() {
        // Returns "" when nothing is cached: Gson gives null for a null string, getFullName then
        // throws, and the catch logs the error.
        String name = "";
        try {
            User userLocal = MISACommon.convertJsonToObject(MISACache.getInstance( ).getString("CACHE_USER"), User.class);
            if (userLocal.getFullName( ) != null) {
                return userLocal.getFullName( );
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return name;
    }

    /**
     * Helper handle exception and log error
     *
     * @param throwable exception
     */
    public static void handleException(Exception throwable) {
        // Log.e rejects a null message. An exception without a message therefore ends up in the
        // catch, which still posts HideLoadingEvent.
        try {
            throwable.printStackTrace( );

            // Logs under the tag "Error". Posting HideLoadingEvent lets any screen showing a
            // loader react to the failure.
            Log.e("Error", throwable.getMessage( ));
            EventBus.getDefault( ).post(new HideLoadingEvent( ));
        } catch (Exception ex) {
            EventBus.getDefault( ).post(new HideLoadingEvent( ));
            Log.e("Error Exception", ex.getMessage( ));
        }
    }

    /**
     * Helper log error
     *
     * @param throwable throwable
     */
    public static void handleException(Throwable throwable) {
        // Java picks this overload only for a Throwable that is not statically typed as Exception,
        // for example an RxJava error callback. It only logs and posts no HideLoadingEvent.
        try {
            throwable.printStackTrace( );
            Log.e("Error", throwable.getMessage( ));
        } catch (Exception ex) {
            Log.e("Error Exception", ex.getMessage( ));
        }
    }

    /**
     * A mention is recognised by the literal opening of a span with class "dx-mention". A null
     * brief throws inside the try and gives false.
     */
    public static boolean hasMention(String brief) {
        try {
            if (brief.contains("<span class=\"dx-mention\"")) {
                return true;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * Open WebPage
     */
    public static void openWebpage(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the viewer.
        if (MISACommon.isNullOrEmpty(url)) {
            return;
        }
        Intent webpage = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        webpage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // resolveActivity returns null when no app can handle the intent. In that case nothing is
        // started, which avoids an ActivityNotFoundException.
        if (webpage.resolveActivity(context.getPackageManager( )) != null) {
            context.startActivity(webpage);
        }
    }

    /**
     * Make Call
     */
    public static void callToNumber(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        // Blank numbers are ignored.
        if (MISACommon.isNullOrEmpty(phoneNumber)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (intent.resolveActivity(context.getPackageManager( )) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Fills in the default lazily, so the first read without setLanguage stores "vi-VN".
     */
    public static String getLanguage() {
        if (Language == null) {
            Language = "vi-VN";
        }
        return Language;
    }


    public static void expand(final View v) {
        // Measures the view at the parent's exact width with unbounded height to get its natural
        // wrap-content height. The parent must already have been laid out, or its width is 0.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent( )).getWidth( ), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The animation duration is targetHeight divided by density. For example, 300 px at
        // density 2 gives 150 ms.
        final int targetHeight = v.getMeasuredHeight( );

        // The view starts 1 px high and is made visible before the animation grows it.
        v.getLayoutParams( ).height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation( ) {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows in proportion to time. On the last frame it switches to
                // WRAP_CONTENT, so later content changes still resize the view.
                v.getLayoutParams( ).height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout( );
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext( ).getResources( ).getDisplayMetrics( ).density));
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Uses the last measured height, so the view must have been laid out. On the final frame
        // the view becomes GONE and its layout height goes back to WRAP_CONTENT, so a view shown
        // again without expand() is not left a few pixels high.
        final int initialHeight = v.getMeasuredHeight( );

        // Same speed rule as expand: duration is initialHeight divided by density in milliseconds.
        Animation a = new Animation( ) {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                    v.getLayoutParams( ).height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Height shrinks in a straight line. For example, with 240 px at
                    // interpolatedTime 0.25 it is 240 - 60 = 180.
                    v.getLayoutParams( ).height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout( );
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext( ).getResources( ).getDisplayMetrics( ).density));
        v.startAnimation(a);
    }


    /**
     * Scales by densityDpi / 160 and truncates. For example, 10 dp at 420 dpi gives 26.25,
     * returned as 26.
     */
    public static int convertDpToPixel(int dp, Context context) {
        float px = dp * (float) context.getResources( ).getDisplayMetrics( ).densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return (int) px;
    }

    public static void showKeyboardWithEditText(EditText edtTemp) {
        try {
            // Focus comes first so the synthetic tap lands on this field.
            edtTemp.requestFocus( );
            // A fake down/up tap at (0,0) makes the EditText behave as if touched, which brings up
            // the soft keyboard. The cursor is then put at the end of the text.
            edtTemp.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis( ), SystemClock.uptimeMillis( ),
                    MotionEvent.ACTION_DOWN, 0, 0, 0));
            edtTemp.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis( ), SystemClock.uptimeMillis( ),
                    MotionEvent.ACTION_UP, 0, 0, 0));
            edtTemp.setSelection(edtTemp.length( ));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void showKeyboardWithEditText(EditText edtTemp, int start) {
        try {
            edtTemp.requestFocus( );
            edtTemp.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis( ), SystemClock.uptimeMillis( ),
                    MotionEvent.ACTION_DOWN, 0, 0, 0));
            edtTemp.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis( ), SystemClock.uptimeMillis( ),
                    MotionEvent.ACTION_UP, 0, 0, 0));
            // Puts the cursor at start instead of at the end. A start beyond the text length
            // throws, and the catch logs it.
            edtTemp.setSelection(start);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm clone obj
     *
     * @param obj obj cần clone
     * @return obj clone
     */
    public static Object cloneObj(Object obj) {
        // Deep copy by a JSON round trip, read back as the object's runtime class. Dates go
        // through the "yyyy-MM-dd HH:mm:ss" format, so milliseconds are dropped. A null obj makes
        // getClass throw, and null is returned.
        Object resultClonmeObj = null;
        try {
            Gson gson = MISACommon.createGsonFormatDate( );
            String s = gson.toJson(obj);
            resultClonmeObj = gson.fromJson(s, obj.getClass( ));

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return resultClonmeObj;
    }

    /**
     * Replace html
     */
    public static String replaceHtml(String html) {
        // Unlike buildMention, "</p>" becomes a newline here. The steps run in order. A null html
        // throws to the caller, since there is no try/catch.
        html = html.replaceAll("<p>", "");
        html = html.replaceAll("</p>", "\n");
        html = html.replaceAll("<br>", "");
        html = html.replaceAll("</br>", "\n");
        html = html.replaceAll("<strong>", "");
        html = html.replaceAll("</strong>", "");
        html = html.replaceAll("<ol>", "");
        html = html.replaceAll("<li>", "");
        html = html.replaceAll("</ol>", "");
        html = html.replaceAll("</li>", "\n");
        html = html.replaceAll("&nbsp;", "");
        html = html.replaceAll("&quot;", "\'\'");
        // "&amp;" is decoded before "&#39;", so "&amp;#39;" ends up as a single quote. "&quot;"
        // becomes two single quotes.
        html = html.replaceAll("&amp;", "&");
        html = html.replaceAll("&#39;", "\'");
        html = html.replaceAll("<s>", "");
        html = html.replaceAll("</s>", "");
        html = html.replaceAll("<ul>", "");
        html = html.replaceAll("<u>", "");
        html = html.replaceAll("</u>", "");
        html = html.replaceAll("<em>", "");
        html = html.replaceAll("</em>", "");
        html = html.replaceAll("</ul>", "").trim( );
        // If "style" is still present, for example from inline style attributes, Jsoup reduces the
        // rest to text. Jsoup's text() collapses whitespace, so the newlines added above are lost
        // in that case.
        if (html.contains("style")) {
            html = html2text(html);
        }
        return html;
    }

    /**
     * Parses the string as an HTML document and returns its visible text.
     */
    private static String html2text(String html) {
        return Jsoup.parse(html).text( );
    }

    /**
     * Remove thẻ html
     */
    public static String removeSpecialCharacter(String str) {
        // Only paragraph tags are handled: "<p>" is dropped and "</p>" becomes a newline. A null
        // str is returned as null after logging.
        try {
            str = str.replaceAll("<p>", "");
            str = str.replaceAll("</p>", "\n");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return str;
    }

    public static List<String> getMention(String brief) {
        List<String> result = new ArrayList<>( );

        try {
            // Uses the same opening-span split as buildMention after removing paragraph tags. For
            // example, "<p>Hi <span a>@An</span> x</p>" gives ["Hi ", "@An</span> x"].
            String[] arrStrings = brief.replaceAll("<p>", "")
                    .replaceAll("</p>", "")
                    .split("<span([\\w\\W]+?)>");

            // Only pieces containing "span" are kept, mainly those that followed an opening tag.
            // Each still holds its "</span>" and the trailing text, as in "@An</span> x".
            for (String arrString : arrStrings) {
                if (!isNullOrEmpty(arrString) && arrString.contains("span")) {
                    result.add(arrString);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    /**
     * Create rounded background with fill color, border and size
     *
     * @param colorFill   color border and fill
     * @param cornerValue round size
     * @return background drawable
     */
    public static GradientDrawable createBorderBackground(int colorFill, float cornerValue) {
        // colorFill is used as a color int. Only a fill and a corner radius are set, with no
        // stroke.
        GradientDrawable shape = null;
        try {
            shape = new GradientDrawable( );
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setColor(colorFill);
            shape.setCornerRadius(cornerValue);
        } catch (Exception e) {
            e.printStackTrace( );
        }
        return shape;
    }

    /**
     * Create circle background with fill color
     *
     * @param fillColor fill color
     * @return background drawable
     */
    public static GradientDrawable createCircleBackground(int fillColor) {
        // Oval with a solid fill. It is a circle when the view it is drawn on is square.
        GradientDrawable shape = null;
        try {
            shape = new GradientDrawable( );
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(fillColor);
        } catch (Exception e) {
            e.printStackTrace( );
        }
        return shape;
    }

    /**
     * Disables the view at once and re-enables it 1.5 s later, which blocks repeat taps. new
     * Handler() binds to the calling thread's Looper, so the call has to come from a thread that
     * has one.
     */
    public static void enableView(View v) {
        try {
            v.setEnabled(false);
            new Handler( ).postDelayed(() -> {
                v.setEnabled(true);
            }, TIME_DELAY_1500);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public static void disableView(View v) {
        try {
            // Uses the view's own message queue. Only clickability changes, not the enabled state,
            // and it comes back after 300 ms.
            v.postDelayed(new Runnable( ) {
                @Override
                public void run() {
                    v.setClickable(true);
                }
            }, MISACommon.TIME_DELAY_300);

            v.setClickable(false);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Copy mã vào clickboar
     *
     * @param context           activity
     * @param uniqueIdentifier  mã id
     */
    public static void copyToClipboard(Context context, String uniqueIdentifier) {
        // Puts the text on the clipboard as plain text with an empty label.
        ClipboardManager clipboard = ContextCompat.getSystemService(context, ClipboardManager.class);
        ClipData clip = ClipData.newPlainText("", uniqueIdentifier);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Uses the platform EMAIL_ADDRESS pattern. Null and "" return false before the match.
     */
    public static boolean isValidEmail(String target) {
        return target != null && !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches( );
    }

    public static boolean isNullString(String str) {
        return str == null;
    }

    /**
     *
     * @param str string Input
     * @return string
     */
    public static String getStringData(String str) {
        // Blank input, including whitespace-only input, becomes "". Anything else is returned
        // unchanged and untrimmed.
        if (MISACommon.isNullOrEmpty(str)) {
            return "";
        }
        return str;
    }

    public static void loadAvatar(Context context, CircleImageView ivAvatar) {
    }

    /**
     * A random version-4 UUID as a 36-character hyphenated string.
     */
    public static String getRandomID() {
        return UUID.randomUUID( ).toString( );
    }


    public static String getAvatarUrl() {
        try {
            User userLocal = MISACommon.convertJsonToObject(MISACache.getInstance( ).getString("CACHE_USER"), User.class);
            String avatarUrl;
            String avatarID = userLocal.getUserID( );
            String APISToken = userLocal.getTenantCode( );
            // "testamisapp" is checked before "amisapp" because the first also contains the
            // second. Both of those hosts use a tenant ID and tenant code path with the user id as
            // a query.
            if (MisaService.Service.contains("testamisapp")) {
                avatarUrl = "https://testplatform.cdn.example/APIS/PlatformAPI/api/Avatar/" + userLocal.getTenantID( ) + "/" + APISToken + ".jpg?avatarID=" + avatarID;
            } else if (MisaService.Service.contains("amisapp")) {
                avatarUrl = "https://platform.cdn.example/APIS/PlatformAPI/api/Avatar/" + userLocal.getTenantID( ) + "/" + APISToken + ".jpg?avatarID=" + avatarID;
            } else {
                // Any other service base gets a 150x150 avatar keyed only by user id. Any failure,
                // such as no cached user, returns "".
                avatarUrl = MisaService.Service +
                        "/APIS/PlatformAPI/api/Avatar?avatarID=" + avatarID
                        + "&width=150&height=150";
            }

            return avatarUrl;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * Returns whatever the cached user holds, possibly null. Returns "" only when reading the
     * cache fails.
     */
    public static String getEmailUser() {
        try {
            User userLocal = MISACommon.convertJsonToObject(MISACache.getInstance( ).getString("CACHE_USER"), User.class);
            return userLocal.getEmail( );
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }


    /**
     * Decrypt
     *
     * @param text text
     * @return text
     */
    public static String decrypt(String text) {
        try {
            if (!isNullOrEmpty(text)) {
                // This is Base64 decoding read as UTF-8. Invalid Base64 throws inside the try and
                // yields "".
                byte[] base64decodedBytes = Base64.decode(text, Base64.DEFAULT);
                return new String(base64decodedBytes, "UTF-8");
            } else {
                return "";
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * Encrypt
     *
     * @param text text
     * @return String
     */
    public static String encrypt(String text) {
        try {
            if (!isNullOrEmpty(text)) {
                // This is Base64 of the UTF-8 bytes. With DEFAULT, Android wraps lines at 76
                // characters and adds a trailing newline, so "abc" gives "YWJj\n". decrypt ignores
                // that whitespace.
                return Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
            } else {
                return "";
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
            return "";
        }
    }

    /**
     * The result holds three slots: [0] the display name, [1] the part before "@", [2] the whole
     * address. Slots that are not found stay null. Blank input returns all three as null.
     */
    public static String[] getInfo(String text) {
        String[] result = new String[3];

        try {
            StringBuilder displayName = new StringBuilder( );
            if (!isNullOrEmpty(text)) {
                text = text.replaceAll("\"", "");
                text = text.replaceAll(">", "");

                // Quotes and ">" are removed first, so each "<" starts a new piece. For example,
                // "\"Team\" <a@b>" becomes ["Team ", "a@b"], giving [0] "Team  " (pieces are
                // joined with a trailing space), [1] "a" and [2] "a@b".
                for (String str : text.split("<")) {
                    if (str.contains("@")) {
                        String[] arrName = str.split("@");
                        result[1] = arrName[0];
                        result[2] = str;
                        break;
                    } else {
                        displayName.append(str).append(" ");
                    }
                }
                result[0] = displayName.toString( );
                return result;
            } else {
                return result;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return result;
    }

    /**
     * Merge mail
     *
     * @param body body
     * @param info info
     * @return body
     */
    public static String mergeMail(String body, Map<String, String> info) {
        // The body.contains check looks for the bare key, but the replacement targets "##key##".
        // Entries whose key is absent from the body are skipped. A null body is returned as null
        // after logging.
        try {
            for (Map.Entry entry : info.entrySet( )) {
                String key = (String) entry.getKey( );
                String value = (String) entry.getValue( );
                if (body.contains(key)) {
                    if (value != null) {
                        // The key goes into a regular expression and the value is quoted,
                        // so '$' and '\' in a value are kept literally. On an
                        // exception the body keeps the keys merged so far. A null value removes
                        // the "##key##" placeholder.
                        body = body.replaceAll("##" + key + "##", Matcher.quoteReplacement(value));
                    } else {
                        body = body.replaceAll("##" + key + "##", "");
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return body;
    }

    public static String getFullTimeDisplay(Date date, Context context) {
        try {
            // Calendar.getInstance uses the device's default time zone and locale, so the same
            // Date can show different fields on different devices.
            Calendar calendar = Calendar.getInstance( );
            calendar.setTime(date);

            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            String fullTime = context.getString(R.string.full_time);

            // The pieces are passed as strings, the minute padded, so 9:05 gives "9" and "05". Their
            // order must match the placeholders in R.string.full_time. A null date returns null.
            return String.format(fullTime, hour + "", (minute < 10 ? "0" : "") + minute, day + "", month + "", year + "");

        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return null;
    }

    /**
     * The parse uses the default locale. A ParseException returns the current time instead of
     * null, while a null date or format throws to the caller.
     */
    public static Date getDateFromString(String date, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace( );
            return Calendar.getInstance( ).getTime( );
        }
    }

    /**
     * Formats with the default locale and time zone. There is no error handling.
     */
    public static String getStringFromDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static Intent getIntentViewFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        context.getContentResolver( ).getType(uri);
        // The authority is the package name plus ".provider", which must match the provider
        // declared in the manifest. The MIME type is always "application/pdf", whatever the file
        // is. The read grant lets the viewer open the content URI.
        intent.setDataAndType(FileProvider.getUriForFile(context,
                context.getApplicationContext( ).getPackageName( ) + ".provider", file), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Creates a dialog with an empty message. Whether it is shown depends on
     * CustomProgressDialog's constructor.
     */
    public static CustomProgressDialog showProgressDialog(Activity activity) {
        return new CustomProgressDialog(activity, "", true, false, null);
    }

    public static CustomProgressDialog showProgressDialog(Activity activity, CustomProgressDialog progressDialog) {
        // A null dialog is replaced by a new one, returned without calling show here. An existing
        // dialog is dismissed if visible, then shown again.
        if (progressDialog == null) {
            return new CustomProgressDialog(activity, "", true, false, null);
        }
        if (progressDialog.isShowing( )) {
            progressDialog.dismiss( );
        }
        progressDialog.show( );

        return progressDialog;
    }

    /**
     * Render the first and last parts as link-colored clickable text
     */
    private static void singleTextView(TextView textView, String start, String middle, String end) {
        // Both clickable ranges are computed from the builder length after each append. For
        // example, "Terms", " and ", "Policy" give spans 0-5 and 10-16, with the middle left
        // plain.
        SpannableStringBuilder spanTxt = new SpannableStringBuilder( );
        spanTxt.append(start);
        // The click handler is empty. The span draws the text in the paint's link color without an
        // underline.
        spanTxt.setSpan(new ClickableSpan( ) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, spanTxt.length( ) - start.length( ), spanTxt.length( ), 0);
        spanTxt.append(middle);
        spanTxt.append(end);
        spanTxt.setSpan(new ClickableSpan( ) {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, spanTxt.length( ) - end.length( ), spanTxt.length( ), 0);
        // LinkMovementMethod is needed for ClickableSpan touches.
        textView.setMovementMethod(LinkMovementMethod.getInstance( ));
        textView.setText(spanTxt, TextView.BufferType.SPANNABLE);
    }

    public static boolean validateTaxCode(String taxCode) {
        Pattern pattern = Pattern.compile("^[0-9]+$");
        boolean result;

        try {
            result = false;
            // Only lengths 10, 13 and 14 can pass. A 10- or 13-character code must be all digits.
            // The checksum always covers the first ten digits, so "0123456789001" is checked on
            // "0123456789".
            if (taxCode.length( ) == 10
                    || taxCode.length( ) == 13
                    || taxCode.length( ) == 14) {
                if (taxCode.length( ) != 10
                        && taxCode.length( ) != 13) {
                    // A 14-character code must not be all digits. It must contain a single "-" or
                    // a single space, with everything else digits, and its first ten characters
                    // must be digits. For example, "0123456789-001" reaches the checksum.
                    if (!pattern.matcher(taxCode).matches( )
                            && (!taxCode.contains(" ")
                            || pattern.matcher(taxCode.replaceAll(" ", "")).matches( ))
                            && (!taxCode.contains("-")
                            || pattern.matcher(taxCode.replaceAll("-", "")).matches( ))
                            && haveOnlySpaceOrMinus(taxCode)) {
                        String code10 = taxCode.substring(0, 10);
                        if (pattern.matcher(code10).matches( )) {
                            result = validatePosition10(code10.toCharArray( ));
                        }
                    }
                } else if (pattern.matcher(taxCode).matches( )) {
                    result = validatePosition10(taxCode.substring(0, 10).toCharArray( ));
                }
            }
        } catch (Exception e) {
            // Any exception, including a null code failing on length(), sets the result to true.
            MISACommon.handleException(e);
            result = true;
        }
        return result;
    }

    private static boolean haveOnlySpaceOrMinus(String taxCode) {
        try {
            // Returns true when there is exactly one "-". Otherwise it returns true when there is
            // exactly one space. A code with neither returns false.
            if (taxCode.contains("-") && taxCode.indexOf("-") == taxCode.lastIndexOf("-")) {
                return true;
            }
            if (taxCode.contains(" ")) {
                int first = taxCode.indexOf(" ");
                int last = taxCode.lastIndexOf(" ");
                return first == last;
            }
            return false;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    private static boolean validatePosition10(char[] array) {
        try {
            // Takes exactly ten digit characters; any non-digit makes parseInt throw and the
            // result false. The first nine digits are weighted 31, 29, 23, 19, 17, 13, 7, 5 and 3.
            // The tenth digit is compared with (10 - sum) modulo 11, taken as a non-negative remainder.
            if (array.length != 10) {
                return false;
            }
            int key = Integer.parseInt(String.valueOf(array[9]));
            int sum = Integer.parseInt(String.valueOf(array[0])) * 31;
            sum += Integer.parseInt(String.valueOf(array[1])) * 29;
            sum += Integer.parseInt(String.valueOf(array[2])) * 23;
            sum += Integer.parseInt(String.valueOf(array[3])) * 19;
            sum += Integer.parseInt(String.valueOf(array[4])) * 17;
            sum += Integer.parseInt(String.valueOf(array[5])) * 13;
            sum += Integer.parseInt(String.valueOf(array[6])) * 7;
            sum += Integer.parseInt(String.valueOf(array[7])) * 5;
            sum += Integer.parseInt(String.valueOf(array[8])) * 3;

            int base = 10;
            // Java's % keeps the sign of the dividend, so 11 is added before the second modulo.
            // For example, digits 0123456789 sum to 366, (10 - 366) % 11 is -4 and becomes 7, so
            // the check digit 9 fails.
            int result = ((base - sum) % 11 + 11) % 11;

            return key == result;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    /**
     * Returns the DownloadManager id, or -1 if building or enqueuing the request throws. The file
     * is saved under the app's own external Downloads directory with the given name.
     */
    @SuppressLint("StringFormatInvalid")
    public static long startDownload(Context context, String url, String fileName, @Nullable String mimeType) {
        long downloadID = -1;
        try {
            String notification = context.getString(R.string.downloading_template, fileName);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));


            // Adds the header pair from ServiceRetrofit.getHeader, so the download is sent with
            // the same header the app's API calls use.
            Pair<String, String> token = ServiceRetrofit.getHeader( );
            request.addRequestHeader(token.first, token.second);

            request.setAllowedOverRoaming(false);
            request.setTitle(context.getString(R.string.app_name));
            request.setVisibleInDownloadsUi(true);
            request.setDescription(notification);
            // setDestinationInExternalFilesDir writes to app-specific external storage, which
            // needs no storage permission.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);

            // Get the download ID
            downloadID = downloadManager.enqueue(request);
            downloadManager.getMimeTypeForDownloadedFile(downloadID);
            // Only ids that were enqueued successfully are recorded.
            downloadIDList.add(downloadID);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return downloadID;
    }

    /**
     * Shared, unsynchronized list of enqueued download ids. No method of this class removes
     * entries.
     */
    public static final List<Long> downloadIDList = new ArrayList<>( );

    @SuppressLint("CheckResult")
    public static void checkLicenseSubScription(ILicenseCallBack iLicenseCallBack) {
        try {
            // subscribeOn runs the request on the io scheduler, and observeOn delivers the result
            // on the main thread. The returned Disposable is not kept, so the request cannot be
            // cancelled from here.
            ServiceRetrofit.newInstance( ).checkLicense( )
                    .observeOn(AndroidSchedulers.mainThread( ))
                    .subscribeOn(Schedulers.io( ))
                    .subscribe(checkLicense -> {

                                // Success needs both isSuccess() and non-null data. Anything else,
                                // including a stream error, calls checkLicenseFailed.
                                if (iLicenseCallBack != null) {
                                    if (!checkLicense.isSuccess( ) || checkLicense.getData( ) == null) {
                                        iLicenseCallBack.checkLicenseFailed( );
                                    } else {
                                        iLicenseCallBack.checkLicenseSuccess(checkLicense.getData( ));
                                    }
                                }
                            }, throwable -> {
                                iLicenseCallBack.checkLicenseFailed( );
                            }

                    );
        } catch (Exception ex) {
            iLicenseCallBack.checkLicenseFailed( );
            MISACommon.handleException(ex);
        }
    }

    /**
     *  ​Convert json to object
     * @param jsonStr json
     * @param target object
     * @param <T> object
     * @return ​Convert json to object
     */
    public static <T> T convertJsonToObject(String jsonStr, Class<T> target) {
        // Uses a default Gson, so dates use Gson's default handling and not createGsonFormatDate's
        // pattern. Null or empty JSON gives null. Malformed JSON throws to the caller.
        Gson gson = new Gson( );
        T result = gson.fromJson(jsonStr, target);
        return result;
    }

    /**
     * ​Convert object to json
     *
     * @param object object
     * @return json
     */
    public static String convertObjectToJson(Object object) {
        // Default Gson serialization. A null object gives the string "null".
        Gson gson = new Gson( );
        return gson.toJson(object);
    }

    /**
     *​ Convert object to json string
     *
     * @param object object
     * @return json string
     */
    public static String convertObjectToJsonString(Object object) {

        // Produces the same output as convertObjectToJson.
        Gson gson = new Gson( );
        return gson.toJson(object);
    }

    /**
     * ​Convert json string to list
     *
     * @param jsonStr json string
     * @param type    type
     * @param <I>     <I>
     * @return <I>
     */
    public static <I> ArrayList<I> convertJsonToList(String jsonStr, Type type) {
        // type should be a full generic list type, such as one from a TypeToken, so that the
        // elements are read as I. The empty list is only a placeholder. Malformed JSON returns
        // null, and so does empty input.
        try {
            ArrayList<I> result = new ArrayList<I>( );
            GsonBuilder gsonBuilder = new GsonBuilder( );
            Gson gson = gsonBuilder.create( );
            result = gson.fromJson(jsonStr, type);
            return result;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return null;
        }
    }

    /**
     * Pattern "MM/dd/yyyy hh:mm:ss a" is month first on a 12-hour clock with an AM/PM marker, so
     * it needs the marker to tell morning from afternoon.
     */
    public static Gson createGsonISODate() {
        return createGsonFormatDate("MM/dd/yyyy hh:mm:ss a");
    }

    /**
     * 24-hour "yyyy-MM-dd HH:mm:ss" pattern with no milliseconds. cloneObj uses it.
     */
    public static Gson createGsonFormatDate() {
        GsonBuilder gsonBuilder = new GsonBuilder( );
        gsonBuilder.setDateFormat("yyyy-MM-dd HH:mm:ss").setDateFormat("yyyy-MM-dd HH:mm:ss");
        return gsonBuilder.create( );
    }

    public static Gson createGsonFormatDate(String pattern) {
        // Tạo đối tượng GsonBuilder
        GsonBuilder gsonBuilder = new GsonBuilder( );
        gsonBuilder.setDateFormat(pattern).setDateFormat(pattern);
        return gsonBuilder.create( );
    }

    public static String stripAcents(String s) {
        if(s == null){
            return null;
        }
        try {
            // NFD splits accented letters into a base letter and combining marks, and the pattern
            // then removes the marks. "Đ" and "đ" have no decomposition, so they are mapped to "D"
            // and "d" by hand. For example, "Đường" becomes "Duong".
            String result = Normalizer.normalize(s, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            result = (pattern.matcher(result).replaceAll(""));
            result = result.replaceAll("\u0110", "D");
            result = result.replaceAll("\u0111", "d");
            return result;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return null;
        }
    }

    /**
     * Sets the refresh spinner to a single color, colorPrimary.
     */
    public static void initColorSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
    }


    /**
     * Fix lỗi swipe refresh khi sử dụng trong trường hợp có 1 NestScrollView
     * hoặc 1 RecyclerView
     */
    public static NestedScrollViewSwipeToRefresh fixSwipeToRefresh(NestedScrollView mScrollBerandCategory, SwipeRefreshLayout swipeRefreshLayout) {
        // setOnScrollChangeListener replaces any listener already on the scroll view. The helper
        // is returned so the caller can keep a reference.
        NestedScrollViewSwipeToRefresh nestedScrollViewSwipeToRefresh = new NestedScrollViewSwipeToRefresh(swipeRefreshLayout);
        mScrollBerandCategory.setOnScrollChangeListener(nestedScrollViewSwipeToRefresh);
        return nestedScrollViewSwipeToRefresh;
    }

    /**
     * Unlike the NestedScrollView overload, addOnScrollListener adds the helper alongside any
     * existing listeners.
     */
    public static RecyclerViewSwipeToRefresh fixSwipeToRefresh(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        RecyclerViewSwipeToRefresh nestedScrollViewSwipeToRefresh = new RecyclerViewSwipeToRefresh(swipeRefreshLayout);
        recyclerView.addOnScrollListener(nestedScrollViewSwipeToRefresh);
        return nestedScrollViewSwipeToRefresh;
    }

    /**
     * Only "1" is true. "true", "0", null and everything else give false.
     */
    public static boolean getBooleanFromString(String value) {
        try {
            return "1".equalsIgnoreCase(value);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            return false;
        }
    }

    /**
     * set background color
     *
     * @param drawable drawable
     * @param colorRes colorRes
     */
    public static void setDrawableColor(Drawable drawable, int colorRes) {
        // colorRes goes straight to setColor, so it must be a resolved color int and not a
        // resource id. Drawables that are not GradientDrawables are left unchanged.
        try {
            if (drawable instanceof GradientDrawable) {
                GradientDrawable shapeDrawable = (GradientDrawable) drawable;
                shapeDrawable.setColor(colorRes);
            }
        } catch (Exception e) {
            e.printStackTrace( );
        }
    }

    /**
     * check show notify error
     *
     * @param activity activity
     */
    public static void checkShowNotifyError(FragmentActivity activity) {
        // Passes the activity, a fixed identifier and false to the error-notification library.
        SystemErrorNotification.Companion.checkSystemErrorNotification(activity, "MN-TCMDTG9", false);
    }

    public static void setEnvironment(String mEnvironment) {
        try {
            if (mEnvironment == null || mEnvironment.isEmpty( )) {
                mEnvironment = "https://app.service.example".replace("https://", "");
            }
            MisaService.setUpEnvironment(mEnvironment);
            ExtraCache.getInstance( ).setEnvironment(mEnvironment);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Color.parseColor throws on a malformed hex string. Here that is only printed, and the
     * drawable keeps its color.
     */
    public static void setDrawableColor(Drawable drawable, String colorHex) {
        try {
            if (drawable instanceof GradientDrawable) {
                GradientDrawable shapeDrawable = (GradientDrawable) drawable;
                shapeDrawable.setColor(Color.parseColor(colorHex));
            }
        } catch (Exception e) {
            e.printStackTrace( );
        }
    }

    /**
     * Divides by 1048576 and keeps two decimals. The ENGLISH locale keeps "." as the decimal
     * point, so 1572864 bytes gives "1.50Mb".
     */
    private static String getBytesToMBString(long bytes) {
        return String.format(Locale.ENGLISH, "%.2fMb", bytes / (1024.00 * 1024.00));
    }

    /**
     * Joins two sizes, for example "1.50Mb/3.00Mb".
     */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return getBytesToMBString(currentBytes) + "/" + getBytesToMBString(totalBytes);
    }

    /**
     * Returns the shared public Downloads directory, which is not the app-specific directory that
     * startDownload writes to.
     */
    public static String getRootDirPath(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath( );
    }

    /**
     * Builds a content URI string with the fixed path segment "/cte" under the given authority.
     */
    public static String buildUriSharedProvider(String authority) {
        return "content://" + authority + "/cte";
    }

    /**
     * Legacy mode separates block-level elements with blank lines.
     */
    public static Spanned getTextHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Hàm parse mmaf m
     *
     * @param color mã
     * @return mã màu
     * @throws Exception e
     */
    @ColorInt
    public static int parseColor(String color) throws Exception {
        // Accepts "#" hex forms handled by Color.parseColor, or "rgba(r, g, b, a)" with 0-255
        // channels and alpha from 0 to 1. Anything else, or values out of range, ends in the
        // "Fail" exception.
        if (isNullOrEmpty(color)) {
            throw new Exception("MISACommon::parseColor NullOrEmpty");
        }

        try {
            if (color.startsWith("#")) {
                return Color.parseColor(color);
            } else if (color.startsWith("rgba")) {
                // The substring drops the five characters of "rgba(" and the closing ")". For
                // example, "rgba(255, 0, 0, 0.5)" gives alpha (int)(127.5), which is 127, so the
                // result is red at about half opacity.
                String[] arr = color.substring(5, color.length( ) - 1).split(",");
                if (arr.length == 4) {
                    int red = Integer.parseInt(arr[0].trim( ));
                    int green = Integer.parseInt(arr[1].trim( ));
                    int blue = Integer.parseInt(arr[2].trim( ));
                    float alpha = Float.parseFloat(arr[3].trim( ));
                    if (0 <= red && red <= 255 &&
                            0 <= green && green <= 255 &&
                            0 <= blue && blue <= 255 &&
                            0f <= alpha && alpha <= 1f) {
                        return Color.argb((int) (alpha * 255), red, green, blue);
                    }
                }
            }
        } catch (Exception e) {
            throw e;
        }
        throw new Exception("MISACommon::parseColor Fail");
    }

    /**
     * Wraps the context as it is. No locale or configuration change is applied here.
     */
    public static Context setLocale(Context context) {
        return new ContextWrapper(context);
    }

    /**
     * Null or empty input is stored as "VN". getLanguage then returns that instead of its own
     * "vi-VN" default.
     */
    public static void setLanguage(String lang) {
        if (lang == null || lang.length( ) == 0) {
            lang = "VN";
        }
        Language = lang;
    }
}
