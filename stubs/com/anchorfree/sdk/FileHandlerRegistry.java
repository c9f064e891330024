package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the VPN SDK's registry of file handlers per carrier.
 */
public class FileHandlerRegistry {

    private final Map<String, List<FileHandler>> handlers = new ConcurrentHashMap<>();

    public void register(String carrierId, FileHandler handler) {
        handlers.computeIfAbsent(carrierId, id -> new CopyOnWriteArrayList<>()).add(handler);
    }

    public List<FileHandler> getHandlers(String carrierId) {
        List<FileHandler> registered = handlers.get(carrierId);
        return registered == null ? new ArrayList<>() : registered;
    }
}
