// Stand-in for the ad SDK's banner, native and interstitial manager: a unit fills when the ad
// config lists it, and a filled ad is a plain placeholder.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;

import java.io.IOException;

public class AdManager {

    public static String BANNER_ID;
    public static String BANNER_ID_SECONDARY;
    public static String NATIVE_ID;
    public static String NATIVE_ID_SECONDARY;
    public static String INTERSTITIAL_ID;
    public static String INTERSTITIAL_ID_SECONDARY;
    /**
     * 0 turns the placement off; any other value shows its ads.
     */
    public static int DISPLAY_MODE;
    public static int INTERSTITIAL_MODE;

    private static AdManager instance;

    /**
     * The unit whose interstitial is loaded, or null.
     */
    private String interstitialUnit;

    public interface AdListener {
        void onAdClosed();
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Loads the ad config; once it is loaded, asks for the interstitial and then for the ads to
     * be shown. Nothing is called when the config cannot be read.
     */
    public static void initialize(Activity activity, final AdsLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    AdsConfig.apply(AdsConfig.read());
                } catch (IOException | JSONException e) {
                    Log.e("AdManager", "ad config not loaded: " + e);
                    return;
                }
                callback.loadInterstitial();
                callback.showAds();
            }
        });
    }

    public void showBanner(ViewGroup container, String id, String secondaryId, int mode) {
        String unit = filledUnit(id, secondaryId);
        if (container == null || unit == null || mode == 0 || AdsManager.adsStatus != 1) {
            return;
        }
        container.addView(placeholder(container.getContext(), "Ad: banner"));
    }

    public void showNative(ViewGroup container, String id, String secondaryId, int mode) {
        String unit = filledUnit(id, secondaryId);
        if (container == null || unit == null || mode == 0 || AdsManager.adsStatus != 1) {
            return;
        }
        String headline = AdsConfig.text(AdsConfig.unit(unit), "headline");
        container.addView(placeholder(container.getContext(), "Ad: " + (headline == null ? "native" : headline)));
    }

    public void loadInterstitialAd(Activity activity, String id, String secondaryId) {
        interstitialUnit = filledUnit(id, secondaryId);
    }

    /**
     * Shows the loaded interstitial, if its unit is still listed, and calls the listener once it
     * is dismissed; otherwise calls the listener right away (posted). The flag changes nothing
     * here (the callers pass false). After a shown ad the same unit stays loaded.
     */
    public void showInterstitialAd(Activity activity, final AdListener listener, boolean flag, int mode) {
        Runnable closed = new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        };
        if (interstitialUnit != null && AdsConfig.unit(interstitialUnit) != null
                && mode != 0 && AdsManager.adsStatus == 1) {
            AdsManager.showPlaceholder(activity, "Ad", closed);
        } else {
            new Handler(Looper.getMainLooper()).post(closed);
        }
    }

    /**
     * The first of the two ids that the config lists, or null.
     */
    private static String filledUnit(String id, String secondaryId) {
        if (AdsConfig.unit(id) != null) {
            return id;
        }
        if (AdsConfig.unit(secondaryId) != null) {
            return secondaryId;
        }
        return null;
    }

    private static TextView placeholder(Context context, String label) {
        TextView text = new TextView(context);
        text.setText(label);
        return text;
    }
}
