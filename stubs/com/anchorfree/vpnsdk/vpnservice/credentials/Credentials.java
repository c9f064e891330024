package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;

/**
 * Stand-in for the VPN SDK's tunnel credentials: the transport config and the session's
 * parameters, serialized into customParams.
 */
public class Credentials {

    public final Bundle customParams;
    public final String config;

    public Credentials(Bundle customParams, String config) {
        this.customParams = customParams;
        this.config = config;
    }
}
