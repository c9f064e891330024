// Stand-in for the ad SDK's manager of the config settings and its fallback full-screen ad,
// which is a plain placeholder.
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdsManager {

    public static String linkUrl;
    public static int adsStatus;
    public static int fallbackAdStatus;
    public static int appOpenStatus;
    public static String appOpenAdId;

    private static AdsManager instance;

    public static AdsManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    /**
     * Shows the fallback ad, then dismisses it and calls back.
     */
    public void showAd(Activity activity, final AdCallback callback) {
        showPlaceholder(activity, "Ad", new Runnable() {
            @Override
            public void run() {
                callback.callbackCall();
            }
        });
    }

    /**
     * Shows a full-screen dialog with the label, then (posted) dismisses it and runs after. With
     * no activity to show it in, only after runs (posted).
     */
    public static void showPlaceholder(Activity activity, String label, final Runnable after) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            handler.post(after);
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText(label);
        text.setGravity(Gravity.CENTER);
        dialog.setContentView(text);
        dialog.setCancelable(false);
        dialog.show();
        handler.post(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                after.run();
            }
        });
    }
}
