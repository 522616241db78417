/*
 * Robolectric tests of the app's first screens. The first builds the splash from the package's
 * launch intent and checks that it starts nothing at once, then opens the intro after 600 ms of
 * main-looper time. The second checks that the intro pager has five pages and turns to the second
 * page after 2 s with its indicator checked. It then checks that each page set by hand checks its
 * indicator and shows an image, title and text, and that the login button starts LoginActivity.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.viewcontroller.intro.IntroActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginActivity;
import vn.com.cyretro.amisrecuitment.viewcontroller.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: Splash with no stored session, then the intro pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashWithoutSessionOpensIntro() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Before the looper runs the splash has started nothing, which shows its routing is
        // delayed and not done in onCreate.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Robolectric's paused main looper runs only the tasks due within these 600 ms, and the
        // splash's delayed routing has to be among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void introShowsFivePagesWithIndicatorAndOpensLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().visible().get();
        ViewPager pager = intro.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getCount());
        // the pages turn by themselves every 2 s, the indicator following
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After one 2 s interval the pager has moved from page 0 to page 1, and indicator2 belongs
        // to page 1.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((RadioButton) intro.findViewById(R.id.indicator2)).isChecked());
        int[] indicators = {R.id.indicator1, R.id.indicator2, R.id.indicator3, R.id.indicator4, R.id.indicator5};
        for (int page = 0; page < 5; page++) {
            // false skips the scroll animation, so the page is current at once.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((RadioButton) intro.findViewById(indicators[page])).isChecked());
            // the page shown carries its image, title and text
            View shown = pageWithTitle(pager, intro.getString(TITLES[page]));
            assertNotNull(shown);
            assertNotNull(((ImageView) shown.findViewById(R.id.ivIntro)).getDrawable());
            assertTrue(((TextView) shown.findViewById(R.id.tvDescription)).getText().length() > 0);
        }

        intro.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife turn clicks back on for later tests
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    private static final int[] TITLES = {R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3,
            R.string.intro_title_4, R.string.intro_title_5};

    /**
     * Returns the first child whose tvTitle text equals the given title, or null when none does;
     * every child is expected to contain a tvTitle TextView.
     */
    private static View pageWithTitle(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // contentEquals compares the String with the CharSequence from getText, which need not
            // be a String.
            if (title.contentEquals(((TextView) page.findViewById(R.id.tvTitle)).getText())) return page;
        }
        return null;
    }
}
