/*
 * Tests the two-factor code screen reached by signing in as the seeded two-factor user. setUp
 * performs that sign-in through the login screen and keeps the unbuilt intent for
 * TwoFactorAuthActivity. Each test builds the activity from that intent, or from a copy with extra
 * values, then waits for the title to show the account. The tests cover a wrong code followed by
 * the right one, switching delivery to the phone, and the path from the user page, which ends at
 * the licence alert with RESULT_CANCELED.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login.twoverification;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivityTest.openLogin;
import static vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivityTest.signIn;

/** Two-factor sign-in: the login of a two-factor user opens the code screen (Account/loginwithotp*, resendotp). */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorAuthActivityTest {
    /**
     * Kept unbuilt so that a test can copy it and add extras before the activity is created.
     */
    private Intent opened;
    private TwoFactorAuthActivity twoFactor;

    @Before
    public void setUp() {
        String host = TestServer.start();
        MISACache.getInstance().clearAll();
        ExtraCache.getInstance().putBoolean("KEY_SELECT_ENVIRONMENT", false);
        LoginActivity login = openLogin();
        signIn(login, host, "chi.le@example.com", "Chi@123456");
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(TwoFactorAuthActivity.class.getName(), next[0].getComponent().getClassName());
        opened = next[0];
    }

    private void open(Intent intent) {
        twoFactor = Robolectric.buildActivity(TwoFactorAuthActivity.class, intent).setup().visible().get();
        // The title is filled in only after a server reply, so building the activity is followed
        // by polling until the account appears in it.
        TestServer.await(() -> title().contains("chi.le@example.com"));
    }

    private String title() {
        return ((TextView) twoFactor.findViewById(R.id.tvTitle)).getText().toString();
    }

    private void enter(String code) {
        ((EditText) twoFactor.findViewById(R.id.edtVerificationCode)).setText(code);
        twoFactor.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void codeByEmailWrongThenRight() {
        open(opened);
        ((EditText) twoFactor.findViewById(R.id.edtVerificationCode)).setText("12345");
        assertFalse(twoFactor.findViewById(R.id.btnLogin).isEnabled());
        // The server rejects this code, and the rejection appears in tvError as error_111. The
        // next code is accepted, which starts MainActivity and stores a session cookie.
        enter("111111");
        TextView error = twoFactor.findViewById(R.id.tvError);
        TestServer.await(error::isShown);
        assertEquals(twoFactor.getString(R.string.error_111), error.getText().toString());
        enter("246810");
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(twoFactor).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(MISACache.getInstance().getStringDecrypt("COOKIE").isEmpty());
    }

    @Test
    public void codeAnotherWayIsResentAndAccepted() {
        open(opened);
        // Another way opens a dialog fragment; the loop keeps the last DialogFragment found among
        // the activity's fragments.
        twoFactor.findViewById(R.id.tvAnotherWay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ways = null;
        for (Fragment f : twoFactor.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ways = (DialogFragment) f;
        }
        assertEquals("0901000003", ((TextView) ways.getDialog().findViewById(R.id.tvPhone)).getText().toString());
        // Picking the phone row resends the code to the phone. The title then names the seeded
        // phone number and any earlier error is hidden.
        ways.getDialog().findViewById(R.id.lnPhone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(title().contains("0901000003"));
        assertFalse(twoFactor.findViewById(R.id.tvError).isShown());
        enter("246810");
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(twoFactor).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void companyChosenOnTheUserPageMeetsLicenceAlertAfterTheCode() {
        // as the user page's company list opens it: not from the login screen, with the company picked
        open(new Intent(opened).putExtra(TwoFactorAuthActivity.IS_FROM_LOGIN_SCREEN, false)
                .putExtra(TwoFactorAuthActivity.ITEM_TENANT_COMPANY, "{\"TenantID\":\"3f1c2a10-0000-4000-8000-000000000002\","
                        + "\"TenantCode\":\"SAOMAI\",\"TenantName\":\"Công ty TNHH Sao Mai\"}"));
        enter("246810");
        TestServer.await(() -> twoFactor.getSupportFragmentManager().findFragmentByTag("DialogMessageAlertLicense") != null);
        assertTrue(twoFactor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(twoFactor).getResultCode());
        assertNull(shadowOf(twoFactor).getNextStartedActivity());
    }
}
