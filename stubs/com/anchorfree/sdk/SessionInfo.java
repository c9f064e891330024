package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

/**
 * Stand-in for the VPN SDK's session info: a snapshot of the VPN's state and its session.
 */
public class SessionInfo {

    private final VPNState state;
    private final ConnectionStatus connectionStatus;
    private final SessionConfig sessionConfig;
    private final String config;
    private final ClientInfo clientInfo;
    private final String carrierId;
    private final String transport;
    private final Credentials credentials;

    SessionInfo(Builder builder) {
        state = builder.state;
        connectionStatus = builder.connectionStatus;
        sessionConfig = builder.sessionConfig;
        config = builder.config;
        clientInfo = builder.clientInfo;
        carrierId = builder.carrierId;
        transport = builder.transport;
        credentials = builder.credentials;
    }

    public VPNState getState() {
        return state;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public String getConfig() {
        return config;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getTransport() {
        return transport;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public static class Builder {
        private VPNState state = VPNState.IDLE;
        private ConnectionStatus connectionStatus;
        private SessionConfig sessionConfig = SessionConfig.empty();
        private String config = "";
        private ClientInfo clientInfo;
        private String carrierId = "";
        private String transport = "";
        private Credentials credentials;

        public Builder setState(VPNState state) {
            this.state = state;
            return this;
        }

        public Builder setConnectionStatus(ConnectionStatus connectionStatus) {
            this.connectionStatus = connectionStatus;
            return this;
        }

        public Builder setSessionConfig(SessionConfig sessionConfig) {
            this.sessionConfig = sessionConfig;
            return this;
        }

        public Builder setConfig(String config) {
            this.config = config;
            return this;
        }

        public Builder setClientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder setCarrierId(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public Builder setTransport(String transport) {
            this.transport = transport;
            return this;
        }

        public Builder setCredentials(Credentials credentials) {
            this.credentials = credentials;
            return this;
        }

        public SessionInfo build() {
            return new SessionInfo(this);
        }
    }
}
