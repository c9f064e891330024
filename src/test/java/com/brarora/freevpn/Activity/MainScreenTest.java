package com.brarora.freevpn.Activity;

import static com.brarora.freevpn.TestApp.adsConfig;
import static com.brarora.freevpn.TestApp.follow;
import static com.brarora.freevpn.TestApp.idle;
import static com.brarora.freevpn.TestApp.useAdsConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.UnifiedSdk;
import com.brarora.freevpn.AppRunner;
import com.brarora.freevpn.R;
import com.brarora.freevpn.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class MainScreenTest {

    MainActivity main;

    @Before
    public void reachMainFromLauncher() throws Exception {
        useAdsConfig(adsConfig());
        Robolectric.buildActivity(ActivityFirst.class).setup();
        idle(500);
        StartActivity start = follow(StartActivity.class);
        idle(200);
        start.findViewById(R.id.startApp).performClick();
        idle(500);
        follow(SplashActivity.class);
        idle(500);
        main = follow(MainActivity.class);
        idle(200);
    }

    private boolean toasted(String text) {
        return ShadowToast.showedCustomToast(text, R.id.text);
    }

    @Test
    public void connectThenDisconnect() throws Exception {
        main.connectButton.performClick();
        idle(1000);
        assertTrue(toasted("VPN Connected Succesfully"));
        assertEquals("Connected", main.connectionStatus.getText().toString());
        assertEquals(View.VISIBLE, main.uploadSpeed.getVisibility());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("vpn", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
        SessionInfo[] session = new SessionInfo[1];
        UnifiedSdk.getInstance().fetchSession(new g.a.i.m.b<SessionInfo>() {
            @Override
            public void a(SessionInfo result) {
                session[0] = result;
            }

            @Override
            public void a(g.a.i.p.o error) {
            }
        });
        idle(500);
        assertEquals("no", session[0].getCredentials().getCountry());

        g.a.i.s.z.b.a(1024, 2048);
        idle(200);
        assertEquals("1.0 KiB", main.uploadSpeed.getText().toString());
        assertEquals("2.0 KiB", main.downloadSpeed.getText().toString());

        main.connectButton.performClick();
        idle(1000);
        assertTrue(toasted("VPN Disconnected SuccessFully"));
        assertEquals("Disconnected", main.connectionStatus.getText().toString());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
