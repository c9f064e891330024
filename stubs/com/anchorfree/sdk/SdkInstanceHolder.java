package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's holder of the process-wide UnifiedSdk.
 */
final class SdkInstanceHolder {

    static UnifiedSdk instance;
}
