package com.anchorfree.sdk;

import java.util.Map;

/**
 * Stand-in for the VPN SDK's remote config loader; FilesObject is a carrier's set of files.
 */
public final class RemoteConfigLoader {

    public static class FilesObject {
        private final Map<String, String> files;

        public FilesObject(Map<String, String> files) {
            this.files = files;
        }

        public Map<String, String> getFiles() {
            return files;
        }
    }
}
