/*
 * Shared fixture for the app's server-backed tests. get() starts one FitProBackend per class copy
 * and calls freshMainThread. freshMainThread resets static hooks and settings caches left by
 * earlier tests, and re-points the app's server property when it differs. failOnce places a
 * forwarding HttpServer on its own port in front of that backend and points the app at it. The
 * next freshMainThread stops it and points back. waitFor and latestToast read the app's results by
 * idling the main looper.
 */
package xfkj.fitpro;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.blankj.utilcode.util.SPUtils;
import com.sun.net.httpserver.HttpServer;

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
    /**
     * Numbers the generated e-mail addresses within this class copy.
     */
    private static final AtomicInteger ACCOUNTS = new AtomicInteger();
    private static FitProBackend backend;
    private static String address;
    /**
     * The failOnce forwarder, if one is running; freshMainThread stops it and clears it.
     */
    private static HttpServer gate;

    private TestBackend() {
    }

    /** The backend, started on first use; see {@link #freshMainThread}. */
    public static synchronized FitProBackend get() throws Exception {
        if (backend == null) {
            backend = new FitProBackend();
            // start returns the bound port, which forms the base address ending in "/". Requests
            // are later built by appending paths to it.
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
     * backend again, with a new HTTP client, when another sandbox (or {@link #failOnce}) moved it.
     */
    public static void freshMainThread() throws Exception {
        // Stops the previous test's forwarder before the property is compared, so the comparison
        // below sends the app back to the backend.
        if (gate != null) {
            gate.stop(0);
            gate = null;
        }
        // The property is JVM-wide, so another sandbox or a failOnce may have changed it; the
        // address is only reset when it differs.
        if (address != null && !address.equals(System.getProperty(HttpHelper.SERVER_PROPERTY))) {
            pointAt(address);
        }
        // The handler ignores the scheduler it is given and always returns one bound to the looper
        // current at call time.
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

    /** Points the app's requests and picture uploads at this server: a new HTTP client. */
    private static void pointAt(String server) throws Exception {
        System.setProperty(HttpHelper.SERVER_PROPERTY, server);
        Field instance = HttpHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the instance field makes HttpHelper build a new client, which then reads the
        // new property.
        instance.set(null, null);
    }

    /**
     * Puts a gate between the app (its requests and picture uploads) and the backend that passes
     * every request on, but answers the nth request of this kind ("POST /api/sport/record", e.g.)
     * with a server fault (500), as a server that fails once. Gives the bodies of the requests of
     * that kind that it passed on. The next test's {@link #freshMainThread} takes the gate away.
     */
    public static List<String> failOnce(String request, int nth) throws Exception {
        AtomicInteger seen = new AtomicInteger();
        List<String> passed = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which is read back below for the address.
        gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gate.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // The kind is method plus path, without the query string.
            boolean ofKind = request.equals(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            int status = 500;
            byte[] answer = "failed once".getBytes(StandardCharsets.UTF_8);
            // The short-circuit counts only requests of the kind. With nth 2, the first such
            // request is forwarded, the second gets 500 and "failed once", and the third and later
            // are forwarded again.
            if (!ofKind || seen.incrementAndGet() != nth) {
                if (ofKind) {
                    // The failed request's body is never recorded. The list is copy-on-write
                    // because the server thread writes it while the test reads it.
                    passed.add(new String(body, StandardCharsets.UTF_8));
                }
                // The address already ends in "/", so the leading slash of the URI is dropped.
                HttpURLConnection on = (HttpURLConnection) new URL(address + exchange.getRequestURI().toString().substring(1)).openConnection();
                on.setRequestMethod(exchange.getRequestMethod());
                for (String header : new String[]{"Authorization", "Content-Type"}) {
                    if (exchange.getRequestHeaders().containsKey(header)) {
                        on.setRequestProperty(header, exchange.getRequestHeaders().getFirst(header));
                    }
                }
                if (body.length > 0) {
                    on.setDoOutput(true);
                    on.getOutputStream().write(body);
                }
                status = on.getResponseCode();
                // Statuses of 400 and above come from the error stream, which can be null and then
                // gives an empty answer.
                try (InputStream in = status < 400 ? on.getInputStream() : on.getErrorStream()) {
                    answer = in == null ? new byte[0] : in.readAllBytes();
                }
                // The picture uploads read the answer's type and request id.
                for (String header : new String[]{"Content-Type", "X-Reqid"}) {
                    if (on.getHeaderField(header) != null) {
                        exchange.getResponseHeaders().set(header, on.getHeaderField(header));
                    }
                }
            }
            // HttpServer treats -1 as a response without a body. A length of 0 would instead mean
            // a chunked body.
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        gate.start();
        pointAt("http://127.0.0.1:" + gate.getAddress().getPort() + "/");
        return passed;
    }

    /** An e-mail address that no test has used yet. */
    public static String newEmail() {
        // nanoTime keeps addresses apart across sandboxes whose counters each start again at 1.
        return "user" + ACCOUNTS.incrementAndGet() + "-" + System.nanoTime() + "@test.example";
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // The short sleep gives network threads time to answer between idles.
            Thread.sleep(10);
        }
        // Checking once more after the loop turns a timeout into a failed assertion rather than a
        // silent return.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** The text of the latest toast; the app's toasts carry it in a view of their own. */
    public static String latestToast() {
        ShadowLooper.idleMainLooper();
        // Idles first so a toast posted to the looper has been shown. Returns null when no toast
        // exists.
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    /**
     * Depth-first; returns the first TextView found, even if its text is empty.
     */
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
