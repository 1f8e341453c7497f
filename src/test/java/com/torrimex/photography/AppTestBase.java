/*
 * Base class for the app's Robolectric tests. It gives each test a fresh BackendServer, and its
 * static helpers turn UI steps into synchronous calls. type and click act on views. waitUntil
 * keeps idling the main looper, where Volley delivers answers, until a condition holds.
 * nextStarted, lastToast and answered are the usual conditions.
 */
package com.torrimex.photography;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.android.volley.RequestQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in on a free port for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port. The property is set here, before the test
        // builds any activity.
        server = BackendServer.start(0);
        System.setProperty("photography.base_url", server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (Volley answers land there), for at most 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs everything queued on the main looper before the condition is tested, so answers
            // that arrived are handled first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The short sleep gives Volley's network threads time to finish before the next idle.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** True once Volley has delivered the answer of every request the app has queued. */
    protected static boolean answered() {
        try {
            // Reads App's private requestQueue field and Volley's private mCurrentRequests set by
            // reflection. If either field is renamed, the test fails with an AssertionError.
            Field queue = App.class.getDeclaredField("requestQueue"), current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            queue.setAccessible(true);
            current.setAccessible(true);
            Set<?> requests = (Set<?>) current.get(queue.get(App.getInstance()));
            // Requests finish on other threads, so the set is read under its own lock.
            synchronized (requests) {
                return requests.isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs whatever the click posted, so local validation toasts can be
        // asserted at once. Server answers still need waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out the window, so RecyclerViews and ViewPagers make their rows. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 1920 pixel window, so every test measures the same sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the last custom toast shown through AppUrls.showToast, or null. */
    protected static String lastToast() {
        if (ShadowToast.getLatestToast() == null) return null;
        // Toasts use a custom view, so the text is read from its custom_toast TextView.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast)).getText().toString();
    }

    /** Waits for the activity to start another one, and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept in the array
        // instead of being fetched a second time.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // activity is on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
