/*
 * Signs in as the seeded user who belongs to three companies, builds TernantCompanyActivity from
 * the intent the login screen starts, and picks a company. Choosing a company moves the check
 * mark, calls login with the tenant, and then runs the licence check. The seeded licence check
 * shows the alert and stores the company's code. A company without recruitment rights is refused
 * with a toast instead. The row and choose helpers read and tap the RecyclerView's bound rows.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.ExtraCache;
import vn.com.cyretro.amisrecuitment.common.MISACache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivityTest.openLogin;
import static vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivityTest.signIn;

/** A user of several companies signs in, picks one and continues (Account/loginwithtenant, then the licence check). */
@RunWith(RobolectricTestRunner.class)
public class TernantCompanyActivityTest {
    private String host;

    @Before
    public void setUp() {
        host = TestServer.start();
        MISACache.getInstance().clearAll();
        ExtraCache.getInstance().putBoolean("KEY_SELECT_ENVIRONMENT", false);
    }

    /** Login as the three-company user, then the company list it opens. */
    private TernantCompanyActivity openCompanies() {
        LoginActivity login = openLogin();
        signIn(login, host, "binh.tran@example.com", "Binh@123456");
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so the
        // assignment inside the condition keeps the intent for the assertion and the build that
        // follow.
        TestServer.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(TernantCompanyActivity.class.getName(), next[0].getComponent().getClassName());
        TernantCompanyActivity companies = Robolectric.buildActivity(TernantCompanyActivity.class, next[0]).setup().visible().get();
        // Idling lets the RecyclerView bind its rows before helpers look them up.
        shadowOf(Looper.getMainLooper()).idle();
        return companies;
    }

    private static RecyclerView.ViewHolder row(TernantCompanyActivity companies, int position) {
        // Returns null for a position that has not been laid out, so callers assume the rows are
        // already on screen.
        return ((RecyclerView) companies.findViewById(R.id.rcvData)).findViewHolderForAdapterPosition(position);
    }

    private static void choose(TernantCompanyActivity companies, int position) {
        // Tapping the row selects it. The idle lets the check marks update before Continue sends
        // the selected company.
        row(companies, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        companies.findViewById(R.id.btnContinue).performClick();
    }

    @Test
    public void pickedCompanySignsInAndMeetsLicenceAlert() {
        TernantCompanyActivity companies = openCompanies();
        assertEquals(3, ((RecyclerView) companies.findViewById(R.id.rcvData)).getAdapter().getItemCount());
        assertEquals("Công ty TNHH Sao Mai", ((TextView) row(companies, 1).itemView.findViewById(R.id.tvCompanyName)).getText().toString());
        // The first company is checked before any choice is made.
        assertTrue(row(companies, 0).itemView.findViewById(R.id.ivCheck).isShown());
        choose(companies, 1);
        assertTrue(row(companies, 1).itemView.findViewById(R.id.ivCheck).isShown());
        // The row that loses the check hides its mark as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, row(companies, 0).itemView.findViewById(R.id.ivCheck).getVisibility());
        TestServer.await(() -> companies.getSupportFragmentManager().findFragmentByTag("DialogMessageAlertLicense") != null);
        assertEquals("SAOMAI", MISACache.getInstance().getString("COMPANY_CODE"));
        assertNull(shadowOf(companies).getNextStartedActivity());
    }

    @Test
    public void companyWithoutRecruitmentIsRefused() {
        TernantCompanyActivity companies = openCompanies();
        // The third seeded company has no access to recruitment, so the server refuses it with
        // company_no_permission_access and no alert or activity follows.
        choose(companies, 2);
        String message = companies.getString(R.string.company_no_permission_access);
        TestServer.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(companies.getSupportFragmentManager().findFragmentByTag("DialogMessageAlertLicense"));
        assertNull(shadowOf(companies).getNextStartedActivity());
    }
}
