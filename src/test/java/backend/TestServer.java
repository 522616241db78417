package backend;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import vn.com.cyretro.amisrecuitment.common.MISACommon;

import static org.robolectric.Shadows.shadowOf;

/**
 * For Robolectric tests: starts the stand-in server once per JVM (in the JVM's own class loader, not in a
 * Robolectric sandbox) on a free port and points the app's environment at it.
 */
public final class TestServer {
    private TestServer() {
    }

    /** Starts the server if needed and sets the environment to localhost:PORT; returns that environment. */
    public static String start() {
        try {
            Class<?> server = Class.forName("backend.StubServer", true, ClassLoader.getSystemClassLoader());
            String environment = "localhost:" + server.getMethod("shared").invoke(null);
            MISACommon.setEnvironment(environment);
            return environment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's replies arrive on the main thread). */
    public static void await(BooleanSupplier done) {
        long end = System.nanoTime() + Duration.ofSeconds(20).toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("no reply from the stand-in server");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
