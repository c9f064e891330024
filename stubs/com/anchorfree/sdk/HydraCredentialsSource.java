package com.anchorfree.sdk;

import com.anchorfree.partner.api.response.Credentials;

import java.io.IOException;

import org.json.JSONException;

/**
 * Stand-in for the VPN SDK's Hydra credentials source: create() gives the source that turns
 * credentials into a transport config.
 */
public final class HydraCredentialsSource {

    public interface CredentialsSource {
        String resolveSource(Credentials connectionCredentials, String exitCountry, SessionDetails connectionDetails, SessionConfig config) throws IOException, JSONException;
    }

    public static CredentialsSource create() {
        return new CredentialsSourceAdapter(new HydraUrlBuilder());
    }
}
