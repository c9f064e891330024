package com.anchorfree.partner.api.data;

/**
 * Stand-in for the partner API's account info: the device and carrier that the account is on.
 */
public class AccountInfo {

    private final String deviceId;
    private final String carrierId;

    public AccountInfo(String deviceId, String carrierId) {
        this.deviceId = deviceId;
        this.carrierId = carrierId;
    }
}
