// Stand-in for the ad SDK's splash screen base: loadAdsConfig answers from the ad config file
// (AdsConfig) instead of a server.
package com.pesonal.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class ADS_SplashActivity extends AppCompatActivity {

    /**
     * Loads the config and tells the listener, on the main looper as a network answer would come:
     * reload when it cannot be read; update when it names a newer version than versionCode;
     * redirect when it names a redirect url; otherwise its extra data (if any), then success.
     */
    public void loadAdsConfig(Activity activity, final int versionCode, final AppStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject config;
                try {
                    config = AdsConfig.read();
                } catch (IOException | JSONException e) {
                    Log.e("ADS_SplashActivity", "ad config not loaded: " + e);
                    listener.reloadActivity();
                    return;
                }
                AdsConfig.apply(config);
                if (config.optInt("latestVersionCode", 0) > versionCode) {
                    listener.onUpdate(AdsConfig.text(config, "updateUrl"));
                    return;
                }
                String redirectUrl = AdsConfig.text(config, "redirectUrl");
                if (redirectUrl != null && !redirectUrl.isEmpty()) {
                    listener.onRedirect(redirectUrl);
                    return;
                }
                JSONObject extraData = config.optJSONObject("extraData");
                if (extraData != null) {
                    listener.onGetExtraData(extraData);
                }
                listener.onSuccess();
            }
        });
    }
}
