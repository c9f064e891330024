package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

import bolts.Continuation;
import bolts.Task;

/**
 * Stand-in for the VPN SDK's client-info stage: the configured client, when there is one.
 */
class ClientInfoStep implements Continuation<ClientInfo, SessionInfo.Builder> {

    private final SessionInfo.Builder builder;

    ClientInfoStep(SessionInfo.Builder builder) {
        this.builder = builder;
    }

    @Override
    public SessionInfo.Builder then(Task<ClientInfo> task) {
        ClientInfo clientInfo = task.getResult();
        if (clientInfo != null) {
            builder.setClientInfo(clientInfo);
            builder.setCarrierId(clientInfo.getCarrierId());
        }
        return builder;
    }
}
