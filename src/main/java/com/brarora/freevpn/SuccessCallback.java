/*
 * Single-method callback that AppOpenManager calls to let the splash continue.
 */
package com.brarora.freevpn;

public interface SuccessCallback {
    void onSuccess();
}
