/*
 * Static helpers the tests share: starting the stub server, writing a login into AppPreferences,
 * pumping the main looper until a condition holds, reading the intents Robolectric recorded, and
 * launching activities fully set up. A test usually calls them in that order: server(),
 * saveLogin(), launch(), then waitUntil() on the answer.
 */
package com.project.h3c;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.user.AppPreferences;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in, saved logins, and waiting for answers. */
public class AppTestSupport {
    public static StubServer server() {
        return StubServer.start();
    }

    /** Saves a login as the login screens do, and marks the guide as seen. */
    public static void saveLogin(String userId, String token, boolean loginState) {
        // Built with the current test's application before any of the static setters below are
        // called.
        new AppPreferences(RuntimeEnvironment.getApplication());
        AppPreferences.setIsFirstApp(false);
        AppPreferences.setUserId(userId);
        AppPreferences.setToken(token);
        AppPreferences.setLoginState(loginState);
        AppPreferences.setLogin("1"); // a login records the user's type; a student unless a test says
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is 20 seconds of wall time. Each pass checks the condition, fails once the
        // deadline has passed, runs queued main-looper work and sleeps 10 ms so network threads
        // can post their answers.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // Checked only while the condition is still false, so a condition met at the last pass
            // still succeeds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that callers need not declare InterruptedException.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the given one started, or null. */
    public static Intent next(Activity activity) {
        // Consumes the recorded intent: a second call returns the one started after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the given activity (or the application, for ARouter's starts) to start another one. */
    public static Intent waitForStart(Activity activity) {
        // A one-element array lets the lambda hand back the intent it found, because a captured
        // local must stay effectively final.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = anyNext(activity)) != null);
        return started[0];
    }

    /**
     * The activity's own starts are checked first, then the application's, since starts made
     * through the application context are recorded on the application's shadow. Both reads consume
     * what they return.
     */
    private static Intent anyNext(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String className(Intent intent) {
        // Throws NullPointerException for an implicit intent, which has no component.
        return intent.getComponent().getClassName();
    }
}
