package com.anchorfree.sdk.notifiers;

import com.anchorfree.sdk.VpnApi;

import java.util.List;
import java.util.concurrent.Executor;

import g.a.i.m.TrafficListener;

/**
 * Stand-in for the VPN SDK's event notifier: hands each traffic report to the traffic listeners
 * on the scheduler.
 */
public class EventListenerNotifier implements VpnApi.Listener {

    private final List<TrafficListener> listeners;
    private final Executor scheduler;

    public EventListenerNotifier(List<TrafficListener> listeners, g.a.i.t.Logger log, Executor scheduler) {
        this.listeners = listeners;
        this.scheduler = scheduler;
    }

    @Override
    public void onTraffic(long tx, long rx) {
        scheduler.execute(() -> {
            for (TrafficListener listener : listeners) {
                listener.onTrafficUpdate(tx, rx);
            }
        });
    }
}
