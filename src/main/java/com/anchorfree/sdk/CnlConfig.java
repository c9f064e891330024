/*
 * Holds one network rule that Gson fills from the JSON keys type, ssid, bssid, action and
 * authorized. Getters expose the fields, and one check reports whether the rule is tied to no
 * particular network.
 */
package com.anchorfree.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CnlConfig {

    @SerializedName("type")
    String type;

    @SerializedName("ssid")
    List<String> ssid;

    @SerializedName("bssid")
    List<String> bssid;

    @SerializedName("action")
    String action;

    @SerializedName("authorized")
    String authorized;

    public String getAction() {
        return action;
    }

    public String getAuthorized() {
        return authorized;
    }

    public List<String> getBssid() {
        return bssid;
    }

    public List<String> getSsid() {
        return ssid;
    }

    public String getType() {
        return type;
    }

    // True when neither an ssid nor a bssid restricts the config.
    public boolean matchesAnyNetwork() {
        // A list counts as unrestricted when it is empty or holds exactly one empty string: ssid
        // [""] with bssid [] gives true, and ssid ["home"] gives false. A null list throws a
        // NullPointerException.
        return (ssid.isEmpty() || ssid.size() == 1 && "".equals(ssid.get(0))) &&
                (bssid.isEmpty() || bssid.size() == 1 && "".equals(bssid.get(0)));
    }

    @Override
    public String toString() {
        return "CNLConfig{" +
                "type='" + type + '\'' +
                ", ssid=" + ssid +
                ", bssid=" + bssid +
                ", action='" + action + '\'' +
                ", authorized='" + authorized + '\'' +
                '}';
    }
}
