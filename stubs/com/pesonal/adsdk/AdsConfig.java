// Stand-in for the ad-config server's answer: the JSON file that the system property
// "adsdk.config" names. Its "units" object lists the ad unit ids that the ad network fills.
package com.pesonal.adsdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AdsConfig {

    public static final String PROPERTY = "adsdk.config";

    private AdsConfig() {
    }

    /**
     * Reads the config file afresh, so a changed file is seen by the next request.
     */
    public static JSONObject read() throws IOException, JSONException {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            throw new IOException("no ad config: the property " + PROPERTY + " is not set");
        }
        return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /**
     * The entry of a unit the config lists (its assets for a native unit), or null when the
     * unit is not listed or the config cannot be read: the network then has no fill.
     */
    public static JSONObject unit(String unitId) {
        if (unitId == null || unitId.isEmpty()) {
            return null;
        }
        try {
            JSONObject units = read().optJSONObject("units");
            return units == null ? null : units.optJSONObject(unitId);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * A string value, or null when the key is missing or JSON null.
     */
    public static String text(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * Sets the settings the SDK keeps from a loaded config.
     */
    static void apply(JSONObject config) {
        AdsManager.linkUrl = text(config, "linkUrl");
        AdsManager.adsStatus = config.optInt("adsStatus", 0);
        AdsManager.fallbackAdStatus = config.optInt("fallbackAdStatus", 0);
        AdsManager.appOpenStatus = config.optInt("appOpenStatus", 0);
        AdsManager.appOpenAdId = text(config, "appOpenAdId");
        AdManager.BANNER_ID = text(config, "bannerId");
        AdManager.BANNER_ID_SECONDARY = text(config, "bannerIdSecondary");
        AdManager.NATIVE_ID = text(config, "nativeId");
        AdManager.NATIVE_ID_SECONDARY = text(config, "nativeIdSecondary");
        AdManager.INTERSTITIAL_ID = text(config, "interstitialId");
        AdManager.INTERSTITIAL_ID_SECONDARY = text(config, "interstitialIdSecondary");
        AdManager.DISPLAY_MODE = config.optInt("displayMode", 0);
        AdManager.INTERSTITIAL_MODE = config.optInt("interstitialMode", 0);
    }
}
