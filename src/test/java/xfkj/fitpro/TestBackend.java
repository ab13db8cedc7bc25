package xfkj.fitpro;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import backend.FitProBackend;
import butterknife.internal.DebouncingOnClickListener;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.utils.DialogHelper;

/**
 * One backend stand-in for the whole test run (one per Robolectric sandbox) on a free port of this
 * machine, with the app pointed at it before its HTTP client is made; and a wait for the app's
 * answers from it.
 */
public final class TestBackend {
    private static final AtomicInteger ACCOUNTS = new AtomicInteger();
    private static FitProBackend backend;
    private static String address;

    private TestBackend() {
    }

    /** The backend, started on first use; see {@link #freshMainThread}. */
    public static synchronized FitProBackend get() throws Exception {
        if (backend == null) {
            backend = new FitProBackend();
            address = "http://127.0.0.1:" + backend.start(0) + "/";
        }
        freshMainThread();
        return backend;
    }

    /**
     * Each test has a main looper of its own, while RxAndroid and ButterKnife keep a handler on the
     * first one: RxAndroid's main-thread scheduler is pointed at the current looper, ButterKnife's
     * click debouncing, which the old looper would have switched on again, is switched on, the
     * app-wide progress dialog of an earlier test, whose window is gone, is forgotten, and so are
     * the settings stores that utilcode's SPUtils keeps from an earlier test's application. Each
     * Robolectric sandbox (one per graphics mode, e.g.) has its own copy of this class and so its
     * own backend, while the server address is one for the JVM: it is pointed at this copy's
     * backend again, with a new HTTP client, when another sandbox moved it.
     */
    public static void freshMainThread() throws Exception {
        if (address != null && !address.equals(System.getProperty(HttpHelper.SERVER_PROPERTY))) {
            System.setProperty(HttpHelper.SERVER_PROPERTY, address);
            Field instance = HttpHelper.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field dialog = DialogHelper.class.getDeclaredField("sDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
        Field settings = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        settings.setAccessible(true);
        ((Map<?, ?>) settings.get(null)).clear();
    }

    /** An e-mail address that no test has used yet. */
    public static String newEmail() {
        return "user" + ACCOUNTS.incrementAndGet() + "-" + System.nanoTime() + "@test.example";
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The text of the latest toast; the app's toasts carry it in a view of their own. */
    public static String latestToast() {
        ShadowLooper.idleMainLooper();
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
