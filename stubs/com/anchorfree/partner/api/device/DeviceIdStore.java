package com.anchorfree.partner.api.device;

/**
 * Stand-in for the partner API's device-id store.
 */
public interface DeviceIdStore {

    void set(String deviceId);

    String get();
}
