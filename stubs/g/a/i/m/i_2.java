package g.a.i.m;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import g.a.i.p.o;

/**
 * Stand-in for the VPN SDK's state listener: each new state, or the error that ended a session.
 */
public interface i_2 {

    void a(VPNState state);

    void a(o error);
}
