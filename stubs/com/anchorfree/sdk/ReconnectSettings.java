package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's reconnect settings.
 */
public class ReconnectSettings {
}
