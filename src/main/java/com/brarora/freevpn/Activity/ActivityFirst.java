/*
 * Splash screen that shows a loader, asks its ad SDK base class to load configuration for the
 * app's version code, and reacts to the listener's outcome. On success it hands control to the
 * application's AppOpenManager, whose callback hides the loader and replaces this screen with
 * StartActivity. Extra data is stored as a VPN url and carrier key in shared preferences. Redirect
 * and update outcomes leave a dialog that links out, and reload restarts this activity. The static
 * openLink and rateApp helpers launch a browser or store intent from any Context.
 */
package com.brarora.freevpn.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.brarora.freevpn.MyApplication;
import com.brarora.freevpn.R;
import com.brarora.freevpn.SuccessCallback;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdsManager;
import com.pesonal.adsdk.AppStatusListener;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFirst extends ADS_SplashActivity {

    /**
     * Taken from MyApplication only after the config loads successfully; null before that.
     */
    AppOpenManager appOpenManager;
    /**
     * Spinner made visible in onCreate and hidden just before the splash moves on to
     * StartActivity.
     */
    AVLoadingIndicatorView loader;

    /**
     * The listener callbacks are the only exits from the splash: success forwards to
     * StartActivity, reloadActivity restarts, and redirect or update leave a dialog on screen.
     */
    private void checkAppStatus() {

        loadAdsConfig(ActivityFirst.this, getAppVersionCode(), new AppStatusListener() {
            @Override
            public void onSuccess() {
                // The cast throws ClassCastException unless the application object is a
                // MyApplication.
                MyApplication myApp = (MyApplication) getApplicationContext();
                appOpenManager = myApp.getAppOpenManager();
                // loadAndShowAd calls back after the app-open ad closes, fails, falls back to the
                // SDK ad, or is skipped, so navigation waits for the ad.
                if (appOpenManager != null)
                    appOpenManager.loadAndShowAd(new SuccessCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("ActivityFirst", "OnSucess: After Success");
                            loader.setVisibility(View.GONE);
                            Intent i = new Intent(ActivityFirst.this, StartActivity.class);
                            startActivity(i);
                            // Finishing removes the splash from the back stack, so back from
                            // StartActivity does not return here.
                            finish();
                        }
                    });
                else {
                    // Without a manager no app-open ad is shown, and the splash moves straight on.
                    loader.setVisibility(View.GONE);
                    Log.e("ActivityFirst", "OnSucess: When appOPenManager is null");
                    startActivity(new Intent(ActivityFirst.this, StartActivity.class));
                    finish();
                }
            }

            @Override
            public void onGetExtraData(JSONObject extradata) {
                try {
                    // getString throws JSONException when a key is missing; because both values
                    // are written in one edit afterwards, a failure stores neither.
                    String url = extradata.getString("url");
                    String carrierId = extradata.getString("key");
                    Log.e("activityfirst", "ongetExtradata: "+url + " " + carrierId);
                    // Same preferences file that MyApplication.getVpnPreferences opens; apply
                    // writes to disk asynchronously.
                    getSharedPreferences(getString(R.string.VPNSharedPref), MODE_PRIVATE).edit().putString(getString(R.string.VPNUrl), url).putString(getString(R.string.VPNCarrier), carrierId).apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void reloadActivity() {
                Log.e("my_log", "reloadActivity: Reload");
                // A fresh instance reruns onCreate and so repeats the whole config check, while
                // finish drops this one.
                startActivity(new Intent(ActivityFirst.this, ActivityFirst.class));
                finish();
            }

            @Override
            public void onRedirect(String url) {
                Log.e("my_log", "onRedirect: " + url);
                showInstallDialog(url);
            }

            @Override
            public void onUpdate(String url) {
                Log.e("my_log", "onUpdate: " + url);
                showUpdateDialog(url);
            }

        });
    }

    public static void openLink(Context con) {
        String url = AdsManager.linkUrl;
        // A null link shows the retry toast instead of launching anything.
        if (url != null) {
            try {
                con.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(con, "Please Try again later", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(con, "Please Try again later", Toast.LENGTH_SHORT).show();

    }

    public static void rateApp(Context context) {
        // Tries the store app through a market URI; when no activity handles it, the same package
        // id is opened as a web page. NO_HISTORY keeps the store out of the back stack, and
        // MULTIPLE_TASK with NEW_DOCUMENT opens it in its own task.
        String packageName = context.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public int getAppVersionCode() {
        // Stays 0 when the own package cannot be found; that value is what checkAppStatus sends to
        // loadAdsConfig.
        int versionCode = 0;
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public void showInstallDialog(String url) {
        // Non-cancelable, so back and outside taps do not dismiss it; the button opens url and the
        // dialog stays up.
        final Dialog dialog = new Dialog(ActivityFirst.this);
        dialog.setCancelable(false);
        View sheet = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(sheet);
        TextView update = sheet.findViewById(R.id.update);
        TextView txt_title = sheet.findViewById(R.id.txt_title);
        TextView txt_decription = sheet.findViewById(R.id.txt_decription);
        update.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse(url);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        dialog.create();
        dialog.show();
        // Sizing is applied after show(), with full width, wrapped height and a transparent
        // background so only the inflated layout is visible.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showUpdateDialog(String url) {
        // Same layout and flow as showInstallDialog, with different texts and the description view
        // hidden.
        final Dialog dialog = new Dialog(ActivityFirst.this);
        dialog.setCancelable(false);
        View sheet = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(sheet);
        TextView update = sheet.findViewById(R.id.update);
        TextView txt_title = sheet.findViewById(R.id.txt_title);
        TextView txt_decription = sheet.findViewById(R.id.txt_decription);
        update.setText("Update Now");
        txt_title.setText("Update our new app now and enjoy");
        txt_decription.setText("");
        txt_decription.setVisibility(View.GONE);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse(url);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        dialog.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // The loader must be bound before checkAppStatus, because its success callbacks hide it.
        loader = findViewById(R.id.loader);
        loader.setVisibility(View.VISIBLE);
        checkAppStatus();
    }
}
