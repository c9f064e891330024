// Stand-in for the ad network's app-open ad: a load fills when the ad config lists the unit, and
// a shown ad is a placeholder dialog that reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.pesonal.adsdk.AdsConfig;
import com.pesonal.adsdk.AdsManager;

public class AppOpenAd {

    private final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback();

    AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads an app-open ad; the answer comes on the main looper.
     */
    public static void load(Context context, final String adUnitId, AdRequest request, int orientation, final AppOpenAdLoadCallback loadCallback) {
        // Context, request and orientation are ignored: unlike the library, fill depends on
        // AdsConfig.unit, not the network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (AdsConfig.unit(adUnitId) != null) {
                    loadCallback.onAdLoaded(new AppOpenAd(adUnitId));
                } else {
                    loadCallback.onAdFailedToLoad(new LoadAdError(1, "no fill", adUnitId));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback == null ? new FullScreenContentCallback() : callback;
    }

    /**
     * Shows the ad over the activity: shown, then (posted) dismissed. Without an activity to
     * show it in, the callback hears that it failed to show.
     */
    public void show(Activity activity) {
        final FullScreenContentCallback events = callback;
        Handler handler = new Handler(Looper.getMainLooper());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    events.onAdFailedToShowFullScreenContent(new AdError(2, "no activity to show " + adUnitId + " in"));
                }
            });
            return;
        }
        events.onAdShowedFullScreenContent();
        AdsManager.showPlaceholder(activity, "Ad", new Runnable() {
            @Override
            public void run() {
                events.onAdDismissedFullScreenContent();
            }
        });
    }

    /**
     * Load callback; each answer does nothing unless overridden.
     */
    public static class AppOpenAdLoadCallback {

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }

        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
