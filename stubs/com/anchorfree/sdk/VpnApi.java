package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bolts.Task;
import g.a.i.m.CompletableCallback;
import g.a.i.p.VpnException;
import g.a.i.s.TunnelService;

/**
 * Stand-in for the VPN SDK's VPN: connects a session through its states (credentials, then the
 * tunnel, then CONNECTED) and stops it, telling every listener in listenerRegistry of each
 * state, error, session and traffic report. Callbacks run on the SDK's scheduler.
 */
public class VpnApi implements ConnectionRequests {

    public interface Listener {
        default void onState(VPNState state) {
        }

        default void onError(VpnException error) {
        }

        default void onSession(SessionConfig config) {
        }

        default void onTraffic(long tx, long rx) {
        }
    }

    public final List<Listener> listenerRegistry = new CopyOnWriteArrayList<>();
    private final SdkService service;
    private volatile VPNState state = VPNState.IDLE;
    private Credentials credentials;

    public VpnApi(SdkService service) {
        this.service = service;
    }

    public Task<VPNState> fetchSession() {
        return Task.forResult(state);
    }

    public Task<ConnectionStatus> fetchConnectionStatus() {
        return Task.forResult(state == VPNState.CONNECTED ? new ConnectionStatus(TunnelService.INSTANCE.getTotalBytes()) : null);
    }

    public Task<Credentials> fetchCredentials() {
        return Task.forResult(credentials);
    }

    public Task<ClientInfo> fetchClientInfo() {
        return Task.forResult(service.getClientInfo());
    }

    @Override
    public void connectToCarrier(String carrierId, CompletableCallback callback) {
        service.updateCarrierId(carrierId);
        connect(SessionConfig.empty(), callback);
    }

    @Override
    public void connect(SessionConfig sessionConfig, CompletableCallback callback) {
        if (state != VPNState.IDLE) {
            UnifiedSdk.scheduler.execute(() -> callback.error(new VpnException("VPN is " + state)));
            return;
        }
        setState(VPNState.CONNECTING_CREDENTIALS);
        CredentialsContentProvider.getCredentialsSource().load(sessionConfig).continueWith(task -> {
            if (task.isFaulted()) {
                VpnException error = VpnException.cast(task.getError());
                setState(VPNState.IDLE);
                for (Listener listener : listenerRegistry) {
                    listener.onError(error);
                }
                callback.error(error);
                return null;
            }
            credentials = task.getResult();
            setState(VPNState.CONNECTING_VPN);
            TunnelService.INSTANCE.start(credentials, this::reportTraffic);
            setState(VPNState.CONNECTED);
            for (Listener listener : listenerRegistry) {
                listener.onSession(sessionConfig);
            }
            callback.complete();
            return null;
        }, UnifiedSdk.scheduler);
    }

    /**
     * Stops the running session; fails when there is none.
     */
    public void stop(String reason, CompletableCallback callback) {
        UnifiedSdk.scheduler.execute(() -> {
            if (state == VPNState.IDLE) {
                callback.error(new VpnException("VPN is not running (" + reason + ")"));
                return;
            }
            TunnelService.INSTANCE.stop();
            credentials = null;
            setState(VPNState.IDLE);
            callback.complete();
        });
    }

    private void setState(VPNState newState) {
        state = newState;
        for (Listener listener : listenerRegistry) {
            listener.onState(newState);
        }
    }

    private void reportTraffic(long tx, long rx) {
        for (Listener listener : listenerRegistry) {
            listener.onTraffic(tx, rx);
        }
    }
}
