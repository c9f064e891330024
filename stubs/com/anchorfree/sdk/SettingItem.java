package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's setting: a named value handed to the transport config.
 */
public class SettingItem {

    final String name;
    final String value;

    public SettingItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
