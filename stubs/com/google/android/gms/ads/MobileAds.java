// Stand-in for the ad network's entry point: it keeps the request configuration.
package com.google.android.gms.ads;

public class o {

    static s requestConfiguration;

    public static void a(s config) {
        requestConfiguration = config;
    }
}
