package com.anchorfree.vpnsdk.vpnservice;

/**
 * Stand-in for the VPN SDK's connection status: the bytes the tunnel has carried this session.
 */
public class ConnectionStatus {

    private final long totalBytes;

    public ConnectionStatus(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
