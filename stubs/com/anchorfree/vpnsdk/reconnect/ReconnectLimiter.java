package com.anchorfree.vpnsdk.reconnect;

/**
 * Stand-in for the VPN SDK's reconnect limiter, which the reconnect controller is handed.
 */
public class ReconnectLimiter {
}
