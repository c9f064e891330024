package com.brarora.freevpn;

import static com.brarora.freevpn.TestApp.adsConfig;
import static com.brarora.freevpn.TestApp.content;
import static com.brarora.freevpn.TestApp.idle;
import static com.brarora.freevpn.TestApp.nextStarted;
import static com.brarora.freevpn.TestApp.useAdsConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.brarora.freevpn.Activity.ActivityFirst;
import com.brarora.freevpn.Activity.StartActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppRunner.class)
public class LauncherTest {

    private SharedPreferences vpnPrefs() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        return app.getVpnPreferences();
    }

    private ActivityFirst launch(JSONObject config) throws Exception {
        useAdsConfig(config);
        ActivityFirst activity = Robolectric.buildActivity(ActivityFirst.class).setup().get();
        idle(500);
        return activity;
    }

    @Test
    public void launcherSavesExtraDataShowsAppOpenAdAndOpensStart() throws Exception {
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
        launch(adsConfig().put("latestVersionCode", 2));
        View sheet = content(ShadowDialog.getLatestDialog());
        assertEquals("Update Now", ((TextView) sheet.findViewById(R.id.update)).getText().toString());
        assertEquals("Update our new app now and enjoy", ((TextView) sheet.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.txt_decription).getVisibility());
    }
}
