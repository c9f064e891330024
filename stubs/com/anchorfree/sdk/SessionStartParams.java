package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's start parameters that travel with the credentials.
 */
public class SessionStartParams {

    private final SessionConfig sessionConfig;

    public SessionStartParams(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }
}
