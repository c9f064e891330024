package com.anchorfree.sdk.notifiers;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.VpnApi;

import java.util.List;
import java.util.concurrent.Executor;

import g.a.i.m.h_2;

/**
 * Stand-in for the VPN SDK's session notifier: tells the session listeners, on the scheduler,
 * of each session the VPN starts.
 */
public class SessionListenerNotifier implements VpnApi.Listener {

    private final List<h_2> listeners;
    private final Executor scheduler;

    public SessionListenerNotifier(List<h_2> listeners, g.a.i.t.o log, Executor scheduler) {
        this.listeners = listeners;
        this.scheduler = scheduler;
    }

    @Override
    public void onSession(SessionConfig config) {
        scheduler.execute(() -> {
            for (h_2 listener : listeners) {
                listener.a(config);
            }
        });
    }
}
