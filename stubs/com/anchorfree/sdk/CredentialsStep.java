package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import bolts.Continuation;
import bolts.Task;

/**
 * Stand-in for the VPN SDK's credentials stage.
 */
class CredentialsStep implements Continuation<Credentials, SessionInfo.Builder> {

    private final SessionInfo.Builder builder;

    CredentialsStep(SessionInfo.Builder builder) {
        this.builder = builder;
    }

    @Override
    public SessionInfo.Builder then(Task<Credentials> task) {
        return UnifiedSdk.applyCredentials(builder, task);
    }
}
