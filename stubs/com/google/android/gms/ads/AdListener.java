// Stand-in for the ad network's ad listener; a failed load does nothing unless overridden.
package com.google.android.gms.ads;

public class AdListener {

    /**
     * The ad failed to load.
     */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
