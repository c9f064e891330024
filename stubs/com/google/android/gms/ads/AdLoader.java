// Stand-in for the ad network's native ad loader: a unit the ad config lists fills with the
// assets the config gives it; any other unit gets "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.b;
import com.pesonal.adsdk.AdsConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    private final String adUnitId;
    private final b.c nativeListener;
    private final List<c> adListeners;

    e_2(String adUnitId, b.c nativeListener, List<c> adListeners) {
        this.adUnitId = adUnitId;
        this.nativeListener = nativeListener;
        this.adListeners = adListeners;
    }

    /**
     * Loads one native ad; the answer comes on the main looper.
     */
    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject assets = AdsConfig.unit(adUnitId);
                if (assets != null) {
                    if (nativeListener != null) {
                        nativeListener.a(new b(assets));
                    }
                } else {
                    for (c listener : adListeners) {
                        listener.a(new m_2(1, "no fill", adUnitId));
                    }
                }
            }
        });
    }

    public static class a {

        private final String adUnitId;
        private b.c nativeListener;
        private final List<c> adListeners = new ArrayList<>();

        public a(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a a(b.c listener) {
            nativeListener = listener;
            return this;
        }

        public a a(c adListener) {
            adListeners.add(adListener);
            return this;
        }

        public e_2 a() {
            return new e_2(adUnitId, nativeListener, new ArrayList<>(adListeners));
        }
    }
}
