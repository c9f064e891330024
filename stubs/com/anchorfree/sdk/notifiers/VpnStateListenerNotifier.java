package com.anchorfree.sdk.notifiers;

import com.anchorfree.sdk.SdkEventBus;
import com.anchorfree.sdk.VpnApi;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.List;
import java.util.concurrent.Executor;

import g.a.i.m.i_2;
import g.a.i.p.o;

/**
 * Stand-in for the VPN SDK's state notifier: hands each state and error to the app's state
 * listeners on the scheduler.
 */
public class VpnStateListenerNotifier implements VpnApi.Listener {

    private final List<i_2> listeners;
    private final g.a.i.t.o log;
    private final Executor scheduler;

    public VpnStateListenerNotifier(List<i_2> listeners, SdkEventBus eventBus, g.a.i.t.o log, Executor scheduler) {
        this.listeners = listeners;
        this.log = log;
        this.scheduler = scheduler;
    }

    @Override
    public void onState(VPNState state) {
        log.a("state " + state);
        scheduler.execute(() -> {
            for (i_2 listener : listeners) {
                listener.a(state);
            }
        });
    }

    @Override
    public void onError(o error) {
        scheduler.execute(() -> {
            for (i_2 listener : listeners) {
                listener.a(error);
            }
        });
    }
}
