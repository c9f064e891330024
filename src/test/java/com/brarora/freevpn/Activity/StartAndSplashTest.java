/*
 * Covers the launcher flow under Robolectric. The first test checks the start screen's privacy
 * link, ads and rate button. The second follows start into splash, which fills the server list and
 * the SDK client and stores login data. The third checks splash's waiting text and its failed
 * login. Tests clear static VpnData and AdsManager fields first where the outcome depends on them.
 */
package com.brarora.freevpn.Activity;

import static com.brarora.freevpn.TestApp.adsConfig;
import static com.brarora.freevpn.TestApp.follow;
import static com.brarora.freevpn.TestApp.idle;
import static com.brarora.freevpn.TestApp.installApp;
import static com.brarora.freevpn.TestApp.nextStarted;
import static com.brarora.freevpn.TestApp.reachStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarora.freevpn.AppRunner;
import com.brarora.freevpn.R;
import com.brarora.freevpn.server.VpnData;
import com.pesonal.adsdk.AdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class StartAndSplashTest {

    /**
     * Text of a view that must be a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void startScreenPolicyLinkAdsAndRate() throws Exception {
        StartActivity start = reachStart(adsConfig());
        TextView privacy = start.findViewById(R.id.privacy);
        Spanned sentence = (Spanned) privacy.getText();
        assertEquals("By using Free VPN Master app you agree to our Privacy Policy", sentence.toString());
        ClickableSpan link = sentence.getSpans(0, sentence.length(), ClickableSpan.class)[0];
        // The link covers the last 14 characters, exactly the words Privacy Policy.
        assertEquals(sentence.length() - 14, sentence.getSpanStart(link));
        assertEquals(sentence.length(), sentence.getSpanEnd(link));
        link.onClick(privacy);
        assertEquals("https://policy.example/privacy", nextStarted().getDataString());
        // With no link URL, a click only shows a toast.
        AdsManager.linkUrl = null;
        link.onClick(privacy);
        assertEquals("Please Try again later", ShadowToast.getTextOfLatestToast());

        assertEquals("Ad: banner", text(((ViewGroup) start.findViewById(R.id.adsBanner)).getChildAt(0)));
        assertEquals("Ad: Headline", text(((ViewGroup) start.findViewById(R.id.adsNative)).getChildAt(0)));

        // With activity checks off, the market link starts as it is. With checks on and only an
        // http handler installed, the web page carrying the package id opens instead.
        start.findViewById(R.id.rateApp).performClick();
        assertEquals("market://details?id=com.brarora.freevpn", nextStarted().getDataString());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        installApp(Intent.ACTION_VIEW, "http");
        start.findViewById(R.id.rateApp).performClick();
        Uri page = nextStarted().getData();
        assertEquals("http", page.getScheme());
        assertEquals("com.brarora.freevpn", page.getQueryParameter("id"));
    }

    @Test
    public void startOpensSplashWhichLogsInAndOpensMain() throws Exception {
        // Both are cleared first, so the test shows that splash fills them.
        VpnData.vpnClient = null;
        VpnData.servers = null;
        StartActivity start = reachStart(adsConfig());
        start.findViewById(R.id.startApp).performClick();
        // The click shows an ad dialog first; the start screen finishes after an idle.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        idle(200);
        assertTrue(start.isFinishing());
        SplashActivity splash = follow(SplashActivity.class);
        // Splash loads seven servers in list order, the first with code us and display name United
        // States.
        assertEquals(7, VpnData.servers.size());
        assertEquals("us", VpnData.servers.get(0).getName());
        assertEquals("United States", VpnData.servers.get(0).getCountry());
        assertNotNull(VpnData.vpnClient);
        SharedPreferences sdk = splash.getSharedPreferences("vpn_sdk", Context.MODE_PRIVATE);
        // Login stored a token under the carrier-suffixed key and a device id in the vpn_sdk
        // prefs.
        assertFalse(sdk.getString("com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN.carrier", "").isEmpty());
        assertFalse(sdk.getString("pref_hydrasdk_device_id", "").isEmpty());
        // A newer dialog has replaced the first ad dialog before the main screen starts.
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        idle(200);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWaitsWithoutServerAndToastsLoginError() throws Exception {
        VpnData.vpnClient = null;
        // Splash has no vpn_url or vpn_carrier in its prefs, so it keeps waiting. Its text cycles
        // through one, two and three dots every 200 ms, and no client is made.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView wait = splash.get().findViewById(R.id.tv_wait);
        for (String dots : new String[] {".", "..", "...", "."}) {
            assertEquals("Please Wait" + dots, text(wait));
            idle(200);
        }
        assertNull(VpnData.vpnClient);
        assertNull(nextStarted());

        // With a URL and carrier saved, a pause and resume tries again. Login fails, so splash
        // shows a toast and neither starts the main screen nor finishes.
        splash.get().getVpnPrefs().edit().putString("vpn_url", "partner.example/api").putString("vpn_carrier", "carrier").commit();
        splash.pause().resume();
        assertTrue(ShadowToast.showedCustomToast("Error While Login", R.id.text));
        assertNull(nextStarted());
        assertFalse(splash.get().isFinishing());
    }
}
