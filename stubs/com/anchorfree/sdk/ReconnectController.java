package com.anchorfree.sdk;

import com.anchorfree.vpnsdk.reconnect.ReconnectLimiter;

import java.util.concurrent.Executor;

/**
 * Stand-in for the VPN SDK's reconnect controller. Reconnecting after a dropped network needs a
 * device tunnel, which does not run here.
 */
class ReconnectController {

    ReconnectController(ReconnectSettings settings, ReconnectLimiter limiter, SdkEventBus eventBus, SdkService service, Executor executor) {
    }
}
