package com.anchorfree.sdk;

import android.net.Uri;
import android.webkit.URLUtil;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.auth.AuthRequest;
import com.anchorfree.partner.api.data.AccountInfo;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.device.DeviceIdStore;
import com.anchorfree.partner.api.response.AccountStatus;
import com.anchorfree.partner.api.response.AuthResponse;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.api.response.TrafficStatus;
import com.anchorfree.partner.api.tokens.TokenStorage;

import java.util.UUID;

import g.a.i.m.Callback;
import g.a.i.p.VpnException;
import g.a.i.s.TunnelService;

/**
 * Stand-in for the partner API server, which cannot be reached: it answers in-process from the
 * request and what it keeps. An anonymous login on a configured client issues a token, kept per
 * carrier through AccessTokenStorage, and a device id, kept through DeviceIdStorage; the other
 * calls need that token. Free accounts have TRAFFIC_LIMIT bytes, less what the tunnel carried.
 */
public class PartnerBackend implements AccountApi {

    static final long TRAFFIC_LIMIT = 500L * 1024 * 1024;
    private final SdkService service;
    private final KeyValueStore store;
    private final DeviceIdStore deviceIds;
    private Credentials issued;

    public PartnerBackend(SdkService service, KeyValueStore store, DeviceIdStore deviceIds) {
        this.service = service;
        this.store = store;
        this.deviceIds = deviceIds;
    }

    private String carrierId() {
        ClientInfo clientInfo = service.getClientInfo();
        return clientInfo == null ? "" : clientInfo.getCarrierId();
    }

    private TokenStorage tokens() {
        return new AccessTokenStorage(store, carrierId());
    }

    private boolean refuse(Callback<?> callback) {
        if (tokens().hasToken()) {
            return false;
        }
        callback.failure(new VpnException("Not authorized"));
        return true;
    }

    @Override
    public void login(AuthRequest request, Callback<AuthResponse> callback) {
        ClientInfo clientInfo = service.getClientInfo();
        if (clientInfo == null || !URLUtil.isNetworkUrl(clientInfo.getBaseUrl())) {
            callback.failure(new VpnException("No partner server configured"));
            return;
        }
        if (!"anonymous".equals(request.getMethod())) {
            callback.failure(new VpnException("Unsupported auth method " + request.getMethod()));
            return;
        }
        if (deviceIds.get().isEmpty()) {
            deviceIds.set(UUID.randomUUID().toString());
        }
        String token = UUID.randomUUID().toString();
        tokens().saveToken(token);
        callback.success(new AuthResponse(token));
    }

    @Override
    public void checkAuthorized(Callback<Boolean> callback) {
        callback.success(tokens().hasToken());
    }

    @Override
    public void fetchAccountStatus(Callback<AccountStatus> callback) {
        callback.success(new AccountStatus(tokens().hasToken()));
    }

    @Override
    public void fetchAccountInfo(Callback<AccountInfo> callback) {
        if (!refuse(callback)) {
            callback.success(new AccountInfo(deviceIds.get(), carrierId()));
        }
    }

    @Override
    public void requestCredentials(CredentialsRequest request, Callback<Credentials> callback) {
        if (!refuse(callback)) {
            String server = Uri.parse(service.getClientInfo().getBaseUrl()).getHost();
            issued = new Credentials(request.getCountry(), server, deviceIds.get(), tokens().getToken());
            callback.success(issued);
        }
    }

    @Override
    public void fetchCredentials(Callback<Credentials> callback) {
        if (refuse(callback)) {
            return;
        }
        if (issued == null) {
            callback.failure(new VpnException("No credentials issued"));
        } else {
            callback.success(issued);
        }
    }

    @Override
    public void fetchTrafficStatus(Callback<TrafficStatus> callback) {
        if (!refuse(callback)) {
            callback.success(new TrafficStatus(false, TRAFFIC_LIMIT, Math.max(0, TRAFFIC_LIMIT - TunnelService.INSTANCE.getTotalBytes())));
        }
    }
}
