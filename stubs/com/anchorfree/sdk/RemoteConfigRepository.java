package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's remote config of one carrier. The partner server that serves the
 * files cannot be reached, so they come from the config store.
 */
class RemoteConfigRepository {

    private final ConfigStore configStore;
    private final String carrierId;

    RemoteConfigRepository(g.d.e.NetworkClient networkClient, ConfigStore configStore, String carrierId) {
        this.configStore = configStore;
        this.carrierId = carrierId;
    }

    RemoteConfigLoader.FilesObject getFiles() {
        return new RemoteConfigLoader.FilesObject(configStore.getFiles(carrierId));
    }
}
