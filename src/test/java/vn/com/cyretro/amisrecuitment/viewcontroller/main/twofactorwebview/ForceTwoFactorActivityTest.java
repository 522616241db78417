/*
 * Drives the forced two-factor path under Robolectric. setUp signs in through the login screen
 * against the test server and expects the login to start ForceTwoFactorActivity. It builds that
 * activity from the started intent and checks that its WebView loaded the LINK_URL extra, which
 * must point at the server's host. Tests then feed navigations to the page's WebViewClient through
 * pageGoesTo, and returnToLogin hands the finished page's result back to the same login activity.
 * The fields tie these steps together, so calls must go in the order setUp, pageGoesTo,
 * returnToLogin.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.twofactorwebview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivityTest.licenceAlert;
import static vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivityTest.openLogin;
import static vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivityTest.signIn;

/** A user who must set up two-factor (SubCode 18) does it in the web page, then signs in again by token. */
@RunWith(RobolectricTestRunner.class)
public class ForceTwoFactorActivityTest {
    /**
     * The login activity that started the page; returnToLogin delivers the page's result to it,
     * and tests read its fields afterwards.
     */
    private LoginActivity login;
    /**
     * The intent the login started; it is used both to build the page and as the request intent
     * when the result is handed back.
     */
    private Intent opened;
    private ForceTwoFactorActivity page;
    private WebView webView;

    @Before
    public void setUp() {
        // The host this returns is used for the sign-in and again to check the LINK_URL prefix.
        String host = TestServer.start();
        // Clearing the cache first keeps a session stored by an earlier test from changing which
        // screen the sign-in reaches.
        MISACache.getInstance().clearAll();
        ExtraCache.getInstance().putBoolean("KEY_SELECT_ENVIRONMENT", false);
        login = openLogin();
        signIn(login, host, "dung.pham@example.com", "Dung@123456");
        // The sign-in answer arrives asynchronously, so await polls until the login has started an
        // activity, capturing it in opened as a side effect of the condition.
        TestServer.await(() -> (opened = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(ForceTwoFactorActivity.class.getName(), opened.getComponent().getClassName());
        // setup() runs create, start and resume, so the page's first load has been issued before
        // the URL is checked.
        page = Robolectric.buildActivity(ForceTwoFactorActivity.class, opened).setup().get();
        webView = page.findViewById(R.id.webView);
        // The shadow records the last URL passed to the WebView, so equality shows the page loaded
        // exactly the extra it was given.
        assertEquals(opened.getStringExtra("LINK_URL"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(opened.getStringExtra("LINK_URL").startsWith("https://" + host + "/"));
    }

    /** The page moves to url: true when the screen takes it over. */
    private boolean pageGoesTo(String url) {
        // Describes a tapped main-frame GET, not a redirect, to the given URL; its headers are
        // null.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // As in WebViewClient, true means the client handled the URL itself and the WebView will
        // not load it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
    }

    private void returnToLogin() {
        ShadowActivity shadow = shadowOf(page);
        // The page must already have finished with RESULT_OK, or this helper fails before anything
        // reaches the login.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The login and the page are separate activity controllers, so nothing delivers the result
        // between them; this hands the code and intent to the login as the answer to the request
        // that started opened.
        shadowOf(login).receiveResult(opened, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void theLoginShowsNoErrorAndNoLoadingBehindThePage() {
        // Idling runs the work already posted to the main looper, so any toast or progress dialog
        // the login would show has appeared before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // A progress dialog may exist, but it must not still be showing behind the page.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(dialog instanceof CustomProgressDialog && dialog.isShowing());
    }

    @Test
    public void setUpDoneSignsInAgainByToken() {
        // A later step of the setup stays inside the WebView (false), so the page keeps running.
        assertFalse(pageGoesTo("https://id.example/account/twofactor/step2"));
        // The login URL with type=1 is taken over and finishes the page; the login then signs in
        // again by token.
        assertTrue(pageGoesTo("https://id.example/login?returnUrl=%2F&type=1"));
        returnToLogin();
        // The licence alert shows the relogin reached the licence check, and the non-empty
        // decrypted cookie shows a session was stored.
        TestServer.await(() -> licenceAlert(login) != null);
        assertFalse(MISACache.getInstance().getStringDecrypt("COOKIE").isEmpty());
    }

    @Test
    public void storeLinksLeaveAndLogoutClearsThePassword() {
        // A store link is taken over and opened outside the app as ACTION_VIEW, while the page
        // itself stays open.
        assertTrue(pageGoesTo("https://play.google.com/store/apps/details?id=authenticator"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(page.isFinishing());
        // With type=2 the page also finishes, but the login comes back with the ID kept and the
        // password field emptied.
        assertTrue(pageGoesTo("https://id.example/login?returnUrl=%2F&type=2"));
        returnToLogin();
        assertEquals("", ((EditText) login.findViewById(R.id.edtPassword)).getText().toString());
        assertEquals("dung.pham@example.com", ((EditText) login.findViewById(R.id.edtID)).getText().toString());
    }
}
