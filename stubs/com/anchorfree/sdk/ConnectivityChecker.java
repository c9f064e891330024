package com.anchorfree.sdk;

import android.content.Context;

/**
 * Stand-in for the VPN SDK's connectivity checker.
 */
class ConnectivityChecker {

    ConnectivityChecker(Context context) {
    }
}
