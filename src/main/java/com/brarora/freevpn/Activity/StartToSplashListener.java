/*
 * Ad-close callback that opens SplashActivity from the given StartActivity, then finishes that
 * activity so back does not return to it.
 */
package com.brarora.freevpn.Activity;

import android.content.Intent;

import com.pesonal.adsdk.AdManager;

class StartToSplashListener implements AdManager.AdListener {

    final StartActivity activity;

    StartToSplashListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Intent i = new Intent(activity, SplashActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
