package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's transport config: a transport's name and its base config (JSON).
 */
public class TransportConfig {

    final String name;
    final String baseConfig;

    public TransportConfig(String name, String baseConfig) {
        this.name = name;
        this.baseConfig = baseConfig;
    }
}
