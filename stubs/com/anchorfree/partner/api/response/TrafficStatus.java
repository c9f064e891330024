package com.anchorfree.partner.api.response;

/**
 * Stand-in for the partner API's traffic status: the account's limit in bytes and what is left.
 */
public class TrafficStatus {

    private final boolean unlimited;
    private final long trafficLimit;
    private final long trafficRemaining;

    public TrafficStatus(boolean unlimited, long trafficLimit, long trafficRemaining) {
        this.unlimited = unlimited;
        this.trafficLimit = trafficLimit;
        this.trafficRemaining = trafficRemaining;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public long getTrafficLimit() {
        return trafficLimit;
    }

    public long getTrafficRemaining() {
        return trafficRemaining;
    }
}
