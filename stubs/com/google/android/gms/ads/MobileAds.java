// Stand-in for the ad network's entry point: it keeps the request configuration.
package com.google.android.gms.ads;

public class MobileAds {

    static RequestConfiguration requestConfiguration;

    /**
     * Stored only; never read.
     */
    public static void setRequestConfiguration(RequestConfiguration config) {
        requestConfiguration = config;
    }
}
