/*
 * Drives LoginActivity through Robolectric against TestServer. It covers ID and password sign-in
 * ending at the licence alert, validation toasts, show and hide password, the other-server host
 * field, the licence alert's button, the language switch, forgot password, the site link, and the
 * SSO return through SplashActivity. The static helpers openLogin, signIn, type, click and
 * licenceAlert are reused by the tenant and two-factor tests. setUp starts the server, clears
 * MISACache and sets KEY_SELECT_ENVIRONMENT to false in ExtraCache before each test.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISALanguageCache;
import vn.com.cyretro.amisrecuitment.customview.dialog.CustomProgressDialog;
import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.amisrecuitment.service.MisaService;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in with ID and password on the login screen, opened from the intro, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The seeded account that belongs to a single company, so a correct sign-in goes straight on
     * to the licence check.
     */
    static final String AN = "an.nguyen@example.com", AN_PASSWORD = "An@123456";
    /**
     * The address returned by TestServer.start; it is typed into the domain field to point sign-in
     * at the test server.
     */
    private String host;

    @Before
    public void setUp() {
        host = TestServer.start();
        MISACache.getInstance().clearAll();
        ExtraCache.getInstance().putBoolean("KEY_SELECT_ENVIRONMENT", false);
    }

    /** Intro -> Login, as the user taps Login on the intro. */
    public static LoginActivity openLogin() {
        // This must run before the intro is built. ButterKnife's debouncer turns clicks off after
        // one click until a main-looper post turns them back on, and that post may never have run
        // if an earlier test ended first.
        clicksOn();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.btnLogin).performClick();
        // Robolectric records started activities instead of launching them, so the Intent is
        // captured and the next activity is built from it.
        Intent next = shadowOf(intro).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
    }

    /** ButterKnife takes clicks again after a post on the main looper: a test that ended before it ran leaves them off. */
    static void clicksOn() {
        try {
            // Uses reflection to reach the static enabled flag. If the class or field is renamed,
            // the failure becomes an IllegalStateException, so the problem surfaces immediately
            // instead of as later clicks being silently ignored.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver passed is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    public static void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
        // Running the posted main-looper tasks makes the click's effects visible before the next
        // step checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the other-server panel (unless open), types host, ID and password and taps Login. */
    public static void signIn(LoginActivity login, String host, String id, String password) {
        // isShown is false while the panel or any ancestor is hidden. The toggle is tapped only in
        // that case, so repeated signIn calls on the same screen leave the panel open.
        if (!login.findViewById(R.id.lnDomain).isShown()) click(login, R.id.tvSelectAnotherDomain);
        type(login, R.id.edtDomain, host);
        type(login, R.id.edtID, id);
        type(login, R.id.edtPassword, password);
        click(login, R.id.btnLogin);
    }

    public static DialogFragment licenceAlert(LoginActivity login) {
        // Found by fragment tag. It is null before the alert is shown and again after it is
        // dismissed.
        return (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("DialogMessageAlertLicense");
    }

    @Test
    public void singleCompanyUserSignsInAndMeetsLicenceAlert() {
        LoginActivity login = openLogin();
        signIn(login, host, AN, AN_PASSWORD);
        // The request completes asynchronously, so the test polls for the alert, then idles so
        // that the dialog's views exist before they are read.
        TestServer.await(() -> licenceAlert(login) != null);
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = licenceAlert(login).getDialog().findViewById(R.id.tvTitle);
        assertEquals("Không có quyền sử dụng ứng dụng", title.getText().toString());
        // The body is expected to name the seeded company the user belongs to.
        assertTrue(((TextView) licenceAlert(login).getDialog().findViewById(R.id.tvBody)).getText().toString()
                .contains("Công ty Cổ phần Ánh Dương"));
        // the user stays out: nothing else was started
        assertNull(shadowOf(login).getNextStartedActivity());
        // the ID is filled in next time
        assertEquals(AN, ((EditText) openLogin().findViewById(R.id.edtID)).getText().toString());
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowTheirMessages() {
        LoginActivity login = openLogin();
        // Empty ID and then empty password are both rejected locally with their toasts. Only the
        // wrong password reaches the server, and its subcode_misa_id_string toast arrives
        // asynchronously, hence the await.
        signIn(login, host, "", "x");
        assertEquals(login.getString(R.string.validate_misa_id), ShadowToast.getTextOfLatestToast());
        signIn(login, host, AN, "");
        assertEquals(login.getString(R.string.validate_password), ShadowToast.getTextOfLatestToast());
        signIn(login, host, AN, "wrong");
        String message = login.getString(R.string.subcode_misa_id_string);
        TestServer.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(licenceAlert(login));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void showHidePasswordAndClearId() {
        LoginActivity login = openLogin();
        EditText password = login.findViewById(R.id.edtPassword);
        type(login, R.id.edtPassword, "secret");
        assertTrue(login.findViewById(R.id.lnHidePassword).isShown());
        // The first tap reveals the text by switching to HideReturnsTransformationMethod. The
        // second tap restores PasswordTransformationMethod.
        click(login, R.id.lnHidePassword);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        click(login, R.id.lnHidePassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        type(login, R.id.edtID, AN);
        // lnClearText empties the ID field.
        click(login, R.id.lnClearText);
        assertEquals("", ((EditText) login.findViewById(R.id.edtID)).getText().toString());
    }

    @Test
    public void otherServerRefusesEmptyHostAndComesBackWithTheSavedOne() {
        LoginActivity login = openLogin();
        signIn(login, " https:// ", AN, AN_PASSWORD);
        assertEquals(login.getString(R.string.validate_domain), ShadowToast.getTextOfLatestToast());
        assertFalse(ExtraCache.getInstance().getBoolean("KEY_SELECT_ENVIRONMENT"));
        signIn(login, "https://" + host, AN, AN_PASSWORD);
        TestServer.await(() -> licenceAlert(login) != null);
        assertEquals(host, ExtraCache.getInstance().getEnvironment());
        // A fresh login screen opens with the domain panel already shown, its toggle link hidden,
        // and the saved host filled in.
        LoginActivity again = openLogin();
        assertTrue(again.findViewById(R.id.lnDomain).isShown());
        assertFalse(again.findViewById(R.id.tvSelectAnotherDomain).isShown());
        assertEquals(host, ((EditText) again.findViewById(R.id.edtDomain)).getText().toString());
    }

    @Test
    public void licenceAlertButtonDoesWhatTheLicenceSays() {
        LoginActivity login = openLogin();
        signIn(login, host, AN, AN_PASSWORD);
        TestServer.await(() -> licenceAlert(login) != null);
        // After a successful sign-in the encrypted COOKIE is non-empty. Closing the alert from its
        // button clears it to "", so a blocked user keeps no session.
        assertFalse(MISACache.getInstance().getStringDecrypt("COOKIE").isEmpty());
        // the stand-in's alert has no link: its button only closes it, and the session is dropped
        licenceAlert(login).getDialog().findViewById(R.id.tvButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(licenceAlert(login));
        assertEquals("", MISACache.getInstance().getStringDecrypt("COOKIE"));
        assertNull(shadowOf(login).getNextStartedActivity());

        // a licence with a link opens it; a type that does not block lets the user in
        LicenseEntity renew = new LicenseEntity();
        renew.setType(LicenseEntity.OFFICIAL_SUBSCRIPTION_SHELF_LIFE_8);
        renew.setTitle("Hết hạn");
        renew.setBody("Gia hạn");
        renew.setTextButton("Gia hạn ngay");
        renew.setLinkButton("https://shop.example/renew");
        login.checkLicenseSuccess(renew);
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = licenceAlert(login).getDialog().findViewById(R.id.tvButton);
        assertEquals("Gia hạn ngay", button.getText().toString());
        button.performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/renew", browser.getDataString());
        renew.setType(LicenseEntity.STILL_HAVE_A_TRIAL_PERIOD);
        login.checkLicenseSuccess(renew);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageForgotPasswordAndWebSiteLink() {
        // Starting from "vi" makes the popup's second row the other language. Choosing it stores
        // "en", finishes the screen and starts a new LoginActivity, and the activity's resources
        // then return English text.
        MISALanguageCache.getInstance().putString("CACHE_LANGUAGE", "vi");
        LoginActivity login = openLogin();
        click(login, R.id.lnSelectLanguage);
        PopupWindow popup = shadowOf(login.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.rvPopupList);
        // The popup's list needs the same measure and layout as the intro test before its rows
        // exist; 2 rows are expected.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 600, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("en", MISALanguageCache.getInstance().getString("CACHE_LANGUAGE"));
        assertTrue(login.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Please enter your account", login.getString(R.string.validate_misa_id));

        // forgot password needs the ID, then opens the browser with it
        click(login, R.id.tvForgotPassword);
        assertEquals(login.getString(R.string.validate_misa_id), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.edtID, "an nguyen");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        click(login, R.id.tvForgotPassword);
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, forgot.getAction());
        assertTrue(forgot.getDataString().endsWith("&username=an%20nguyen"));

        // Tapping the title opens the MisaService.Service address.
        click(login, R.id.tvTitle);
        assertEquals(MisaService.Service, shadowOf(login).getNextStartedActivity().getDataString());
    }

    /** Login screen -> Google: the browser opens; the portal's return link ?code= goes through Splash. */
    private LoginActivity ssoReturn(String code) {
        // Tapping the Google button should open a browser URL with provider=google and store
        // CACHE_CODE_VERIFIER beforehand, because the code that comes back later is exchanged
        // together with that verifier.
        LoginActivity login = openLogin();
        click(login, R.id.tvSelectAnotherDomain);
        type(login, R.id.edtDomain, host);
        login.findViewById(R.id.ivLoginWithGoogle).performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("google", browser.getData().getQueryParameter("provider"));
        assertFalse(MISACache.getInstance().getString("CACHE_CODE_VERIFIER").isEmpty());
        return backFromPortal(login, code);
    }

    /** The portal's return link ?code= opened through Splash, which hands it to a new login screen. */
    private static LoginActivity backFromPortal(LoginActivity login, String code) {
        // The class is set explicitly so that Robolectric builds SplashActivity from the deep
        // link. Idling 600 ms lets whatever Splash posts in that window run before its started
        // intent is read.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("recruitment://sso?code=" + code))
                .setClass(login, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
    }

    @Test
    public void ssoCodeFromTheDeepLinkSignsIn() {
        // The server accepts this code, so sign-in reaches the licence alert and marks the session
        // as SSO in CACHE_IS_LOGIN_SSO.
        LoginActivity back = ssoReturn("sso-an");
        TestServer.await(() -> licenceAlert(back) != null);
        assertTrue(MISACache.getInstance().getBoolean("CACHE_IS_LOGIN_SSO", false));
    }

    @Test
    public void ssoUnknownCodeIsRefused() {
        // The server rejects this code, which yields the subcode_token_invalide toast and no
        // alert.
        LoginActivity back = ssoReturn("expired");
        String message = back.getString(R.string.subcode_token_invalide);
        TestServer.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(licenceAlert(back));
    }

    @Test
    public void ssoCodeWithNoVerifierCachedEndsTheWaitWithAnError() {
        // Skipping the Google tap leaves no verifier cached after setUp cleared MISACache. The
        // error toast is therefore already present without any await, and the loop checks that no
        // CustomProgressDialog is left showing.
        LoginActivity back = backFromPortal(openLogin(), "sso-an");
        assertEquals(back.getString(R.string.ApplicationError), ShadowToast.getTextOfLatestToast());
        for (Dialog loading : ShadowDialog.getShownDialogs()) assertFalse(loading instanceof CustomProgressDialog && loading.isShowing());
    }
}
