package com.northghost.caketube;

import com.anchorfree.sdk.e6;

/**
 * Stand-in for the VPN SDK's OpenVPN transports: a() over TCP, b() over UDP.
 */
public final class h_2 {

    public static e6 a() {
        return new e6("openvpn_tcp", "{\"transport\":\"openvpn\",\"proto\":\"tcp\"}");
    }

    public static e6 b() {
        return new e6("openvpn_udp", "{\"transport\":\"openvpn\",\"proto\":\"udp\"}");
    }
}
