package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK's registry of file handlers per carrier. This part of the SDK
 * registers none, so every carrier's list is empty.
 */
public class FileHandlerRegistry {

    public List<FileHandler> getHandlers(String carrierId) {
        return new ArrayList<>();
    }
}
