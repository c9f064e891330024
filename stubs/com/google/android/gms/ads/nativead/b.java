// Stand-in for the ad network's native ad: its assets come from the unit's entry in the ad
// config; an asset the entry lacks is null.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.json.JSONObject;

public class b {

    private final JSONObject assets;

    public b(JSONObject assets) {
        this.assets = assets;
    }

    /**
     * Headline.
     */
    public String d() {
        return text("headline");
    }

    /**
     * Body.
     */
    public String b() {
        return text("body");
    }

    /**
     * Call to action.
     */
    public String c() {
        return text("callToAction");
    }

    /**
     * Icon: a plain square of colour when the entry says "icon": true.
     */
    public Image e() {
        return assets.optBoolean("icon", false) ? new Image(new ColorDrawable(Color.GRAY)) : null;
    }

    /**
     * Price.
     */
    public String g() {
        return text("price");
    }

    /**
     * Store.
     */
    public String i() {
        return text("store");
    }

    /**
     * Star rating.
     */
    public Double h() {
        return assets.isNull("starRating") ? null : assets.optDouble("starRating");
    }

    private String text(String key) {
        return assets.isNull(key) ? null : assets.optString(key);
    }

    /**
     * Told when a native ad has loaded.
     */
    public interface c {
        void a(b nativeAd);
    }

    public static class Image {

        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }
}
