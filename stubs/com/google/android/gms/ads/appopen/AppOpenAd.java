// Stand-in for the ad network's app-open ad: a load fills when the ad config lists the unit, and
// a shown ad is a placeholder dialog that reports shown, then dismissed.
package com.google.android.gms.ads.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l_2;
import com.google.android.gms.ads.m_2;
import com.pesonal.adsdk.AdsConfig;
import com.pesonal.adsdk.AdsManager;

public class a {

    private final String adUnitId;
    private l_2 callback = new l_2();

    a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an app-open ad; the answer comes on the main looper.
     */
    public static void a(Context context, final String adUnitId, f_2 request, int orientation, final a_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdsConfig.unit(adUnitId) != null) {
                    loadCallback.a(new a(adUnitId));
                } else {
                    loadCallback.a(new m_2(1, "no fill", adUnitId));
                }
            }
        });
    }

    public void a(l_2 callback) {
        this.callback = callback == null ? new l_2() : callback;
    }

    /**
     * Shows the ad over the activity: shown, then (posted) dismissed. Without an activity to
     * show it in, the callback hears that it failed to show.
     */
    public void a(Activity activity) {
        final l_2 events = callback;
        Handler handler = new Handler(Looper.getMainLooper());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    events.a(new com.google.android.gms.ads.a(2, "no activity to show " + adUnitId + " in"));
                }
            });
            return;
        }
        events.d();
        AdsManager.showPlaceholder(activity, "Ad", new Runnable() {
            @Override
            public void run() {
                events.b();
            }
        });
    }

    /**
     * Load callback; each answer does nothing unless overridden.
     */
    public static class a_2 {

        public void a(m_2 loadAdError) {
        }

        public void a(a ad) {
        }
    }
}
