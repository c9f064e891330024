// Stand-in for the ad network's native ad loader: a unit the ad config lists fills with the
// assets the config gives it; any other unit gets "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.pesonal.adsdk.AdsConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final List<AdListener> adListeners;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener nativeListener, List<AdListener> adListeners) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListeners = adListeners;
    }

    /**
     * Loads one native ad; the answer comes on the main looper.
     */
    public void loadAd(AdRequest request) {
        // The request, and so its timeout, is ignored: unlike the library, no network call is made
        // and fill depends only on AdsConfig.unit.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject assets = AdsConfig.unit(adUnitId);
                if (assets != null) {
                    if (nativeListener != null) {
                        nativeListener.onNativeAdLoaded(new NativeAd(assets));
                    }
                } else {
                    for (AdListener listener : adListeners) {
                        listener.onAdFailedToLoad(new LoadAdError(1, "no fill", adUnitId));
                    }
                }
            }
        });
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private final List<AdListener> adListeners = new ArrayList<>();

        /**
         * Unlike the library's builder, this one ignores the context.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            adListeners.add(adListener);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, nativeListener, new ArrayList<>(adListeners));
        }
    }
}
