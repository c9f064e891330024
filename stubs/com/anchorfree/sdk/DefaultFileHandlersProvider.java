package com.anchorfree.sdk;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the VPN SDK's file-handler provider: the handlers registered for the carrier.
 */
class DefaultFileHandlersProvider implements RemoteFileLoader.FileHandlersProvider {

    private final FileHandlerRegistry registry;

    DefaultFileHandlersProvider(KeyValueStore store, FileHandlerFactory factory, FileHandlerRegistry registry, SdkEventBus eventBus, Executor executor) {
        this.registry = registry;
    }

    @Override
    public List<FileHandler> getFileHandlers(String carrierId) {
        return registry.getHandlers(carrierId);
    }
}
