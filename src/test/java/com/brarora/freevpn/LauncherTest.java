/*
 * Drives the launcher screen ActivityFirst under Robolectric with an ad config that useAdsConfig
 * writes before each build. It then checks what the launch leaves behind: VPN preferences saved
 * from the config's extraData, the latest dialog (an ad or an update or install sheet) and the
 * next started intent. Each launch advances the main looper 500 ms, so delayed work posted during
 * start-up runs before the assertions. The return-to-app test first resets the process lifecycle
 * owner and AppOpenManager by reflection, so that background and foreground events come only from
 * activities built here.
 */
package com.brarora.freevpn;

import static com.brarora.freevpn.TestApp.adsConfig;
import static com.brarora.freevpn.TestApp.content;
import static com.brarora.freevpn.TestApp.idle;
import static com.brarora.freevpn.TestApp.nextStarted;
import static com.brarora.freevpn.TestApp.useAdsConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.anchorfree.sdk.SdkService;
import com.anchorfree.sdk.deps.DependencyLocator;
import com.brarora.freevpn.Activity.ActivityFirst;
import com.brarora.freevpn.Activity.AppOpenManager;
import com.brarora.freevpn.Activity.SplashActivity;
import com.brarora.freevpn.Activity.StartActivity;
import com.pesonal.adsdk.AdsManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class LauncherTest {

    private SharedPreferences vpnPrefs() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        return app.getVpnPreferences();
    }

    /**
     * The config is written before setup(), so it is in place when the activity is created and
     * resumed. idle(500) then advances the main looper in ten 50 ms steps, so callbacks posted
     * during start-up have run when the caller asserts.
     */
    private ActivityFirst launch(JSONObject config) throws Exception {
        useAdsConfig(config);
        ActivityFirst activity = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        idle(500);
        return activity;
    }

    @Test
    public void launcherSavesExtraDataShowsAppOpenAdAndOpensStart() throws Exception {
        // The default config's extraData has both url and key, so both preferences are expected.
        // The app-open dialog is found by its "Ad" text and must already be dismissed, with
        // StartActivity queued and the launcher finishing.
        ActivityFirst activity = launch(adsConfig());
        assertEquals("https://partner.example/api", vpnPrefs().getString("vpn_url", null));
        assertEquals("carrier", vpnPrefs().getString("vpn_carrier", null));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("Ad", ((TextView) content(ad)).getText().toString());
        assertFalse(ad.isShowing());
        assertEquals(StartActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        // Raising latestVersionCode from the default 1 to 2 is expected to bring up the update
        // sheet, with its description line hidden.
        launch(adsConfig().put("latestVersionCode", 2));
        View sheet = content(ShadowDialog.getLatestDialog());
        assertEquals("Update Now", ((TextView) sheet.findViewById(R.id.update)).getText().toString());
        assertEquals("Update our new app now and enjoy", ((TextView) sheet.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.txt_decription).getVisibility());
    }

    /**
     * Consumes one intent from the shadow application's started queue on each call. It throws
     * NullPointerException when nothing was started, because the null intent has no component.
     */
    private static String nextName() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void appStartSetsUpChannelAppOpenManagerAndSdk() {
        // The application was created before the test ran, so these checks read only what its
        // start-up registered: the "vpn" channel, the manager and the SDK service in
        // DependencyLocator.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("vpn"));
        assertNotNull(app.getAppOpenManager());
        SdkService sdk = DependencyLocator.getInstance().get(SdkService.class);
        assertEquals(3, sdk.getTransports().size());
        assertEquals("Free VPN Master", sdk.getNotificationConfig().getTitle());
        assertEquals("vpn", sdk.getNotificationConfig().getChannelId());
    }

    @Test
    public void unreadableConfigReloadsRedirectAsksToInstallAndExtraDataNeedsBothKeys() throws Exception {
        // Setting the property to an empty string leaves no readable config. The launcher is then
        // expected to start ActivityFirst again and finish itself.
        System.setProperty("adsdk.config", "");
        ActivityFirst activity = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        idle(500);
        assertEquals(ActivityFirst.class.getName(), nextName());
        assertTrue(activity.isFinishing());

        // A non-empty redirectUrl turns the sheet into "Install Now". A click must start an intent
        // whose data is exactly that URL.
        launch(adsConfig().put("redirectUrl", "https://store.example/other"));
        View sheet = content(ShadowDialog.getLatestDialog());
        assertEquals("Install Now", ((TextView) sheet.findViewById(R.id.update)).getText().toString());
        sheet.findViewById(R.id.update).performClick();
        assertEquals("https://store.example/other", nextStarted().getDataString());

        // extraData with a url but no key must leave vpn_url unset, while the flow still moves on
        // to StartActivity.
        launch(adsConfig().put("extraData", new JSONObject("{url:'https://partner.example/api'}")));
        assertFalse(vpnPrefs().contains("vpn_url"));
        assertEquals(StartActivity.class.getName(), nextName());
    }

    @Test
    public void noFillShowsTheFallbackAdAndAppOpenOffWithoutFallbackGoesStraightOn() throws Exception {
        // "unfilled" is not among the config's units, so the app-open unit gets nothing. The
        // dialog that still shows "Ad" text must be closed once StartActivity is queued.
        launch(adsConfig().put("appOpenAdId", "unfilled"));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertEquals("Ad", ((TextView) content(ad)).getText().toString());
        assertFalse(ad.isShowing());
        assertEquals(StartActivity.class.getName(), nextName());

        // With app-open and fallback both off, no new dialog may appear: the latest one is still
        // the dialog object from the first launch.
        launch(adsConfig().put("appOpenStatus", 0).put("fallbackAdStatus", 0));
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertEquals(StartActivity.class.getName(), nextName());
    }

    @Test
    public void returningShowsAnAppOpenAdExceptOverSplashOrWhenStale() throws Exception {
        // The manager belongs to the application and outlives every activity, so leftover state
        // from earlier work is reset before counting returns.
        AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).getAppOpenManager();
        freshProcess(manager);
        // First launch: fallback off and app-open unfilled, so nothing should be on screen
        // afterwards.
        useAdsConfig(adsConfig().put("fallbackAdStatus", 0).put("appOpenAdId", "unfilled"));
        ActivityController<ActivityFirst> first = Robolectric.buildActivity(ActivityFirst.class).setup();
        idle(500);
        // No fill at launch must not leave the manager thinking an ad is on screen.
        useAdsConfig(adsConfig().put("fallbackAdStatus", 0));
        // Ads fill again before StartActivity is built from the launcher's started intent.
        // Stopping the launcher leaves StartActivity as the only started screen.
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, nextStarted()).setup();
        first.pause().stop();
        assertFalse(adOnReturn(start));
        assertTrue(adOnReturn(start));

        // Backdating loadTime by 5 × 3,600,000 ms = 18,000,000 ms (five hours) makes the loaded ad
        // count as too old, so this return must show nothing.
        field(manager, "loadTime").setLong(manager, System.currentTimeMillis() - 5 * 3600000L);
        assertFalse(adOnReturn(start));

        vpnPrefs().edit().clear().commit();
        // The splash screen is started and StartActivity stopped, so the splash screen is the only
        // one started. An ad is loaded, yet returning to this screen must not show it.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        start.pause().stop();
        assertTrue(manager.isAdAvailable());
        assertFalse(adOnReturn(splash));
    }

    /**
     * One background and foreground round trip. pause and stop send the screen to the background,
     * 800 ms of looper time lets loads and delayed posts run, then restart and resume bring it
     * back, and 200 ms more lets a dialog appear. The result is true only when a different Dialog
     * object is now the latest; re-showing the same one counts as false.
     */
    private static boolean adOnReturn(ActivityController<?> screen) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.pause().stop();
        idle(800);
        screen.restart().resume();
        idle(200);
        return ShadowDialog.getLatestDialog() != before;
    }

    /**
     * The sandbox outlives the app, and its startup initializers run once: as in a new process,
     * the process lifecycle follows only this app's activities and manager, and no ad is on screen.
     */
    private static void freshProcess(AppOpenManager manager) throws Exception {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        List<LifecycleObserver> stale = new ArrayList<>();
        // observerMap is read by reflection because the registry has no public way to list its
        // observers. Every observer except the manager is removed, so none left from other
        // activities or libraries react to these events.
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) field(registry, "observerMap").get(registry)) {
            stale.add(entry.getKey());
        }
        stale.remove(manager);
        stale.forEach(registry::removeObserver);
        // Zero counts with both "sent" flags true is the state of a process that has started no
        // activity yet. Counts left over otherwise keep the owner from sending ON_START when this
        // test's first activity starts.
        for (String name : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            field(owner, name).set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        // Re-attaches the owner to this application, so it counts the activities this test builds.
        owner.attach$lifecycle_process_release(RuntimeEnvironment.getApplication());
        // isShowingAd is static, which is why it is set with a null receiver.
        field(manager, "isShowingAd").set(null, false);
        // adsStatus is static and shared by every test in the sandbox, so it is set back to 0
        // here.
        AdsManager.adsStatus = 0;
    }

    /**
     * getDeclaredField searches only the runtime class, not its superclasses, so the name must be
     * declared by that exact class; otherwise NoSuchFieldException is thrown.
     */
    private static Field field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
