package com.anchorfree.sdk.notifiers;

import com.anchorfree.sdk.SdkEventBus;
import com.anchorfree.sdk.VpnApi;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.List;
import java.util.concurrent.Executor;

import g.a.i.m.VpnStateListener;
import g.a.i.p.VpnException;

/**
 * Stand-in for the VPN SDK's state notifier: hands each state and error to the app's state
 * listeners on the scheduler.
 */
public class VpnStateListenerNotifier implements VpnApi.Listener {

    private final List<VpnStateListener> listeners;
    private final g.a.i.t.Logger log;
    private final Executor scheduler;

    public VpnStateListenerNotifier(List<VpnStateListener> listeners, SdkEventBus eventBus, g.a.i.t.Logger log, Executor scheduler) {
        this.listeners = listeners;
        this.log = log;
        this.scheduler = scheduler;
    }

    @Override
    public void onState(VPNState state) {
        log.info("state " + state);
        scheduler.execute(() -> {
            for (VpnStateListener listener : listeners) {
                listener.vpnStateChanged(state);
            }
        });
    }

    @Override
    public void onError(VpnException error) {
        scheduler.execute(() -> {
            for (VpnStateListener listener : listeners) {
                listener.vpnError(error);
            }
        });
    }
}
