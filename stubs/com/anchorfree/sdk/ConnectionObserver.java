package com.anchorfree.sdk;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for the VPN SDK's network-change observer, which would hand changes to the
 * reconnect controller.
 */
class ConnectionObserver {

    ConnectionObserver(Context context, ReconnectController controller, SdkEventBus eventBus, SdkService service, ConnectivityChecker checker, Executor executor) {
    }
}
