package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's Hydra transport.
 */
public final class HydraTransport {

    public static TransportConfig create() {
        return new TransportConfig("hydra", "{\"transport\":\"hydra\"}");
    }
}
