package com.anchorfree.sdk;

import com.anchorfree.partner.api.response.Credentials;

import bolts.Task;

/**
 * Stand-in for the VPN SDK's handler of a carrier's remote files.
 */
public interface FileHandler {

    Task<?> handle(RemoteConfigLoader.FilesObject files, Credentials credentials);
}
