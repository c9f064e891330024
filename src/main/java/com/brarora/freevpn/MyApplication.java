/*
 * Process-wide setup: on creation it configures OneSignal logging and initialization, creates the
 * single AppOpenManager that ActivityFirst later fetches, and then prepares the VPN SDK through
 * initialize. initialize creates the notification channel whose id the SDK notification config
 * names, and registers Hydra plus OpenVPN TCP and UDP transports.
 */
package com.brarora.freevpn;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSdk;
import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.HydraTransport;
import com.brarora.freevpn.Activity.AppOpenManager;
import com.northghost.caketube.OpenVpnTransport;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    public String oneSignalAppId = "";


    private AppOpenManager appOpenManager;

    /**
     * Create a notification channel for Android O and above.
     */
    private void createNotificationChannel() {
        // Notification channels exist only from API 26; older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = "Free VPN Master";
            String description = "VPN notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The id "vpn" must match the channelId given to NotificationConfig in initialize.
            NotificationChannel channel = new NotificationChannel("vpn", name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }


    public AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }



    public SharedPreferences getVpnPreferences() {
        return getSharedPreferences(getString(R.string.VPNSharedPref), MODE_PRIVATE);
    }



    //VPN Code
    public void initialize() {
        createNotificationChannel();
        getVpnPreferences();
        List<TransportConfig> vpnList = new ArrayList<>();
        vpnList.add(HydraTransport.create());
        vpnList.add(OpenVpnTransport.tcp());
        vpnList.add(OpenVpnTransport.udp());
        // The channel must already exist for the notification config to use it, which is why
        // createNotificationChannel runs first.
        UnifiedSdk.updateTransports(vpnList, g.a.i.m.CompletableCallback.EMPTY);
        UnifiedSdk.updateNotificationConfig(NotificationConfig.newBuilder().title("Free VPN Master").channelId("vpn").build());
        UnifiedSdk.setLoggingLevel(Log.VERBOSE);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(oneSignalAppId);

        // Created before any activity starts, so its lifecycle callbacks see the first activity;
        // ActivityFirst reads it through getAppOpenManager.
        appOpenManager = new AppOpenManager(this);

        initialize();
    }

}
