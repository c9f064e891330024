package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import bolts.Continuation;
import bolts.Task;

/**
 * Stand-in for the VPN SDK's session stage: the VPN's state and connection status.
 */
class SessionStep implements Continuation<VPNState, SessionInfo.Builder> {

    private final SessionInfo.Builder builder;

    SessionStep(SessionInfo.Builder builder) {
        this.builder = builder;
    }

    @Override
    public SessionInfo.Builder then(Task<VPNState> task) {
        UnifiedSdk.applyVpnState(builder, task);
        return UnifiedSdk.applyConnectionStatus(builder, UnifiedSdk.getInstance().api.fetchConnectionStatus());
    }
}
