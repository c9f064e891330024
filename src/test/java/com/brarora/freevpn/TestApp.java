/*
 * Shared helpers for the Robolectric tests. They write an ad config to a temp file named by the
 * adsdk.config system property, advance the main looper by simulated time or until a condition
 * holds, read the shadow application's queue of started intents and build activities from those
 * intents. A typical test calls useAdsConfig, builds the launcher, idles, then calls follow or
 * nextStarted.
 */
package com.brarora.freevpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brarora.freevpn.Activity.ActivityFirst;
import com.brarora.freevpn.Activity.StartActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: the ad config the stand-ins read, the main looper, and screens the way the app
 * starts them.
 */
public final class TestApp {

    /**
     * An ad config like the one the app is shipped with: ads on, every unit filled, extra data
     * naming the partner server and carrier.
     */
    public static JSONObject adsConfig() throws Exception {
        // org.json accepts these unquoted names and single-quoted strings. Tests change one key at
        // a time with put() to reach other cases, for example appOpenAdId "unfilled", a name that
        // units lacks.
        return new JSONObject("{adsStatus:1, fallbackAdStatus:1, appOpenStatus:1, appOpenAdId:'open',"
                + " linkUrl:'https://policy.example/privacy', latestVersionCode:1, updateUrl:'https://store.example/new',"
                + " redirectUrl:'', bannerId:'banner', nativeId:'native', interstitialId:'inter', displayMode:1, interstitialMode:1,"
                + " units:{open:{}, banner:{}, inter:{}, native:{headline:'Headline', body:'Body', callToAction:'Go', store:'Store', starRating:4}},"
                + " extraData:{url:'https://partner.example/api', key:'carrier'}}");
    }

    /**
     * Launches the app with that ad config and follows it to the start screen.
     */
    public static StartActivity reachStart(JSONObject config) throws Exception {
        // The 500 ms idle lets the launcher get as far as starting its next screen. follow throws
        // AssertionError if that screen is not StartActivity, and the final 200 ms lets
        // StartActivity's own posted work run.
        useAdsConfig(config);
        Robolectric.buildActivity(ActivityFirst.class).setup();
        idle(500);
        StartActivity start = follow(StartActivity.class);
        idle(200);
        return start;
    }

    /**
     * Installs an app whose activity handles the action for URIs of the scheme.
     */
    public static void installApp(String action, String scheme) {
        // The package is fixed and the scheme becomes part of the class name, so each scheme gets
        // its own activity. addActivityIfNotPresent makes a repeat call for the same scheme reuse
        // that activity.
        ComponentName app = new ComponentName("app.example", "app.example." + scheme);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    public static void useAdsConfig(JSONObject config) throws Exception {
        // Each call writes a new temp file, deleted when the JVM exits, so earlier configs stay
        // unchanged. The property holds only the path, so whichever call came last before a read
        // decides what is read.
        File file = File.createTempFile("ads", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("adsdk.config", file.getPath());
    }

    /**
     * Runs the main looper for that much time.
     */
    public static void idle(long millis) {
        // Advances in 50 ms steps, so millis rounds up to a multiple of 50: 120 runs steps at 0,
        // 50 and 100, which is 150 ms. Zero or a negative value runs nothing.
        for (long spent = 0; spent < millis; spent += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Runs what the main looper is handed until what a test checks has come from the SDK's other
     * threads, or five seconds of real time have passed.
     */
    public static void idleUntil(BooleanSupplier arrived) throws InterruptedException {
        // The deadline is real time, 5_000_000_000 ns = 5 s, because other threads progress on
        // their own. Each pass sleeps 10 ms, then runs only what the main looper already has due.
        // On timeout it returns quietly and the caller's assertion reports the failure.
        for (long end = System.nanoTime() + 5_000_000_000L; !arrived.getAsBoolean() && System.nanoTime() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The view a dialog shows.
     */
    public static View content(Dialog dialog) {
        // android.R.id.content is the frame holding what setContentView gave the dialog, so child
        // 0 is that view.
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The returned intent is removed from the queue; null is returned once the queue is empty.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Starts the screen that the last started intent names, as the device would.
     */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        // A different start, or none, fails at once instead of building the wrong screen. The
        // intent is consumed either way.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity returned is
     * already resumed.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }
}
