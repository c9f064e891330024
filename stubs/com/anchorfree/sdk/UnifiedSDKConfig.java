package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's configuration options, kept with the configured client.
 */
public class UnifiedSDKConfig {
}
