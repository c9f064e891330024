// Stand-in for the ad network's native ad: its assets come from the unit's entry in the ad
// config; an asset the entry lacks is null.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.pesonal.adsdk.AdsConfig;

import org.json.JSONObject;

public class NativeAd {

    private final JSONObject assets;

    /**
     * Public and fed JSON here; the library's NativeAd is abstract, made only by its loaders.
     */
    public NativeAd(JSONObject assets) {
        this.assets = assets;
    }

    /**
     * Headline.
     */
    public String getHeadline() {
        return AdsConfig.text(assets, "headline");
    }

    /**
     * Body.
     */
    public String getBody() {
        return AdsConfig.text(assets, "body");
    }

    /**
     * Call to action.
     */
    public String getCallToAction() {
        return AdsConfig.text(assets, "callToAction");
    }

    /**
     * Icon: a plain square of colour when the entry says "icon": true.
     */
    public Image getIcon() {
        return assets.optBoolean("icon", false) ? new Image(new ColorDrawable(Color.GRAY)) : null;
    }

    /**
     * Price.
     */
    public String getPrice() {
        return AdsConfig.text(assets, "price");
    }

    /**
     * Store.
     */
    public String getStore() {
        return AdsConfig.text(assets, "store");
    }

    /**
     * Star rating.
     */
    public Double getStarRating() {
        return assets.isNull("starRating") ? null : assets.optDouble("starRating");
    }

    /**
     * Told when a native ad has loaded.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {

        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
