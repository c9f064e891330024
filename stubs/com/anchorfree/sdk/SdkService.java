package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bolts.Task;

/**
 * Stand-in for the VPN SDK's service: keeps the configured client, the transports, the
 * settings and the notification config.
 */
public class SdkService {

    private ClientInfo clientInfo;
    private UnifiedSDKConfig config;
    private NotificationConfig notificationConfig = NotificationConfig.newBuilder().build();
    private List<SettingItem> settings = new ArrayList<>();
    private List<TransportConfig> transports = new ArrayList<>();

    public void configure(String carrierId, ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.clientInfo = ClientInfo.newBuilder().baseUrl(clientInfo.getBaseUrl()).carrierId(carrierId).build();
        this.config = config;
    }

    public void updateCarrierId(String carrierId) {
        configure(carrierId, clientInfo == null ? ClientInfo.newBuilder().build() : clientInfo, config);
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public Task<List<ClientInfo>> getClientInfos() {
        return Task.forResult(clientInfo == null ? Collections.emptyList() : Collections.singletonList(clientInfo));
    }

    public Task<Void> updateNotification(NotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
        return Task.forResult(null);
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public Task<Void> updateSettings(List<SettingItem> settings) {
        this.settings = new ArrayList<>(settings);
        return Task.forResult(null);
    }

    /**
     * The settings as one JSON object of name to value.
     */
    public String getSettings() {
        JSONObject json = new JSONObject();
        for (SettingItem item : settings) {
            try {
                json.put(item.name, item.value);
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json.toString();
    }

    public Task<Void> updateTransports(List<TransportConfig> transports) {
        this.transports = new ArrayList<>(transports);
        return Task.forResult(null);
    }

    public List<TransportConfig> getTransports() {
        return transports;
    }

    /**
     * The base config of the named transport, or an empty JSON object when it is not installed.
     */
    public String getTransportConfig(String name) {
        for (TransportConfig transport : transports) {
            if (transport.name.equals(name)) {
                return transport.baseConfig;
            }
        }
        return "{}";
    }
}
