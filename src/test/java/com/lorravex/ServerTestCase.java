/*
 * Gives every screen test one in-process SaleServer and starts each test logged out, with the
 * app's base URL set to that server. Shared static state is reset after each test. Tests drive the
 * UI with click and wait for asynchronous replies with waitFor. waitFor alternates main-looper
 * runs with short sleeps until its condition holds or 15 seconds pass; waitForToast, waitForText
 * and loginAsSeller are built on it.
 */
package com.lorravex;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import server.SaleServer;
import unnamed.ClickUtil;
import unnamed.TeamApi;
import unnamed.UserManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the app's server replacement runs in this JVM and the app is pointed
 * at it through the setting sale.base_url; helpers wait for real replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    public static final String SELLER_PHONE = "13800000000";
    public static final String SELLER_PASSWORD = "123456";

    /**
     * Static, so the first test starts the server and all later tests in the JVM reuse it.
     */
    protected static SaleServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = SaleServer.start(0);
        }
        // Set before every test, ahead of any app call that reads the base URL.
        System.setProperty("sale.base_url", server.baseUrl());
        UserManager.getInstance().logout();
    }

    /**
     * Screens of an ended test stay registered on the app's one bus: give the next test a new bus,
     * and let its first click or back key count (ClickUtil keeps the last click's real time).
     */
    @After
    public void newEventBus() throws Exception {
        // Clearing the static instance makes the next EventBus.getDefault() build a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
    }

    /** Runs the main looper until the condition holds (real HTTP replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                // Fails the test with this message once the 15-second deadline has passed.
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                // Runs tasks posted to the main looper, such as reply callbacks handed over from
                // HTTP threads, then sleeps to let those threads progress.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Wraps checked exceptions from the condition or the sleep, so callers need not
            // declare them.
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        // One more pass runs work queued together with the awaited change before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the given toast text was shown. */
    protected static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the view shows the text. */
    protected static void waitForText(final Activity activity, final int id, final String text) {
        waitFor(() -> text.equals(((TextView) activity.findViewById(id)).getText().toString()));
    }

    /** Logs the seeded seller in through the app's own login call. */
    protected static void loginAsSeller() {
        TeamApi.login(SELLER_PHONE, SELLER_PASSWORD);
        waitFor(() -> UserManager.getInstance().isLogin());
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view fails with a clear message instead of a NullPointerException. Idling
        // afterwards runs whatever the click posted.
        assertTrue("not shown", view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
