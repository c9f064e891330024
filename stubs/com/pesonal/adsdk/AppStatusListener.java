// Stand-in for the ad SDK's listener of the app-status (ad config) request.
package com.pesonal.adsdk;

import org.json.JSONObject;

public interface AppStatusListener {

    void onSuccess();

    void onGetExtraData(JSONObject extraData);

    void reloadActivity();

    void onRedirect(String url);

    void onUpdate(String url);
}
