package com.anchorfree.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for the VPN SDK's store of the carriers' remote config files: a JSON object of file
 * name to content, kept per carrier under "files:<carrierId>".
 */
public class ConfigStore {

    private final KeyValueStore store;

    public ConfigStore(KeyValueStore store) {
        this.store = store;
    }

    public Map<String, String> getFiles(String carrierId) {
        Map<String, String> files = new HashMap<>();
        try {
            JSONObject json = new JSONObject(store.getString("files:" + carrierId, "{}"));
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                files.put(name, json.getString(name));
            }
        } catch (JSONException e) {
            // a damaged entry counts as no files
        }
        return files;
    }
}
