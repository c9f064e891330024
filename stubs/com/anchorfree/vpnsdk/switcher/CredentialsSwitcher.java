package com.anchorfree.vpnsdk.switcher;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.data.AccountInfo;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.sdk.AccountApi;
import com.anchorfree.sdk.AccountRequester;
import com.anchorfree.sdk.BundleReader;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.KeyValueStore;
import com.anchorfree.sdk.RemoteFileLoader;
import com.anchorfree.sdk.SdkService;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.SessionDetails;
import com.anchorfree.sdk.SessionStartParams;
import com.anchorfree.sdk.TaskUtils;
import com.anchorfree.sdk.deps.DependencyLocator;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.google.gson.Gson;

import org.json.JSONObject;

import bolts.Task;
import g.a.i.p.VpnException;

/**
 * Stand-in for the VPN SDK's credentials switcher: gets credentials for a session from the
 * partner backend, loads the carrier's remote files, resolves the transport config and packs
 * the session's parameters into the credentials' customParams.
 */
public class CredentialsSwitcher {

    private static final Gson serializer = new Gson();
    private final SdkService service;
    private final RemoteFileLoader loader;

    public CredentialsSwitcher(g.d.e.NetworkClient networkClient, KeyValueStore keyValueStore, SdkService service,
            BundleReader settingsStore, g.a.i.ClientStore clientStore, SwitcherSettings switcherSettings,
            RemoteFileLoader loader) {
        this.service = service;
        this.loader = loader;
    }

    public static Gson getSerializer() {
        return serializer;
    }

    public Task<Credentials> load(SessionConfig config) {
        AccountApi backend = DependencyLocator.getInstance().get(AccountApi.class);
        AccountRequester requester = new AccountRequester(backend);
        return requester.checkAuthorized().onSuccessTask(authorized -> {
            if (!authorized.getResult()) {
                throw new VpnException("Not authorized");
            }
            return requester.fetchAccountInfo();
        }).onSuccessTask(info -> {
            TaskUtils.TaskCallback<com.anchorfree.partner.api.response.Credentials> result = new TaskUtils.TaskCallback<>();
            backend.requestCredentials(new CredentialsRequest(config.getVirtualLocation()), result);
            return result.getTask().onSuccessTask(credentials -> loader
                    .loadRemoteFiles(info.getResult(), credentials.getResult())
                    .onSuccess(done -> pack(config, credentials.getResult())));
        });
    }

    private Credentials pack(SessionConfig config, com.anchorfree.partner.api.response.Credentials credentials) throws Exception {
        ClientInfo clientInfo = service.getClientInfo();
        SessionDetails details = new SessionDetails(service.getTransportConfig(config.getTransport()),
                credentials.getCountry(), service.getSettings(),
                new JSONObject().put("carrier", clientInfo.getCarrierId()).toString());
        String transportConfig = HydraCredentialsSource.create()
                .resolveSource(credentials, config.getVirtualLocation(), details, config);
        Bundle customParams = new Bundle();
        customParams.putString(BundleReader.START_PARAMS, serializer.toJson(new SessionStartParams(config)));
        customParams.putString(BundleReader.CREDENTIALS, serializer.toJson(credentials));
        customParams.putString(BundleReader.CLIENT_INFO, serializer.toJson(clientInfo));
        return new Credentials(customParams, transportConfig);
    }
}
