// Stand-in for the ad SDK's callback that says when ads may be loaded and shown.
package com.pesonal.adsdk;

public interface AdsLoadCallback {

    void showAds();

    void loadInterstitial();
}
