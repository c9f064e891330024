package com.anchorfree.sdk;

import java.util.concurrent.Executor;

/**
 * Stand-in for the VPN SDK's callback executor: runs the SDK's callbacks on the executor it wraps.
 */
class CallbackExecutor implements Executor {

    private final Executor executor;

    CallbackExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
