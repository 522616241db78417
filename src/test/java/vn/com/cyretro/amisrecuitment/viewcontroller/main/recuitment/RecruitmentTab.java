package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import backend.TestServer;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerView;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewAdapter;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentItem;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.MainActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test steps shared by the Recruitment tab's tests: the app's start with a session, and following screens. */
public final class RecruitmentTab {
    private RecruitmentTab() {
    }

    /** Signs in (seed user), starts Splash, follows it to Main and taps the Recruitment tab. */
    public static MainActivity open() throws ReflectiveOperationException {
        // A tap that ended an earlier test leaves ButterKnife's shared click guard shut: the task that
        // reopens it was queued on the main looper, which Robolectric resets between tests.
        Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
        TestServer.signIn("an.nguyen@example.com", "An@123456");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MainActivity main = follow(splash, MainActivity.class);
        main.bottomBar.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The stand-in's items of a seed list as it serves them now (other areas' items and earlier tests' saves included). */
    public static JsonArray served(String key) throws ReflectiveOperationException {
        Class<?> server = Class.forName("backend.StubServer", true, ClassLoader.getSystemClassLoader());
        Field shared = server.getDeclaredField("shared");
        shared.setAccessible(true);
        return JsonParser.parseString(String.valueOf(server.getMethod("list", String.class).invoke(shared.get(null), key))).getAsJsonArray();
    }

    /** How many served posts have one of the statuses. */
    public static int postsOf(int... statuses) throws ReflectiveOperationException {
        int n = 0;
        for (JsonElement post : served("Recruitments")) {
            JsonElement status = post.getAsJsonObject().get("Status");
            int is = status == null || status.isJsonNull() ? 0 : status.getAsInt();
            for (int s : statuses) if (s == is) n++;
        }
        return n;
    }

    /** The posts the list holds, in its order. */
    @SuppressWarnings("unchecked")
    public static List<RecruitmentItem> items(ExtRecyclerView<?, ?> list) throws ReflectiveOperationException {
        Field adapter = ExtRecyclerView.class.getDeclaredField("adapter"), items = ExtRecyclerViewAdapter.class.getDeclaredField("items");
        adapter.setAccessible(true);
        items.setAccessible(true);
        return new ArrayList<>((List<RecruitmentItem>) items.get(adapter.get(list)));
    }

    /** The shown row of the post with this id. */
    public static View row(ExtRecyclerView<?, ?> list, int recruitmentId) throws ReflectiveOperationException {
        List<RecruitmentItem> shown = items(list);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getRecruitmentID() != recruitmentId) continue;
            list.rvRecyclerView.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            return list.rvRecyclerView.findViewHolderForAdapterPosition(i).itemView;
        }
        throw new AssertionError("post " + recruitmentId + " not in the list");
    }

    /** Builds the activity that "from" started last, checking its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(screen).getNextStartedActivity() != null) ; // what the screen starts by itself
        return screen;
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
