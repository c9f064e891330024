package g.a.i.m;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import g.a.i.p.VpnException;

/**
 * Stand-in for the VPN SDK's state listener: each new state, or the error that ended a session.
 */
public interface VpnStateListener {

    void vpnStateChanged(VPNState state);

    void vpnError(VpnException error);
}
