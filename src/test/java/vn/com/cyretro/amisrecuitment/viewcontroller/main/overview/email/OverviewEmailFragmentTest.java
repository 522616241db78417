/*
 * A Robolectric test of the user's recent mails screen, opened from the Overview's email row.
 * openMails taps the row, opens the started screen and waits for rows. mail finds a row by part of
 * its description, and menu taps that row's more button, then an action in the newest popup. Reply
 * and forward are checked through the compose intent's mode and mail JSON. Delete is checked by
 * opening the screen again from the same main activity.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.email;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.RequestEvaluationFragmentTest;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.typingemail.TypingEmailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's recent e-mails, opened from the Overview: reply and forward open the compose screen, delete removes one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OverviewEmailFragmentTest {

    /**
     * Reused after the delete, so the second check reads a newly opened screen whose rows were
     * loaded again, not the old list.
     */
    private static Activity openMails(MainActivity main) {
        main.findViewById(R.id.rlEmail).performClick();
        // The looper is idled only after the screen is opened, and the wait then needs at least
        // one row.
        Activity screen = AppFlow.open(shadowOf(main).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TestServer.await(() -> RequestEvaluationFragmentTest.list(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Returns the row of the first description that contains the subject, or null when no row
     * does; the full description is then passed to row for an exact match.
     */
    private static View mail(Activity screen, String subject) {
        RecyclerView list = RequestEvaluationFragmentTest.list(screen);
        for (String desc : AppFlow.texts(list, R.id.tvDesc)) {
            if (desc.contains(subject)) return AppFlow.row(list, R.id.tvDesc, desc);
        }
        return null;
    }

    private static void menu(Activity screen, String subject, int action) {
        mail(screen, subject).findViewById(R.id.ivMore).performClick();
        // Uses the latest popup window on the application, so the more button must have just
        // opened the menu; an unknown subject fails earlier with a NullPointerException.
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(action).performClick();
    }

    @Test
    public void myMailsReplyForwardAndDelete() {
        MainActivity main = AppFlow.startMain();
        Activity screen = openMails(main);
        List<String> subjects = AppFlow.texts(RequestEvaluationFragmentTest.list(screen), R.id.tvDesc);
        // sent and received by the user; another user's mail is not there
        assertTrue(subjects.toString(), mail(screen, "Thư mời phỏng vấn") != null && mail(screen, "Xác nhận lịch phỏng vấn") != null);
        assertEquals(null, mail(screen, "Thư mời nhận việc"));
        AppFlow.png(screen.getWindow(), "my-mails");

        menu(screen, "Xác nhận lịch phỏng vấn", R.id.tvReply);
        Intent reply = shadowOf(screen).getNextStartedActivity();
        assertEquals(TypingEmailActivity.class.getName(), reply.getComponent().getClassName());
        // Reply is mode 1 and carries mail 6302 as JSON in PASS_EMAIL; forward below is mode 2
        // with mail 6301.
        assertEquals(1, reply.getIntExtra("PASS_EMAIL_MODE", 0));
        assertTrue(reply.getStringExtra("PASS_EMAIL").contains("\"EmailID\":6302"));

        menu(screen, "Thư mời phỏng vấn", R.id.tvForward);
        Intent forward = shadowOf(screen).getNextStartedActivity();
        assertEquals(2, forward.getIntExtra("PASS_EMAIL_MODE", 0));
        assertTrue(forward.getStringExtra("PASS_EMAIL").contains("\"EmailID\":6301"));

        // deleted on the server: gone when the mails are opened again
        menu(screen, "Kết quả vòng hồ sơ", R.id.tvDelete);
        AppFlow.pass(1000);
        Activity again = openMails(main);
        // The deleted mail must be gone from the reopened list while the other mail still shows.
        assertEquals(null, mail(again, "Kết quả vòng hồ sơ"));
        assertFalse(mail(again, "Thư mời phỏng vấn") == null);
    }
}
