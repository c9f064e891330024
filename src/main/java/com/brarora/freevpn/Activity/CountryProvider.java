package com.brarora.freevpn.Activity;

import com.anchorfree.sdk.UnifiedSdk;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import g.a.i.m.b;
import g.a.i.p.o;

/**
 * Reports the current country. While connected it asks for a token first. In any other state, or
 * on token error, it returns the activity's selected country.
 */
class CountryProvider implements b<VPNState> {

    final MainActivity activity;
    final b<String> callback;

    CountryProvider(MainActivity activity, b<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(VPNState vpnState) {
        if (vpnState == VPNState.CONNECTED) {
            UnifiedSdk.getInstance().fetchSession(new TokenCallback(this));
        } else {
            callback.a(activity.country);
        }
    }

    @Override
    public void a(o e) {
        // State errors go straight to the caller.
        callback.a(e);
    }
}
