/*
 * Reports the country of the selected server to a callback. When the VPN state is CONNECTED it
 * fetches the session, and TokenCallback reports the country from its credentials. In any other
 * state it reports the activity's country field at once. A failure to read the state goes on to
 * the callback as a failure.
 */
package com.brarora.freevpn.Activity;

import com.anchorfree.sdk.UnifiedSdk;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import g.a.i.m.Callback;
import g.a.i.p.VpnException;

class CountryProvider implements Callback<VPNState> {

    final MainActivity activity;
    final Callback<String> callback;

    CountryProvider(MainActivity activity, Callback<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void success(VPNState vpnState) {
        if (vpnState == VPNState.CONNECTED) {
            UnifiedSdk.getInstance().fetchSession(new TokenCallback(this));
        } else {
            callback.success(activity.country);
        }
    }

    @Override
    public void failure(VpnException e) {
        callback.failure(e);
    }
}
