package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's credential-validation callback.
 */
public interface ValidationCallback {
}
