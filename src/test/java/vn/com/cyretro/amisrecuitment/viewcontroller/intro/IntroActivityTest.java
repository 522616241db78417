/*
 * Checks that IntroActivity suggests accounts it reads from a sibling app's content provider. When
 * no provider is registered, no LoginAccountOptionDialog appears. When SiblingProvider is
 * registered, the dialog lists its rows with case-insensitive duplicate e-mails merged into one
 * entry. Picking a row and tapping Continue starts LoginActivity with that row's e-mail in the ID
 * field. The suggestion helper finds the dialog among the activity's fragments. setUp clears
 * MISACache so that no cached state carries from one test to the next.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.intro;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The account suggestion on the intro, read from a sibling app's shared provider. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /** A sibling app's provider: one row per signed-in account, LoginAccount = Base64 of the user's JSON. */
    public static class SiblingProvider extends ContentProvider {
        /**
         * Ignores the URI, projection, selection and sort, and returns the same three rows on
         * every call. Each row holds a user's JSON, encoded as UTF-8 and then Base64 with NO_WRAP
         * so that the value contains no line breaks. The third row repeats the second row's e-mail
         * in different letter case under another name, which exercises the merging of duplicates.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor rows = new MatrixCursor(new String[]{"LoginAccount"});
            for (String user : new String[]{
                    "{\"FullName\":\"Trần Thị Bình\",\"Email\":\"binh.tran@example.com\"}",
                    "{\"FullName\":\"Nguyễn Văn An\",\"Email\":\"an.nguyen@example.com\"}",
                    "{\"FullName\":\"An (again)\",\"Email\":\"AN.NGUYEN@example.com\"}"}) {
                rows.addRow(new Object[]{Base64.encodeToString(user.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)});
            }
            return rows;
        }

        /**
         * Returning true reports the provider as loaded. The remaining overrides exist only
         * because ContentProvider declares them abstract; this provider only serves query.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        MISACache.getInstance().clearAll();
    }

    /**
     * Returns the first fragment that is a LoginAccountOptionDialog, or null while none has been
     * added. Callers poll it repeatedly because the dialog appears asynchronously.
     */
    private static DialogFragment suggestion(IntroActivity intro) {
        for (androidx.fragment.app.Fragment f : intro.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginAccountOptionDialog) return (DialogFragment) f;
        }
        return null;
    }

    @Test
    public void noSiblingAppNoSuggestion() throws InterruptedException {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Thirty rounds of a 10 ms sleep followed by a main-looper idle give background loaders
        // about 300 ms to post their results. Without this wait, the null check could pass only
        // because loading had not finished yet.
        for (int i = 0; i < 30; i++) { // the loaders run off the main thread
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(suggestion(intro));
    }

    @Test
    public void siblingAccountsAreSuggestedAndAPickFillsTheLogin() {
        // The provider must be registered before the activity is built, so that the intro's
        // loaders find it under the authority they query.
        Robolectric.setupContentProvider(SiblingProvider.class, "com.misa.amis.platform.SharedProvider");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Waits until the dialog exists, its Dialog is created and its adapter holds 2 items: the
        // provider's 3 rows minus the one duplicate e-mail.
        TestServer.await(() -> suggestion(intro) != null && suggestion(intro).getDialog() != null
                && ((RecyclerView) suggestion(intro).getDialog().findViewById(R.id.rvAccount)).getAdapter().getItemCount() == 2);
        RecyclerView list = suggestion(intro).getDialog().findViewById(R.id.rvAccount);
        // Robolectric does not lay out views on its own. Measuring at an exact width of 600 with
        // an unspecified height, then laying out, makes the RecyclerView bind child views so that
        // getChildAt returns rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 600, list.getMeasuredHeight());
        // the same e-mail twice is listed once, by name
        View an = list.getChildAt(0);
        assertEquals("Nguyễn Văn An", ((TextView) an.findViewById(R.id.tvUserFullName)).getText().toString());
        assertEquals("binh.tran@example.com", ((TextView) list.getChildAt(1).findViewById(R.id.tvUserName)).getText().toString());
        // Tapping the row selects that account; Continue then acts on the selection.
        an.performClick();
        suggestion(intro).getDialog().findViewById(R.id.btnContinue).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building LoginActivity from the captured intent shows whether the chosen e-mail was
        // passed through to the ID field.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("an.nguyen@example.com", ((EditText) login.findViewById(R.id.edtID)).getText().toString());
    }
}
