/*
 * Calls LoginModel.login and MISACommon.checkLicenseSubScription directly against TestServer,
 * without any screen. The login helper turns the callback into a returned value, either "ok" or
 * the reported error message. setUp starts the server and sets the encrypted COOKIE to null. The
 * tests then expect the cookie to be non-empty after a good sign-in and "" after a wrong password.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.LicenseEntity;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.event.ILicenseCallBack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The app's own sign-in and licence calls against the stand-in server (seed: stubs/backend/seed.json). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        MISACache.getInstance().putStringEncrypt("COOKIE", null);
    }

    /** Signs in and returns "ok" or the error message LoginModel reports. */
    private String login(String user, String password) {
        // A one-element array lets the anonymous callback write the result. Polling until it is
        // non-null turns the asynchronous callback into a return value; the isMultiTenants flag is
        // not used here.
        String[] result = new String[1];
        LoginModel.login(context, new ObjectLogin(user, password), new LoginModel.ILoginCallback() {
            @Override
            public void loginError(String message) {
                result[0] = message;
            }

            @Override
            public void loginSuccess(boolean isMultiTenants, LoginResponse loginResponse) {
                result[0] = "ok";
            }
        });
        TestServer.await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void seededUserSignsInAndGetsSession() {
        assertEquals("ok", login("an.nguyen@example.com", "An@123456"));
        assertFalse(MISACache.getInstance().getStringDecrypt("COOKIE").isEmpty());
    }

    @Test
    public void wrongPasswordIsBadIdOrPassword() {
        // A wrong password reports subcode_misa_id_string and leaves no session cookie behind.
        assertEquals(context.getString(R.string.subcode_misa_id_string), login("an.nguyen@example.com", "wrong"));
        assertEquals("", MISACache.getInstance().getStringDecrypt("COOKIE"));
    }

    @Test
    public void licenceCheckBlocks() {
        // The licence check relies on the session from this sign-in, so the sign-in has to come
        // first.
        assertEquals("ok", login("an.nguyen@example.com", "An@123456"));
        LicenseEntity[] licence = new LicenseEntity[1];
        // On failure an empty LicenseEntity is stored, which still ends the wait; the type
        // assertion that follows then fails instead of the test hanging.
        MISACommon.checkLicenseSubScription(new ILicenseCallBack() {
            @Override
            public void checkLicenseSuccess(LicenseEntity licenseEntity) {
                licence[0] = licenseEntity;
            }

            @Override
            public void checkLicenseFailed() {
                licence[0] = new LicenseEntity();
            }
        });
        TestServer.await(() -> licence[0] != null);
        assertEquals(LicenseEntity.NO_RIGHT_TO_ACCESS_THE_APP, licence[0].getType());
        assertNotNull(licence[0].getTitle());
        assertNotNull(licence[0].getBody());
    }
}
