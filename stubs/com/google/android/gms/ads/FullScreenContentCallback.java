// Stand-in for the ad network's full-screen content callback; each event does nothing unless
// overridden.
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    /**
     * The ad was dismissed.
     */
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * The ad could not be shown.
     */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * The ad was shown.
     */
    public void onAdShowedFullScreenContent() {
    }
}
