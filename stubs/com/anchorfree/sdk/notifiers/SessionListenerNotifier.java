package com.anchorfree.sdk.notifiers;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.VpnApi;

import java.util.List;
import java.util.concurrent.Executor;

import g.a.i.m.SessionListener;

/**
 * Stand-in for the VPN SDK's session notifier: tells the session listeners, on the scheduler,
 * of each session the VPN starts.
 */
public class SessionListenerNotifier implements VpnApi.Listener {

    private final List<SessionListener> listeners;
    private final Executor scheduler;

    public SessionListenerNotifier(List<SessionListener> listeners, g.a.i.t.Logger log, Executor scheduler) {
        this.listeners = listeners;
        this.scheduler = scheduler;
    }

    @Override
    public void onSession(SessionConfig config) {
        scheduler.execute(() -> {
            for (SessionListener listener : listeners) {
                listener.onSessionStarted(config);
            }
        });
    }
}
