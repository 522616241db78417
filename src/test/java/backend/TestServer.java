package backend;

import android.os.Looper;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import vn.com.cyretro.amisrecuitment.common.MISACache;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.entity.ObjectLogin;
import vn.com.cyretro.amisrecuitment.entity.login.ListTenantItem;
import vn.com.cyretro.amisrecuitment.entity.login.LoginResponse;
import vn.com.cyretro.amisrecuitment.entity.login.RequestTenantLogin;
import vn.com.cyretro.amisrecuitment.viewcontroller.login.LoginModel;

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

    public static void signIn(String user, String password) {
        signIn(user, password, 0);
    }

    /**
     * Starts the server and signs in through the app's LoginModel (it stores the session as the login screens do);
     * a user of several companies enters the one at index tenant.
     */
    public static void signIn(String user, String password, int tenant) {
        start();
        Application app = RuntimeEnvironment.getApplication();
        // screens of earlier tests in this JVM stop hearing the app's events
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object old : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(old);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MISACache.getInstance().clearAll();
        // what FirebaseInitProvider does as the process starts (Robolectric makes providers lazily)
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
        Object[] done = new Object[1];
        LoginModel.ILoginCallback callback = new LoginModel.ILoginCallback() {
            @Override
            public void loginError(String message) {
                done[0] = "error " + message;
            }

            @Override
            public void loginSuccess(boolean isMultiTenants, LoginResponse r) {
                done[0] = isMultiTenants && r != null ? r : "ok";
            }
        };
        LoginModel.login(app, new ObjectLogin(user, password), callback);
        await(() -> done[0] != null);
        if (done[0] instanceof LoginResponse) {
            LoginResponse r = (LoginResponse) done[0];
            ListTenantItem item = r.getData().getListTenant().get(tenant);
            done[0] = null;
            LoginModel.loginWithTenant(app, new RequestTenantLogin(r.getData().getAccessToken().getToken(),
                    r.getData().getMISAID(), item.getTenantID()), callback);
            await(() -> done[0] != null);
            // as TernantCompanyActivity caches the company entered
            MISACache.getInstance().putString("COMPANY_CODE", item.getTenantCode());
            MISACache.getInstance().putString("COMPANY_NAME", item.getTenantName());
            MISACache.getInstance().putString("TENANT_ID", item.getTenantID());
            MISACache.getInstance().putString("COMPANY_TAX_CODE", item.getTax());
        }
        if (!"ok".equals(done[0])) throw new AssertionError(done[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
