/*
 * Keeps a single device id in a KeyValueStore under one fixed key. get returns "" when no id has
 * been stored.
 */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.device.DeviceIdStore;

public class DeviceIdStorage implements DeviceIdStore {

    private final KeyValueStore prefs;

    public DeviceIdStorage(final KeyValueStore prefs) {
        this.prefs = prefs;
    }

    @Override
    public void set(final String deviceId) {
        // Overwrites any earlier id, since there is only the one key.
        KeyValueStore.Editor editor = prefs.edit();
        editor.putString("pref_hydrasdk_device_id", deviceId);
        editor.commit();
    }

    @Override
    public String get() {
        return prefs.getString("pref_hydrasdk_device_id", "");
    }
}
