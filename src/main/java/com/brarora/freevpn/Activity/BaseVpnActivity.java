/*
 * Drives the VPN app's main screen. It finds the views of activity_main, wires clicks and the
 * navigation drawer, loads a native ad into a placeholder, and requests an interstitial that gates
 * the connect button and the drawer's country item. VPN work is passed to subclasses through the
 * abstract hooks checkVpnState, connectVpn, disconnectVpn, openServerList, observeSelectedServer
 * and refreshServerInfo. While the VPN is connected, refreshRunnable reposts itself on a
 * main-thread handler every 10 seconds and redraws state and server info. onResume starts that
 * loop only after checkVpnState reports a connection, and onPause stops it.
 */
package com.brarora.freevpn.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.anchorfree.partner.api.response.TrafficStatus;
import com.anchorfree.sdk.UnifiedSdk;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.brarora.freevpn.R;
import com.brarora.freevpn.exit.ExitDialog;
import com.brarora.freevpn.exit.ServerChooserDialog;
import com.brarora.freevpn.server.CountryUtils;
import com.brarora.freevpn.server.SizeFormatter;
import com.brarora.freevpn.server.VpnData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.pesonal.adsdk.AdManager;
import com.skyfishjy.library.RippleBackground;

import java.util.Arrays;

import org.json.JSONException;

/**
 * Acts as its own click and drawer-item listener, so onClick tells views apart by comparing them
 * with the stored fields.
 */
public abstract class BaseVpnActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener  {

    View contentView;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    ImageView navIcon;
    ImageView vpnIcon1;
    ImageView vpnIcon2;
    ImageView vpnIcon3;
    ImageView serverFlag;
    ImageView shareButton;
    RelativeLayout connectButton;
    TextView downloadSpeed;
    TextView uploadSpeed;
    TextView connectionStatus;
    LottieAnimationView uploadGraph;
    LottieAnimationView downloadGraph;
    LottieAnimationView vpnLoading;
    RippleBackground ripplePoint1;
    RippleBackground ripplePoint2;
    RippleBackground ripplePoint3;
    private SharedPreferences vpnPrefs;
    TextView serverSelected;
    ConstraintLayout serverLayout;
    /**
     * Starts empty, so the server label stays blank until initViews reads the saved country.
     */
    String selectedCountry = "";
    /**
     * Bound to the main looper, so refreshRunnable always runs on the UI thread and may touch
     * views directly.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registers test devices, then builds a loader for one native ad using AdManager.NATIVE_ID; a
     * loaded ad is rendered into fl_adplaceholder, while load failures are only logged.
     */
    private void loadAds() {
        RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();

        // to add the test device id for getting the test ads
        configBuilder.setTestDeviceIds(Arrays.asList("42B900E67F022C759C2D4654F3B4294D", "A0AA19964D72D011FACD8BFF20DC172D"));
        // The request configuration is global to the ads SDK, so it must be set before the request
        // below is built and sent.
        MobileAds.setRequestConfiguration(configBuilder.build());

        AdLoader.Builder builder =
                new AdLoader.Builder(BaseVpnActivity.this, AdManager.NATIVE_ID);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                Log.e("Ads", "onNativeAdLoaded: Load Complete");
                // The placeholder is looked up when the ad arrives, which works because onCreate
                // calls setContentView before loadAds.
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);

                populateNativeAd(nativeAd,frameLayout);
            }

        });

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("BaseActivity", "onAdFailedToLoad: first one"+loadAdError.getMessage() );
            }
        };
        builder.withAdListener(adListener);


        AdListener detailedAdListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                try {
                    // zzb() declares JSONException, so the log call is wrapped and a failure there
                    // only prints a stack trace.
                    Log.e("zzb", "onAdFailedToLoad: "+loadAdError.zzb().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("BaseActivity", "onAdFailedToLoad: shit"+loadAdError.getMessage()+" "+loadAdError.getResponseInfo() );
            }
        };
        builder.withAdListener(detailedAdListener);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdLoader adLoader = builder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Inflates the small native layout, registers each asset view with the NativeAdView, then
     * fills or hides each optional asset before attaching the result to the given frame.
     */
    private void populateNativeAd(NativeAd nativeAd, FrameLayout frameLayout) {
        LayoutInflater inflater = getLayoutInflater();

        // Inflated with no parent; the view only gets its layout params when frameLayout.addView
        // attaches it at the end.
        View adLayout = inflater.inflate(R.layout.native_ad_admob_small, null);

        MediaView mediaView = adLayout.findViewById(R.id.ad_media);
        NativeAdView nAdView = adLayout.findViewById(R.id.native_ad_view);

        nAdView.setMediaView(mediaView);
        nAdView.setHeadlineView(nAdView.findViewById(R.id.ad_headline));
        nAdView.setBodyView(nAdView.findViewById(R.id.ad_body));
        nAdView.setCallToActionView(nAdView.findViewById(R.id.ad_call_to_action));
        nAdView.setIconView(nAdView.findViewById(R.id.ad_app_icon));
        nAdView.setPriceView(nAdView.findViewById(R.id.ad_price));
        nAdView.setStarRatingView(nAdView.findViewById(R.id.ad_stars));
        nAdView.setStoreView(nAdView.findViewById(R.id.ad_store));

        // some assets are not guaranteed be in every nativeAd
        //noinspection ConstantConditions
        ((TextView) nAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Missing body, call-to-action, price, store and rating become INVISIBLE and keep their
        // space, while a missing icon becomes GONE and frees its space.
        if (nativeAd.getBody() == null) {
            nAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            nAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            nAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            nAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) nAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            nAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            nAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            nAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nAdView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            nAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nAdView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            nAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // setNativeAd runs only after every asset view has been registered and filled, so the SDK
        // sees the final views for this ad.
        nAdView.setNativeAd(nativeAd);
        frameLayout.addView(adLayout);
    }

    /**
     * Created in initViews, which also adds it as a drawer listener and syncs it once.
     */
    androidx.appcompat.app.ActionBarDrawerToggle drawerToggle;

    /**
     * Needs VpnData.vpnClient. Without it, only a toast is shown. A state-check error is
     * ignored, so nothing toggles in that case.
     */
    private void toggleVpn() {
        // Without a client there is nothing to toggle, so the user only sees the custom toast.
        if (VpnData.vpnClient == null) {
            showToast("SDK is not configured");
            return;
        }
        // Asks the subclass for the current state and flips it: true leads to disconnectVpn, false
        // leads to connectVpn.
        checkVpnState(new g.a.i.m.Callback<Boolean>() {
            @Override
            public void failure(g.a.i.p.VpnException error) {
                // empty
            }

            @Override
            public void success(Boolean isConnected) {
                if (isConnected) {
                    disconnectVpn();

                } else {
                    connectVpn();
                }
            }
        });

    }
    /**
     * Must run after setContentView, since each field is looked up in activity_main. It registers
     * this activity as the click and drawer-item listener and shows the country saved under
     * R.string.countryName, or an empty string if none is saved.
     */
    private void initViews() {
        // findViews
        contentView = findViewById(R.id.content);
        vpnIcon1 = findViewById(R.id.iv_vpn_1);
        vpnIcon2 = findViewById(R.id.iv_vpn_2);
        vpnIcon3 = findViewById(R.id.iv_vpn_3);
        connectButton = findViewById(R.id.vpnConnect);
        ImageView vpnIcon4 = findViewById(R.id.iv_vpn_4);
        navIcon = findViewById(R.id.am_nav_icon);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nv);
        downloadSpeed = findViewById(R.id.am_tv_download_speed);
        connectionStatus = findViewById(R.id.am_tv_connection_status);
        uploadSpeed = findViewById(R.id.am_tv_upload_speed);
        downloadGraph = findViewById(R.id.downloading_graph);
        uploadGraph = findViewById(R.id.uploading_graph);
        serverSelected = findViewById(R.id.server_selected);
        serverLayout = findViewById(R.id.am_cl_server);
        serverFlag = findViewById(R.id.am_iv_server_flag);
        shareButton = findViewById(R.id.am_share);
        vpnLoading = findViewById(R.id.vpn_loading);
        ripplePoint1 = findViewById(R.id.Ripple_point1);
        ripplePoint2 = findViewById(R.id.Ripple_point2);
        ripplePoint3 = findViewById(R.id.Ripple_point3);

        //set clicks
        connectButton.setOnClickListener(this);
        serverLayout.setOnClickListener(this);
        navIcon.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        navigationView.setNavigationItemSelectedListener(this);
        drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawerLayout, R.string.Open, R.string.Close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Aligns the toggle with the drawer's current open or closed state; without it the toggle
        // may not match the drawer at startup.
        drawerToggle.syncState();
        //get server name
        vpnPrefs = getVpnPrefs();
        selectedCountry = vpnPrefs.getString(getString(R.string.countryName), "");
        //load name
        serverSelected.setText(selectedCountry);
    }

    /**
     * Each call opens the same private preferences file named by R.string.VPNSharedPref, the store
     * both the label and the flag read the country from.
     */
    public SharedPreferences getVpnPrefs() {
        return getSharedPreferences(getString(R.string.VPNSharedPref), Context.MODE_PRIVATE);
    }

    /**
     * Adds a second drawer listener next to drawerToggle, which moves the main content as the
     * drawer slides.
     */
    public void setupDrawerListener() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(final View drawerView) {

            }

            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {
                // Because maxSlideX is 0, movement is 0 and both scales stay 1, so the content
                // only shifts by drawer width times offset; for example, a 300 px drawer at offset
                // 0.5 gives a 150 px shift.
                float slideX = drawerView.getWidth() * slideOffset;
                float maxSlideX = 0;
                float movement = maxSlideX * slideOffset;

                contentView.setScaleX(1 - movement);
                contentView.setScaleY(1 - movement);
                drawerView.setPadding(0, 0, 0, 0);
                contentView.setTranslationX(slideX - movement * contentView.getWidth() / 2);
                // setElevation exists only from Lollipop on, hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    contentView.setElevation(10);
                }
            }

            @Override
            public void onDrawerClosed(final View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(final int newState) {
            }
        });
    }

    /**
     * Starts the traffic graphs and all three ripples; stopLoadingAnimations undoes exactly this
     * set.
     */
    public void startLoadingAnimations(){
        uploadGraph.playAnimation();
        downloadGraph.playAnimation();
        ripplePoint1.startRippleAnimation();
        ripplePoint2.startRippleAnimation();
        ripplePoint3.startRippleAnimation();
    }

    /**
     * Tries the store app through a market: URI first. If no activity handles it, the catch falls
     * back to the store's web page over http.
     */
    public void rateApp() {
        //Rate Us
        String packageName = BaseVpnActivity.this.getPackageName();
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it as its own task.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        i.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Sends a plain-text share message that ends with a market URI built from this package name;
     * if no app can receive it, a standard toast is shown.
     */
    public void shareApp() {
        //Share App
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        String message = "Download The VPN app from following link\n\nmarket://details?id=";
        intentShareFile.setType("text/plain");
        intentShareFile.putExtra(Intent.EXTRA_TEXT, message + BaseVpnActivity.this.getPackageName());
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intentShareFile);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(BaseVpnActivity.this, "App have not been installed.",
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * setStatusUpdatesEnabled(true) cancels any pending refresh and refreshes the state at once,
     * and the post then starts the 10-second loop. Because earlier runs are removed first,
     * repeated calls keep a single loop.
     */
    protected void startStatusUpdates() {
        setStatusUpdatesEnabled(true);
        handler.post(refreshRunnable);
    }

    public void stopLoadingAnimations(){
        uploadGraph.cancelAnimation();
        downloadGraph.cancelAnimation();
        ripplePoint1.stopRippleAnimation();
        ripplePoint2.stopRippleAnimation();
        ripplePoint3.stopRippleAnimation();

    }
    /**
     * Fetches the SDK's VPN state and redraws the screen. CONNECTED shows the speed labels and
     * highlighted circles; every other state hides the speeds and uses the plain backgrounds. It
     * also asks the subclass for the selected server to refresh the label and flag.
     */
    protected void updateVpnStatus() {
        UnifiedSdk.getVpnState(new g.a.i.m.Callback<VPNState>() {
            @Override
            public void success(VPNState state) {
                // INVISIBLE rather than GONE keeps the layout from shifting when the labels
                // disappear.
                uploadSpeed.setVisibility(state == VPNState.CONNECTED ? View.VISIBLE : View.INVISIBLE);
                downloadSpeed.setVisibility(state == VPNState.CONNECTED ? View.VISIBLE : View.INVISIBLE);
                vpnIcon1.setBackground(getResources().getDrawable(state == VPNState.CONNECTED ? R.drawable.bg_circle_next_highlight1
                        : R.drawable.bg_circle_highlight));
                vpnIcon2.setBackground(getResources().getDrawable(state == VPNState.CONNECTED ? R.drawable.bg_circle_next_highlight
                        : R.drawable.bg_circle_highlight_1));
                vpnIcon3.setBackground(getResources().getDrawable(state == VPNState.CONNECTED ? R.drawable.bg_circle_next_highlight0
                        : R.drawable.bg_circle_grey));
                switch (state) {
                    case IDLE:
                        // VPN is ready for connect
                        vpnLoading.cancelAnimation();
                        vpnLoading.setVisibility(View.GONE);
                        connectionStatus.setVisibility(View.VISIBLE);
                        connectionStatus.setText(R.string.disconnect);
                        break;
                    case CONNECTED:
                        // VPN if connected
                        vpnLoading.setVisibility(View.GONE);
                        vpnLoading.cancelAnimation();
                        connectionStatus.setVisibility(View.VISIBLE);
                        connectionStatus.setText(R.string.connect);
                        break;
                    // All three connecting phases share one branch, which swaps the status text
                    // for the loading animation.
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:
                        // in process of connecting to remote server
                        connectionStatus.setText(R.string.connecting);
                        connectionStatus.setVisibility(View.INVISIBLE);
                        vpnLoading.setVisibility(View.VISIBLE);
                        vpnLoading.playAnimation();
                        break;
                    // PAUSED only changes the text and EXITING changes nothing, so the loader and
                    // status visibility keep whatever the previous state set.
                    case PAUSED:
                        // vpn is paused
                        connectionStatus.setText(R.string.paused);
                        break;
                    case EXITING:
                        // VPN is going to shutdown in background
                        break;
                }
            }

            // A failed state query leaves every view as it was.
            @Override
            public void failure(g.a.i.p.VpnException error) {
                // error handler
            }
        });

        // On success, the passed name is ignored and the country is reread from preferences with
        // the default "no". The work is posted with runOnUiThread because it updates views.
        observeSelectedServer(new g.a.i.m.Callback<String>() {
            @Override
            public void failure(g.a.i.p.VpnException error) {
                // error handler
                serverSelected.setText("No Server Selected");
            }

            @Override
            public void success(String selectedServer) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vpnPrefs = getVpnPrefs();
                        String sCountryName= vpnPrefs.getString(getString(R.string.countryName), "no");

                        // The flag URL is resolved from the saved code and loaded into serverFlag
                        // through Glide, while the label shows the display name that
                        // CountryUtils.getCountryName returns.
                        String flagUrl = CountryUtils.getCountryFlag(sCountryName, BaseVpnActivity.this);
                        com.bumptech.glide.Glide.with(BaseVpnActivity.this).load(flagUrl)
                                .into(serverFlag);//SetImage View

                        String countryName = CountryUtils.getCountryName(BaseVpnActivity.this, sCountryName);
                        serverSelected.setText(countryName);

                    }
                });

            }
        });
    }


    /**
     * Called by refreshRunnable on every cycle, right after updateVpnStatus.
     */
    protected abstract void refreshServerInfo();

    protected void loadSelectedServer(TrafficStatus user) {
        if (!user.isUnlimited()) {
            String totalTraffic = SizeFormatter.formatMegabytes(user.getTrafficLimit()) + "Mb";
            String remainingTraffic = SizeFormatter.formatMegabytes(user.getTrafficRemaining()) + "Mb";
        }

    }

    /**
     * The subclass reports the selected server through this callback; updateVpnStatus uses it to
     * redraw the label and flag.
     */
    protected  abstract void observeSelectedServer(g.a.i.m.Callback<String> savesServersNameListener);
    /**
     * Each run refreshes, then reposts itself 10000 ms later, so the loop keeps going until
     * setStatusUpdatesEnabled removes it.
     */
    final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            BaseVpnActivity.this.updateVpnStatus();
            BaseVpnActivity.this.refreshServerInfo();
            handler.postDelayed(refreshRunnable, 10000l);
        }
    };

    /**
     * Always cancels the pending run first. Enabling only does one immediate status refresh and
     * schedules nothing, so startStatusUpdates posts the loop itself.
     */
    protected void setStatusUpdatesEnabled(boolean enabled) {
        handler.removeCallbacks(refreshRunnable);
        if (enabled) {
            updateVpnStatus();
        }
    }

    /**
     * Returns false on every path, so the tapped item is never shown as selected. Intents for help
     * and FAQs are started at the end, while the other items act inside their own case.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;
        switch (item.getItemId()) {

            // Starts its intent and returns early, so it never reaches the shared startActivity
            // below.
            case R.id.nv_privacy_policy:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://policy.example/privacy"));
                startActivity(intent);
                drawerLayout.closeDrawer(Gravity.LEFT);
                return false;

            case R.id.nv_select_country:
                // The server chooser opens only when this listener's onAdClosed() runs.
                AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        androidx.fragment.app.DialogFragment dialogFragment = ServerChooserDialog.newInstance(BaseVpnActivity.this);
                        // The style must be set before show(), because it applies when the dialog
                        // is created.
                        dialogFragment.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.dialog);
                        dialogFragment.show(BaseVpnActivity.this.getSupportFragmentManager(), ServerChooserDialog.TAG);
                    }
                }, false, AdManager.INTERSTITIAL_MODE);

                break;
            case R.id.nv_help_us:
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Suggestions & Comments");
                intent.putExtra(Intent.EXTRA_TEXT, "please write down your comments below this line.\n\n");
                // If no mail app can take the intent, this returns before startActivity, which
                // would otherwise throw ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) == null) {
                    return false;
                }
                break;

            case R.id.nv_tell_friend:
                drawerLayout.closeDrawer(Gravity.LEFT);
                shareApp();
                break;
            case R.id.nv_rate_us:
                drawerLayout.closeDrawer(Gravity.LEFT);
                rateApp();


                break;
            case R.id.nv_faqs:
                intent = new Intent(BaseVpnActivity.this, FAQsActivity.class);
                break;
            case R.id.nv_about:
                // Falls back to an empty string if the package info cannot be read, so the version
                // label is blank rather than null.
                String versionName = null;
                try {
                    versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionName = "";
                }

                View dialogView;
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BaseVpnActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                dialogView = inflater.inflate(R.layout.layout_dialog_about, null);
                TextView version = dialogView.findViewById(R.id.ad_tv_version);
                version.setText(versionName);
                builder.setView(dialogView);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
                break;

        }
        // Only the help and FAQs items reach here with a non-null intent.
        if (intent != null) {
            startActivity(intent);
        }
        return false;
    }



    /**
     * Formats byte counts through SizeFormatter and puts them into the same format string
     * R.string.upload_staes, using sent for the upload label and received for the download label.
     */
    protected void updateSpeedLabels(long sent, long received) {
        String sSent = SizeFormatter.formatSize(sent, false);
        String sReceived = SizeFormatter.formatSize(received, false);
        uploadSpeed.setText(BaseVpnActivity.this.getResources().getString(R.string.upload_staes, sSent));
        downloadSpeed.setText(BaseVpnActivity.this.getResources().getString(R.string.upload_staes, sReceived));
    }
    /**
     * Reports through the callback whether the VPN is connected; toggleVpn and onResume both rely
     * on it.
     */
    protected abstract void checkVpnState(g.a.i.m.Callback<Boolean> callback);
    protected abstract void connectVpn();
    protected abstract void disconnectVpn();
    protected abstract void openServerList();
    /**
     * Inflates custom_toast using the root found in the current layout, then shows it as a short
     * toast built on the application context.
     */
    void showToast(String msg) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout_id));

        TextView text = layout.findViewById(R.id.text);
        text.setText(msg);

        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Shows ExitDialog, centred on a transparent background, instead of the default back action,
     * so back never finishes the activity here by itself.
     */
    @Override
    public void onBackPressed() {
        Dialog builder = new ExitDialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        builder.getWindow().setGravity(Gravity.CENTER);
        builder.show();
    }

    /**
     * The checks are independent ifs, not else-if. The connect button toggles the VPN only after
     * the AdManager listener runs onAdClosed(), not on the click itself.
     */
    @Override
    public void onClick(View v) {
        if (v == connectButton) {

            AdManager.getInstance(this).showInterstitialAd(this, new AdManager.AdListener() {
                @Override
                public void onAdClosed() {
                    toggleVpn();
                }
            }, false, AdManager.INTERSTITIAL_MODE);
        }
        // Unlike the connect button, the server row opens the list straight away with no
        // interstitial, through the same SDK check as onServerChooserClick.
        if (v == serverLayout) {
            onServerChooserClick(v);
        }
        if (v == navIcon) {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
        if (v == shareButton) {
            //share app
            shareApp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView must come before loadAds' callback, initViews and
        // setupDrawerListener, because each of them looks views up by id.
        super.onCreate(savedInstanceState);
        // Status and navigation bar colours can only be set from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.statusBarColor));
            window.setNavigationBarColor(getResources().getColor(R.color.statusBarColor)); }
        setContentView(R.layout.activity_main);
        // Requests the interstitial with a primary and a secondary id before any click can ask
        // AdManager to show it.
        AdManager.getInstance(this).loadInterstitialAd(this, AdManager.INTERSTITIAL_ID, AdManager.INTERSTITIAL_ID_SECONDARY);


        loadAds();
        //Get Intent
        Intent intent = getIntent();
        int code = intent.getIntExtra("intentcode",0);
        String countryName = intent.getStringExtra("countryname");
        initViews();
        setupDrawerListener();




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both calls only ask the VM to collect garbage; it is free to ignore them.
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the refresh loop while the screen is not in the foreground; onResume restarts it
        // only when connected.
        setStatusUpdatesEnabled(false);

    }

    /**
     * Needs VpnData.vpnClient, like toggleVpn; without it the list is not opened and only the
     * toast appears.
     */
    public void onServerChooserClick(View view) {
        if (VpnData.vpnClient == null) {
            showToast("SDK is not configured");
            return;
        }
        openServerList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failed check is ignored, so polling stays off until the next resume reports a
        // connection.
        checkVpnState( new g.a.i.m.Callback<Boolean>() {
            @Override
            public void failure(g.a.i.p.VpnException error) {
                // empty
            }

            @Override
            public void success(Boolean isConnected) {
                if (isConnected){
                    startStatusUpdates();
                }
            }
        });
    }
}
