package com.anchorfree.sdk;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.google.gson.Gson;

/**
 * Stand-in for the VPN SDK's reader of the session parameters that the credentials switcher
 * packs into a Bundle, each as JSON under its key.
 */
public class BundleReader {

    public static final String START_PARAMS = "params:start";
    public static final String CREDENTIALS = "params:credentials";
    public static final String CLIENT_INFO = "params:client_info";
    private final Gson serializer;

    public BundleReader(Gson serializer) {
        this.serializer = serializer;
    }

    public SessionStartParams readStartParams(Bundle bundle) {
        return serializer.fromJson(bundle.getString(START_PARAMS), SessionStartParams.class);
    }

    public Credentials readCredentials(Bundle bundle) {
        return serializer.fromJson(bundle.getString(CREDENTIALS), Credentials.class);
    }

    public ClientInfo readClientInfo(Bundle bundle) {
        return serializer.fromJson(bundle.getString(CLIENT_INFO), ClientInfo.class);
    }
}
