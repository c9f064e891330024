/*
 * Maps a country code to display text by a linear search of the shared server list, and builds
 * asset paths for flag images. Neither method reads its Context.
 */
package com.brarora.freevpn.server;

import android.content.Context;

/**
 * Country names and flags for the country codes of the app's own list.
 */
public class CountryUtils {

    /**
     * The display name of the code in VpnData.servers, or the code itself when it is not listed.
     */
    public static String getCountryName(Context context, String code) {
        // A null list or a missing code returns the code unchanged, so "xx" gives "xx".
        if (VpnData.servers != null) {
            for (ServerInfo server : VpnData.servers) {
                if (server.getName().equals(code)) {
                    return server.getCountry();
                }
            }
        }
        return code;
    }

    /**
     * The flag image that the app ships in its assets for the code.
     */
    public static String getCountryFlag(String code, Context context) {
        return "file:///android_asset/flags/" + code + ".png";
    }
}
