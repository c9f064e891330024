package com.anchorfree.vpnsdk.vpnservice;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the VPN SDK's process check: the tunnel service runs in the ":vpn" process.
 */
public final class ProcessUtils {

    public static boolean isServiceProcess(Context context) {
        return Application.getProcessName().endsWith(":vpn");
    }
}
