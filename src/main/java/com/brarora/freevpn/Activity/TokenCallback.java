package com.brarora.freevpn.Activity;

import com.anchorfree.sdk.SessionInfo;

import g.a.i.m.b;
import g.a.i.n.a;
import g.a.i.p.o;

/**
 * Second step of CountryProvider. On error it falls back to the activity's selected country rather
 * than reporting the error.
 */
class TokenCallback implements b<SessionInfo> {

    final CountryProvider provider;

    TokenCallback(CountryProvider provider) {
        this.provider = provider;
    }

    @Override
    public void a(SessionInfo result) {
        provider.callback.a(a.a(result.getCredentials()));
    }

    @Override
    public void a(o e) {
        provider.callback.a(provider.activity.country);
    }
}
