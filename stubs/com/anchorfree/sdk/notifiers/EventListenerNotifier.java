package com.anchorfree.sdk.notifiers;

import com.anchorfree.sdk.VpnApi;

import java.util.List;
import java.util.concurrent.Executor;

import g.a.i.m.f_2;

/**
 * Stand-in for the VPN SDK's event notifier: hands each traffic report to the traffic listeners
 * on the scheduler.
 */
public class EventListenerNotifier implements VpnApi.Listener {

    private final List<f_2> listeners;
    private final Executor scheduler;

    public EventListenerNotifier(List<f_2> listeners, g.a.i.t.o log, Executor scheduler) {
        this.listeners = listeners;
        this.scheduler = scheduler;
    }

    @Override
    public void onTraffic(long tx, long rx) {
        scheduler.execute(() -> {
            for (f_2 listener : listeners) {
                listener.a(tx, rx);
            }
        });
    }
}
