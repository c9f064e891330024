package com.anchorfree.sdk.deps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the VPN SDK's dependency locator: the SDK's parts, registered by type at start.
 */
public final class DependencyLocator {

    private static final DependencyLocator instance = new DependencyLocator();
    private final Map<Class<?>, Object> parts = new ConcurrentHashMap<>();

    public static DependencyLocator getInstance() {
        return instance;
    }

    public <T> void register(Class<T> type, T part) {
        parts.put(type, part);
    }

    public <T> T get(Class<T> type) {
        return type.cast(parts.get(type));
    }
}
