package com.anchorfree.sdk;

import com.anchorfree.partner.api.response.Credentials;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the VPN SDK's transport-config builder: the base config with the credentials'
 * server and login, the location, the settings and the extras.
 */
public class HydraUrlBuilder {

    public String build(Credentials credentials, String baseConfig, String location, String settings, String extras) throws JSONException {
        JSONObject config = new JSONObject(baseConfig);
        config.put("server", credentials.getServer());
        config.put("username", credentials.getUsername());
        config.put("password", credentials.getPassword());
        config.put("location", location);
        config.put("settings", new JSONObject(settings));
        config.put("extras", new JSONObject(extras));
        return config.toString();
    }
}
