/*
 * Manages app-open ads for the process: it tracks the current activity through activity lifecycle
 * callbacks and listens for the process coming to the foreground. loadAndShowAd serves the splash;
 * it loads an ad if none is cached, shows it, and reaches the caller's SuccessCallback after the
 * ad closes, fails, or is skipped, falling back to AdsManager.showAd when the fallback flag is
 * set. tryToShowAd serves later foreground returns with no caller to resume, and fetchAd refills
 * the cache after a dismissal. Every decision reads static AdsManager fields, and a cached ad
 * counts only for four hours after loading.
 */
package com.brarora.freevpn.Activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brarora.freevpn.MyApplication;
import com.brarora.freevpn.SuccessCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pesonal.adsdk.AdCallback;
import com.pesonal.adsdk.AdsManager;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static String TAG = AppOpenManager.class.getSimpleName();
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Cached ad; null when nothing is loaded or after a dismissal.
     */
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;

    private final MyApplication application;
    /**
     * Static, so shared across instances; true while an app-open ad or the fallback ad is on
     * screen, which keeps a second ad from starting over it.
     */
    private static boolean isShowingAd = false;
    /**
     * Millis of the last successful load; 0 until then.
     */
    private long loadTime = 0;

    /**
     * Constructor.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        // Registered at construction, so currentActivity only follows activities started after
        // MyApplication creates this object.
        this.application.registerActivityLifecycleCallbacks(this);
        // ON_START of the whole process reaches onStart (see AppOpenManager_LifecycleAdapter) each
        // time the app returns to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Example: a load 3 hours ago gives 10,800,000 ms, under 4 × 3,600,000 = 14,400,000, so true;
     * with loadTime still 0 the difference is the full current epoch time, so false.
     */
    private boolean wasLoadedWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    /**
     * Splash-side show: either shows the cached ad and resumes the caller from its full-screen
     * callbacks, or takes the same fallback-or-continue choice as loadAndShowAd.
     */
    private void showAdIfAvailable(SuccessCallback callback) {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            // The next ad is requested before control returns, so a later
                            // foreground return can find one cached.
                            fetchAd();
                            Log.e(TAG, "onAdDismissedFullScreenContent: OnSucess");
                            callback.onSuccess();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError);
                            Log.e(TAG, "onAdFailedToLoad:---------------------> AppOpen Called");


                            // A failed show is treated like a missing ad: the SDK ad when both
                            // flags are 1, otherwise the caller continues at once.
                            if (AdsManager.adsStatus == 1) {
                                if (AdsManager.fallbackAdStatus == 1) {
                                    // Set before the fallback starts so onStart does not launch an
                                    // app-open ad over it; the SDK callback clears it.
                                    isShowingAd = true;
                                    Log.e(TAG, "onAdFailedToLoad:----> AppOpen Called");
                                    AdsManager.getInstance(currentActivity).showAd(currentActivity, new AdCallback() {
                                        @Override
                                        public void callbackCall() {
                                            isShowingAd = false;
                                            Log.e(TAG, "callbackCall:---- OnSucess");
                                            callback.onSuccess();
                                        }
                                    });
                                } else {
                                    callback.onSuccess();
                                }
                            } else {
                                callback.onSuccess();
                            }

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once the ad is reported on screen; dismissal clears it.
                            isShowingAd = true;
                        }
                    };
            // The callback is attached before show() so dismissal and failure events reach it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else if (AdsManager.adsStatus == 1) {
            if (AdsManager.fallbackAdStatus == 1) {
                isShowingAd = true;
                Log.e(TAG, "onAdFailedToLoad:----> AppOpen Called");
                AdsManager.getInstance(currentActivity).showAd(currentActivity, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        isShowingAd = false;
                        Log.e(TAG, "callbackCall:---- OnSucess");
                        callback.onSuccess();

                    }
                });
            } else {
                callback.onSuccess();
            }
        } else {
            callback.onSuccess();
        }
    }


    private AdRequest createAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Each load request waits at most 10 seconds on the network.
        builder.setHttpTimeoutMillis(10*1000);
        return builder.build();
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Both guards return without loading when ads are off or no app-open unit id is
        // configured.
        if (AdsManager.adsStatus == 0) {

            return;
        }
        if (AdsManager.appOpenAdId == null || AdsManager.appOpenAdId.isEmpty()) {
            return;
        }
        // Loads only when ads and app-open ads are both switched on; the loaded ad is only cached
        // here, not shown.
        if (AdsManager.adsStatus == 1) {
            if (AdsManager.appOpenStatus == 1) {
                // Have unused ad, no need to fetch another.
                if (isAdAvailable()) {
                    Log.e("AppOpenManager", "fetchAd: Available");
                    return;
                }
                // On failure nothing is cached, so isAdAvailable stays false and later shows take
                // the fallback path.
                loadCallback =
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error.
                                super.onAdFailedToLoad(loadAdError);
                                Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: " + loadAdError);
                            }

                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                super.onAdLoaded(ad);
                                appOpenAd = ad;
                                loadTime = (new Date()).getTime();
                                Log.e("AppOpenManager", "onAppOpenAdLoaded: Load for all");

                            }

                        };
                AdRequest request = createAdRequest();
                Log.e("AppOpenManager", "fetchAd: " + AdsManager.appOpenAdId);
                AppOpenAd.load(
                        application, AdsManager.appOpenAdId, request,
                        1, loadCallback);
            }
        }

    }

    /**
     * Shows the app open ad, loading it first if needed; otherwise falls back to the SDK ad.
     */
    public void loadAndShowAd(SuccessCallback callback) {

        // Touches the AdsManager singleton with the current activity before any branch needs it;
        // skipped while no activity is tracked.
        if (currentActivity != null) {
            AdsManager.getInstance(currentActivity);
        }

        String appOpenAdId = AdsManager.appOpenAdId;
        // An app-open ad is tried only with a non-empty unit id and both status flags at 1;
        // otherwise the fallback branches below decide.
        if (appOpenAdId != null && !appOpenAdId.isEmpty() && AdsManager.adsStatus == 1 && AdsManager.appOpenStatus == 1) {
            // A fresh cached ad is shown without a new request.
            if (isAdAvailable()) {
                Log.e("AppOpenManager", "fetchAd: Available");
                showAdIfAvailable(callback);
                return;
            }
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            super.onAdFailedToLoad(loadAdError);
                            Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: " + loadAdError);

                            Log.e(TAG, "onAdFailedToLoad:----------- AppOpen Called");

                            // A failed load still resumes the caller, either after the SDK ad or
                            // at once, so the splash does not wait on a failed request.
                            if (AdsManager.adsStatus == 1) {
                                if (AdsManager.fallbackAdStatus == 1) {
                                    isShowingAd = true;
                                    Log.e(TAG, "onAdFailedToLoad:----> AppOpen Called");
                                    AdsManager.getInstance(currentActivity).showAd(currentActivity, new AdCallback() {
                                        @Override
                                        public void callbackCall() {
                                            isShowingAd = false;
                                            Log.e(TAG, "callbackCall:---- OnSucess");
                                            callback.onSuccess();
                                        }
                                    });
                                } else {
                                    callback.onSuccess();
                                }
                            } else {
                                callback.onSuccess();
                            }

                        }

                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            super.onAdLoaded(ad);
                            // Ad and timestamp are stored first so showAdIfAvailable sees
                            // isAdAvailable() true and shows the ad at once.
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                            showAdIfAvailable(callback);
                            Log.e("AppOpenManager", "onAppOpenAdLoaded: Load For Splash");
                        }
                    };
            AdRequest request = createAdRequest();
            Log.e("AppOpenManager", "fetchAd: " + AdsManager.appOpenAdId);
            AppOpenAd.load(
                    application, AdsManager.appOpenAdId, request,
                    1, loadCallback);
        } else if (AdsManager.adsStatus == 1) {
            if (AdsManager.fallbackAdStatus == 1) {
                isShowingAd = true;
                Log.e(TAG, "onAdFailedToLoad:----> AppOpen Called");
                AdsManager.getInstance(currentActivity).showAd(currentActivity, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        isShowingAd = false;
                        Log.e(TAG, "callbackCall:---- OnSucess");
                        callback.onSuccess();

                    }
                });
            } else {
                callback.onSuccess();
            }
        } else {
            callback.onSuccess();
        }

    }


    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // True only for a cached ad loaded less than four hours ago.
        return (appOpenAd != null && wasLoadedWithin(4));
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void tryToShowAd() {

        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            // Same choice as showAdIfAvailable but with no caller to resume; most branches end by
            // calling fetchAd so a later return has an ad ready.
            Log.d("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show here only logs; no fallback or new request follows.
                            Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError);

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else if (AdsManager.adsStatus == 1) {
            if (AdsManager.fallbackAdStatus == 1) {
                Log.d("AppOpenManager", "Can not show ad.Load Ads");
                // Set before the SDK ad so a further foreground event does not stack another ad on
                // it; a new app-open ad is requested once it closes.
                isShowingAd = true;
                Log.e(TAG, "onAdFailedToLoad:----> AppOpen Called");
                AdsManager.getInstance(currentActivity).showAd(currentActivity, new AdCallback() {
                    @Override
                    public void callbackCall() {
                        isShowingAd = false;
                        Log.e(TAG, "callbackCall:---- OnSucess");
                        fetchAd();

                    }
                });
            } else {
                fetchAd();
            }
        } else {
            fetchAd();
        }
    }

    // --------------------------------------------------------------------------------------------
    // ActivityLifecycleCallback methods.
    // --------------------------------------------------------------------------------------------

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // currentActivity follows the latest started or resumed activity, which is where every ad
        // is shown.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destruction, so shows need a later start or resume to set it again.
        currentActivity = null;
    }

    // --------------------------------------------------------------------------------------------
    // Lifecycle methods.
    // --------------------------------------------------------------------------------------------

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing is shown when no activity is tracked or the tracked one is a SplashActivity.
        if (currentActivity != null && !(currentActivity instanceof SplashActivity)) {
            Log.d("AppOpenManager", "onStart" + currentActivity);
            if (!isShowingAd) {
                tryToShowAd();

            }


        }
    }
}
