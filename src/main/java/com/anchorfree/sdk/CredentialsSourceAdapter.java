/*
 * Lets a HydraUrlBuilder act as the credentials source for HydraCredentialsSource. It resolves the
 * source string by passing the credentials and the session detail fields to the builder.
 */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.HydraUrlBuilder;

import java.io.IOException;

import org.json.JSONException;

class CredentialsSourceAdapter implements HydraCredentialsSource.CredentialsSource {

    private final HydraUrlBuilder delegate;

    CredentialsSourceAdapter(HydraUrlBuilder delegate) {
        this.delegate = delegate;
    }

    @Override
    public String resolveSource(Credentials connectionCredentials, String exitCountry, SessionDetails connectionDetails, SessionConfig config) throws IOException, JSONException {
        // exitCountry and config go unused; connectionDetails must be non-null.
        return delegate.build(connectionCredentials, connectionDetails.baseConfig, connectionDetails.location, connectionDetails.settings, connectionDetails.extras);
    }
}
