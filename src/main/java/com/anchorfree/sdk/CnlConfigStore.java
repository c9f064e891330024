/*
 * Loads the stored network rules for one summary. The rules sit as a JSON array string in a
 * key-value store, and Gson parses them.
 */
package com.anchorfree.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CnlConfigStore implements CnlConfigProvider {

    private final Gson gson;
    private final KeyValueStore store;

    CnlConfigStore(Gson gson, KeyValueStore store) {
        this.gson = gson;
        this.store = store;
    }

    @Override
    public List<CnlConfig> getConfigs(String summary) {
        // The key is the fixed prefix joined directly to summary, with no separator.
        String cnlData = store.getString("data:cnl:config:local" + summary, "");
        //noinspection unchecked
        List<CnlConfig> result = gson.fromJson(cnlData, new TypeToken<List<CnlConfig>>() {
        }.getType());
        // Gson returns null for empty input, which is the default for a missing key, so callers
        // get an empty list instead.
        if(result == null){
            result = new ArrayList<>();
        }
        return result;
    }
}
