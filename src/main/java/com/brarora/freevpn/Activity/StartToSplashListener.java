package com.brarora.freevpn.Activity;

import android.content.Intent;

import com.pesonal.adsdk.b;

/**
 * Opens SplashActivity and finishes StartActivity, so back from the splash does not return to it.
 */
class StartToSplashListener implements b.c2 {

    final StartActivity activity;

    StartToSplashListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Intent i = new Intent(activity, SplashActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
