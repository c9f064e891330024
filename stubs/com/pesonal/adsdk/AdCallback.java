// Stand-in for the ad SDK's callback that runs once its fallback ad is over.
package com.pesonal.adsdk;

public interface AdCallback {

    void callbackCall();
}
