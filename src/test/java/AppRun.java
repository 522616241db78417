import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.AppFlow;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (the name matches no Surefire pattern): runs the app under Robolectric as Android does.
 * Launches the launcher activity from its MAIN intent, lets its delayed routing run, follows each
 * activity it starts, and saves a PNG of every screen shown to target/screens/.
 * Start it with LaunchApp.main (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        int steps = Integer.getInteger("app.steps", 4);
        for (int i = 0; i < steps && intent != null; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            save(activity, i + "-" + cls.getSimpleName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(Activity activity, String name) {
        AppFlow.png(activity.getWindow(), name);
        System.out.println("screen: target/screens/" + name + ".png");
    }
}
