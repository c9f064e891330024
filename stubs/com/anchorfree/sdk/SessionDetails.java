package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's session details that a transport config is built from: the
 * transport's base config, the exit location, the settings and the extras (JSON texts but for
 * location).
 */
public class SessionDetails {

    final String baseConfig;
    final String location;
    final String settings;
    final String extras;

    public SessionDetails(String baseConfig, String location, String settings, String extras) {
        this.baseConfig = baseConfig;
        this.location = location;
        this.settings = settings;
        this.extras = extras;
    }
}
