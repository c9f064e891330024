/*
 * Drives MainActivity end to end under Robolectric. Each test reaches it from the launcher through
 * the start and splash screens with the test ad config, then clicks real views and runs the main
 * looper with idle before asserting. Checks cover connect and disconnect, the missing-client path,
 * the loader and the pause-and-resume refresh, server picking and reconnects, drawer actions, the
 * exit dialog and the native ad. VPN state is read back from the SDK session and from static
 * VpnData, which some tests change.
 */
package com.brarora.freevpn.Activity;

import static com.brarora.freevpn.TestApp.adsConfig;
import static com.brarora.freevpn.TestApp.follow;
import static com.brarora.freevpn.TestApp.idle;
import static com.brarora.freevpn.TestApp.idleUntil;
import static com.brarora.freevpn.TestApp.installApp;
import static com.brarora.freevpn.TestApp.nextStarted;
import static com.brarora.freevpn.TestApp.reachStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.UnifiedSdk;
import com.brarora.freevpn.AppRunner;
import com.brarora.freevpn.R;
import com.brarora.freevpn.exit.ServerChooserDialog;
import com.brarora.freevpn.server.VpnData;

import java.lang.reflect.Field;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class MainScreenTest {

    /**
     * The main screen from the latest reachMain call; it is replaced whenever a test starts the
     * app again.
     */
    MainActivity main;

    @Before
    public void reachMainFromLauncher() throws Exception {
        reachMain(adsConfig());
    }

    /**
     * Follows the real flow: clicks startApp, then follows the splash screen and the main screen,
     * idling after each step so their posted work runs.
     */
    private void reachMain(JSONObject config) throws Exception {
        StartActivity start = reachStart(config);
        start.findViewById(R.id.startApp).performClick();
        idle(500);
        follow(SplashActivity.class);
        idle(500);
        main = follow(MainActivity.class);
        idle(200);
    }

    /**
     * Matches only the app's custom toast layout, whose text view is R.id.text, not plain toasts.
     */
    private boolean toasted(String text) {
        return ShadowToast.showedCustomToast(text, R.id.text);
    }

    private String sessionCountry() throws Exception {
        // A one-slot array lets the anonymous callback hand back its result; idleUntil keeps
        // running the looper until the result arrives.
        SessionInfo[] session = new SessionInfo[1];
        UnifiedSdk.getInstance().fetchSession(new g.a.i.m.Callback<SessionInfo>() {
            @Override
            public void success(SessionInfo result) {
                session[0] = result;
            }

            @Override
            public void failure(g.a.i.p.VpnException error) {
            }
        });
        idleUntil(() -> session[0] != null);
        return session[0].getCredentials().getCountry();
    }

    @Test
    public void connectThenDisconnect() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first click connects with no saved pick, and the session country comes out as no.
        main.connectButton.performClick();
        idle(1000);
        assertTrue(toasted("VPN Connected Succesfully"));
        assertEquals("Connected", main.connectionStatus.getText().toString());
        assertEquals(View.VISIBLE, main.uploadSpeed.getVisibility());
        // The notification is posted asynchronously, so the test waits for it before counting.
        idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("vpn", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
        assertEquals("no", sessionCountry());

        // Reported byte counts reach the two traffic labels in binary units: 1024 shows as 1.0 KiB
        // and 2048 as 2.0 KiB.
        g.a.i.s.TunnelService.INSTANCE.report(1024, 2048);
        idle(200);
        assertEquals("1.0 KiB", main.uploadSpeed.getText().toString());
        assertEquals("2.0 KiB", main.downloadSpeed.getText().toString());

        // A second click on the connected button disconnects and also removes the notification.
        main.connectButton.performClick();
        idle(1000);
        assertTrue(toasted("VPN Disconnected SuccessFully"));
        assertEquals("Disconnected", main.connectionStatus.getText().toString());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    private boolean refreshing() throws Exception {
        // Reads BaseVpnActivity's private handler by reflection to tell whether the refresh
        // runnable is still queued.
        Field handler = BaseVpnActivity.class.getDeclaredField("handler");
        handler.setAccessible(true);
        return ((Handler) handler.get(main)).hasCallbacks(main.refreshRunnable);
    }

    private int background(int icon) {
        // Resource id the view's background drawable was created from, used to compare the status
        // circles.
        return shadowOf(main.findViewById(icon).getBackground()).getCreatedFromResId();
    }

    private RecyclerView chooser() {
        // The chooser is found by its fragment tag; the list lives in the dialog's window, not in
        // the activity's.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(ServerChooserDialog.TAG);
        return dialog.getDialog().findViewById(R.id.rv_servers);
    }

    private void pick(int row) throws Exception {
        // Rows follow VpnData.servers order, so the index chooses the country.
        chooser().getChildAt(row).performClick();
        idle(1000);
    }

    private Intent drawer(int item) throws Exception {
        // The menu action runs the drawer item as a tap would. The method returns the next started
        // intent, or null when nothing started.
        main.navigationView.getMenu().performIdentifierAction(item, 0);
        idle(200);
        return nextStarted();
    }

    @Test
    public void withoutClientOnlyToastsAndDoubleTapFailsTheSecondConnect() throws Exception {
        // The client is kept so it can be restored. While it is null, both connect and the server
        // row only toast, and no chooser opens.
        UnifiedSdk client = VpnData.vpnClient;
        VpnData.vpnClient = null;
        main.connectButton.performClick();
        idle(500);
        assertTrue(toasted("SDK is not configured"));
        ShadowToast.reset();
        main.serverLayout.performClick();
        idle(500);
        assertTrue(toasted("SDK is not configured"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ServerChooserDialog.TAG));
        assertEquals("Disconnected", main.connectionStatus.getText().toString());

        VpnData.vpnClient = client;
        // Two clicks before any idle: the second connect fails with an error toast while the first
        // one still connects.
        main.connectButton.performClick();
        main.connectButton.performClick();
        idle(1000);
        assertTrue(toasted("Error while Connecting VPN"));
        assertEquals("Connected", main.connectionStatus.getText().toString());
    }

    @Test
    public void statusShowsLoaderThenHighlightsAndRefreshesWhileConnectedAndResumed() throws Exception {
        main.connectButton.performClick();
        boolean loading = false;
        // Runs one looper task at a time, at most 50, to catch the loader while it is visible; a
        // full idle would run past it.
        for (int i = 0; i < 50 && !loading; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            loading = main.vpnLoading.getVisibility() == View.VISIBLE;
        }
        assertTrue(loading);
        idle(1000);
        assertEquals(View.GONE, main.vpnLoading.getVisibility());
        // Once connected, the three circles show three different highlight backgrounds.
        assertEquals(R.drawable.bg_circle_next_highlight1, background(R.id.iv_vpn_1));
        assertEquals(R.drawable.bg_circle_next_highlight, background(R.id.iv_vpn_2));
        assertEquals(R.drawable.bg_circle_next_highlight0, background(R.id.iv_vpn_3));
        // Refresh runs only while connected and resumed: pause removes it, resume queues it again,
        // and after a disconnect resume leaves it off.
        assertTrue(refreshing());
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        assertFalse(refreshing());
        instrumentation.callActivityOnResume(main);
        idle(200);
        assertTrue(refreshing());

        main.connectButton.performClick();
        idle(1000);
        assertEquals(R.drawable.bg_circle_grey, background(R.id.iv_vpn_3));
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        idle(200);
        assertFalse(refreshing());
    }

    @Test
    public void pickedServerIsSavedShownAndReconnects() throws Exception {
        main.serverLayout.performClick();
        idle(200);
        // One row for each of the seven servers in the list.
        assertEquals(7, chooser().getChildCount());
        pick(2);
        // The pick is saved as its code under country_name in the VPN prefs and shown by its
        // display name, without connecting.
        assertEquals("de", main.getVpnPrefs().getString("country_name", null));
        assertEquals("Germany", main.serverSelected.getText().toString());
        assertEquals("Disconnected", main.connectionStatus.getText().toString());

        // The app starts again: the saved pick goes with the connect.
        reachMain(adsConfig());
        main.connectButton.performClick();
        idle(1000);
        assertEquals("de", sessionCountry());
        drawer(R.id.nv_select_country);
        // Picking while connected reconnects to the new country. The label changes later, so the
        // test waits for it.
        pick(3);
        assertEquals("fr", sessionCountry());
        idleUntil(() -> main.serverSelected.getText().toString().equals("France"));
        assertEquals("France", main.serverSelected.getText().toString());

        main.serverLayout.performClick();
        idle(200);
        chooser().getChildAt(0).performClick();
        // The VPN stops elsewhere first, so the app's own stop fails.
        UnifiedSdk.getInstance().getVpn().stop("elsewhere", new g.a.i.m.CompletableCallback() {
            @Override
            public void complete() {
            }

            @Override
            public void error(g.a.i.p.VpnException error) {
            }
        });
        idle(1000);
        // After the failed stop the status still reads Connected, while the session no longer has
        // a country.
        assertEquals("Connected", main.connectionStatus.getText().toString());
        assertEquals("", sessionCountry());
    }

    @Test
    public void drawerItemsAndShare() throws Exception {
        main.navIcon.performClick();
        idle(500);
        // Robolectric draws no frames: one draw moves the sliding drawer.
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertTrue(main.drawerLayout.isDrawerVisible(Gravity.LEFT));
        // The privacy item opens the policy link.
        assertEquals("https://policy.example/privacy", drawer(R.id.nv_privacy_policy).getDataString());
        // Help starts nothing until an app that handles SENDTO with mailto is installed.
        assertNull(drawer(R.id.nv_help_us));
        installApp(Intent.ACTION_SENDTO, "mailto");
        assertEquals(Intent.ACTION_SENDTO, drawer(R.id.nv_help_us).getAction());
        String text = "market://details?id=com.brarora.freevpn";
        // Both the drawer share item and the share button send text that ends with the store link.
        Intent share = drawer(R.id.nv_tell_friend);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(text));
        main.shareButton.performClick();
        assertTrue(nextStarted().getStringExtra(Intent.EXTRA_TEXT).endsWith(text));

        // follow builds the FAQs activity so its back button can be pressed, which finishes it.
        main.navigationView.getMenu().performIdentifierAction(R.id.nv_faqs, 0);
        FAQsActivity faqs = follow(FAQsActivity.class);
        faqs.findViewById(R.id.af_back).performClick();
        assertTrue(faqs.isFinishing());
        drawer(R.id.nv_about);
        // About opens a dialog whose version text reads 1.0.
        assertEquals("1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ad_tv_version)).getText().toString());

        // With activity checking on, an intent starts only if an installed app resolves it. Rate
        // opens the http page while only an http handler exists, and the market link once a market
        // handler is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installApp(Intent.ACTION_VIEW, "http");
        assertTrue(drawer(R.id.nv_rate_us).getDataString().startsWith("http://"));
        installApp(Intent.ACTION_VIEW, "market");
        assertEquals(text, drawer(R.id.nv_rate_us).getDataString());
    }

    @Test
    public void backAsksThenThankYouClosesTheTask() throws Exception {
        // Back opens the exit dialog; Stay closes it and starts nothing.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_exit_stay).performClick();
        assertFalse(exit.isShowing());
        assertNull(nextStarted());
        main.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_exit_leave).performClick();
        assertFalse(exit.isShowing());
        // Leave starts the Thank-you screen, whose native ad slot shows the test ad; back there
        // finishes it.
        Thankyou thanks = follow(Thankyou.class);
        assertEquals("Ad: Headline", ((TextView) ((ViewGroup) thanks.findViewById(R.id.adsNative)).getChildAt(0)).getText().toString());
        thanks.onBackPressed();
        assertTrue(thanks.isFinishing());
    }

    private View nativeAd(JSONObject units) throws Exception {
        // Starts the app again with a custom units object and returns the placeholder's first
        // child, or null when nothing was added.
        reachMain(adsConfig().put("units", units));
        return ((ViewGroup) main.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
    }

    @Test
    public void nativeAdFillsThePlaceholderHidingMissingAssets() throws Exception {
        View ad = ((ViewGroup) main.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Headline", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
        // A native ad with only a headline: body, price and store become INVISIBLE and the icon
        // becomes GONE.
        ad = nativeAd(new JSONObject("{open:{}, inter:{}, native:{headline:'Only'}}"));
        assertEquals("Only", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_store).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        // Without a native unit the placeholder stays empty.
        assertNull(nativeAd(new JSONObject("{open:{}, inter:{}}")));
    }
}
