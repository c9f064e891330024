package com.brarora.freevpn.Activity;

import com.anchorfree.sdk.a6;

import g.a.i.m.b;
import g.a.i.n.a;
import g.a.i.p.o;

/**
 * Second step of CountryProvider. On error it falls back to the activity's selected country rather
 * than reporting the error.
 */
class TokenCallback implements b<a6> {

    final CountryProvider provider;

    TokenCallback(CountryProvider provider) {
        this.provider = provider;
    }

    @Override
    public void a(a6 result) {
        provider.callback.a(a.a(result.c()));
    }

    @Override
    public void a(o e) {
        provider.callback.a(provider.activity.country);
    }
}
