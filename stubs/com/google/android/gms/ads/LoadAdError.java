// Stand-in for the ad network's load error: an ad error for the unit that was requested.
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadAdError extends AdError {

    private final String unitId;

    public LoadAdError(int code, String message, String unitId) {
        super(code, message);
        this.unitId = unitId;
    }

    /**
     * The message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * The error as JSON: code, message and unit.
     */
    public JSONObject zzb() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("message", message);
        json.put("unit", unitId == null ? JSONObject.NULL : unitId);
        return json;
    }

    /**
     * Stands in for the response info: the unit id the failed request named.
     */
    public String getResponseInfo() {
        return unitId;
    }
}
