/*
 * A Robolectric test of the evaluation-request list opened from the Overview. It checks that the
 * list's row count equals the headline number on the main screen. It then taps a row's rate button
 * and reads the private entity field of the DetailRateCandidateFragment that opens. list and find
 * search a screen's view tree for its RecyclerView, and the e-mail test reuses list.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluation requests sent to the user, opened from the Overview; the rate button opens the evaluation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RequestEvaluationFragmentTest {

    @Test
    public void requestsListAndOpenTheEvaluation() throws Exception {
        MainActivity main = AppFlow.startMain();
        // The headline count is read before navigating, so the wait below compares the list with
        // the number the Overview showed.
        int requests = Integer.parseInt(((android.widget.TextView) main.findViewById(R.id.tvRequestEvaluationNumber)).getText().toString());
        main.findViewById(R.id.rlRequestEvaluation).performClick();
        Activity screen = AppFlow.open(shadowOf(main).getNextStartedActivity());
        // The list is looked up again on each poll, and the wait ends when the number of bound
        // name texts equals the headline count.
        TestServer.await(() -> AppFlow.texts(list(screen), R.id.tvName).size() == requests);
        List<String> names = AppFlow.texts(list(screen), R.id.tvName);
        assertTrue(names.contains("Hoàng Lan Anh"));
        AppFlow.png(screen.getWindow(), "evaluation-requests");
        // the request is the user's own: its rate button shows and opens the evaluation of that request
        View row = AppFlow.row(list(screen), R.id.tvName, "Hoàng Lan Anh");
        View rate = row.findViewById(R.id.btnRate);
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        AppFlow.pass(300);
        Fragment detail = null;
        // The fragment is matched by simple class name, and the last match wins; with no match,
        // detail stays null and the next line throws.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals("DetailRateCandidateFragment")) detail = f;
        }
        // getDeclaredField only looks at the fragment's own class, not its superclasses, so entity
        // must be declared there.
        Field entity = detail.getClass().getDeclaredField("entity");
        entity.setAccessible(true);
        // The opened evaluation must be request 6201 with this fixed sender string.
        assertEquals(6201, ((DataEvaluationEntity) entity.get(detail)).getEvaluationCandidateID());
        assertEquals("7a000000-0000-4000-8000-000000000002", ((DataEvaluationEntity) entity.get(detail)).getSenderID());
    }

    /** The RecyclerView inside the screen's ExtRecyclerView. */
    public static RecyclerView list(Activity screen) {
        // Returns null when the screen has no RecyclerView under this id.
        return find(screen.findViewById(R.id.recyclerView));
    }

    /**
     * Depth-first, in child order; the first RecyclerView found is returned, and a view that is
     * neither a RecyclerView nor a ViewGroup yields null.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
