package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's Hydra transport.
 */
public final class z4 {

    public static e6 a() {
        return new e6("hydra", "{\"transport\":\"hydra\"}");
    }
}
