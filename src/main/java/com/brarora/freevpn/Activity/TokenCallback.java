/*
 * Runs as the second step of CountryProvider for a connected VPN. It reports the country read from
 * the fetched session's credentials. If the session fetch fails, it still reports success, using
 * the activity's country field.
 */
package com.brarora.freevpn.Activity;

import com.anchorfree.sdk.SessionInfo;

import g.a.i.m.Callback;
import g.a.i.n.CredentialsUtils;
import g.a.i.p.VpnException;

class TokenCallback implements Callback<SessionInfo> {

    final CountryProvider provider;

    TokenCallback(CountryProvider provider) {
        this.provider = provider;
    }

    @Override
    public void success(SessionInfo result) {
        provider.callback.success(CredentialsUtils.getCountry(result.getCredentials()));
    }

    @Override
    public void failure(VpnException e) {
        provider.callback.success(provider.activity.country);
    }
}
