/*
 * Shows a native ad. On back, it calls finishAffinity to close this activity and those below it in
 * the task instead of returning to the previous screen.
 */
package com.brarora.freevpn.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brarora.freevpn.R;
import com.pesonal.adsdk.AdManager;

public class Thankyou extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        AdManager.getInstance(Thankyou.this).showNative(findViewById(R.id.adsNative), AdManager.NATIVE_ID, AdManager.NATIVE_ID_SECONDARY,AdManager.DISPLAY_MODE);
    }
}
