package com.northghost.caketube;

import com.anchorfree.sdk.TransportConfig;

/**
 * Stand-in for the VPN SDK's OpenVPN transports: tcp() and udp().
 */
public final class OpenVpnTransport {

    public static TransportConfig tcp() {
        return new TransportConfig("openvpn_tcp", "{\"transport\":\"openvpn\",\"proto\":\"tcp\"}");
    }

    public static TransportConfig udp() {
        return new TransportConfig("openvpn_udp", "{\"transport\":\"openvpn\",\"proto\":\"udp\"}");
    }
}
