/*
 * Static holders that one screen sets and others read; both stay null until assigned.
 */
package com.brarora.freevpn.server;

import com.anchorfree.sdk.UnifiedSdk;

import java.util.ArrayList;

/**
 * State shared by the screens: the configured SDK client and the country list.
 */
public class VpnData {

    public static UnifiedSdk vpnClient;
    public static ArrayList<ServerInfo> servers;
}
