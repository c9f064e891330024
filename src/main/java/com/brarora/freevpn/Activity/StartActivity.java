/*
 * Serves as the entry screen. It initializes the ad manager, fills banner and native slots once it
 * signals that ads can show, and preloads an interstitial. Tapping start shows that interstitial
 * with StartToSplashListener handling its callbacks, and tapping rate calls ActivityFirst.rateApp.
 * The privacy sentence gets a clickable span that calls ActivityFirst.openLink.
 */
package com.brarora.freevpn.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brarora.freevpn.R;
import com.pesonal.adsdk.AdManager;
import com.pesonal.adsdk.AdsLoadCallback;

public class StartActivity extends AppCompatActivity {
    ConstraintLayout startAppLayout,rateAppLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        startAppLayout = findViewById(R.id.startApp);
        rateAppLayout = findViewById(R.id.rateApp);

        setupPrivacyText(this);
        // initialize calls back into two hooks: showAds fills the banner and native slots, and
        // loadInterstitial preloads the ad that the start button shows.
        AdManager.initialize(StartActivity.this, new AdsLoadCallback() {
            @Override
            public void showAds() {
                Log.e("sbgdfuhbg", "showAds: ");
                // Each ad slot is given a primary and a secondary unit id.
                AdManager.getInstance(StartActivity.this).showBanner(findViewById(R.id.adsBanner), AdManager.BANNER_ID, AdManager.BANNER_ID_SECONDARY,AdManager.DISPLAY_MODE);
                AdManager.getInstance(StartActivity.this).showNative(findViewById(R.id.adsNative), AdManager.NATIVE_ID, AdManager.NATIVE_ID_SECONDARY,AdManager.DISPLAY_MODE);
            }

            @Override
            public void loadInterstitial() {
                Log.e("fsjbfijs", "loadInter: ");
               AdManager.getInstance(StartActivity.this).loadInterstitialAd(StartActivity.this,AdManager.INTERSTITIAL_ID,AdManager.INTERSTITIAL_ID_SECONDARY);
            }
        });

        // Navigation after the ad is left to StartToSplashListener.
        startAppLayout.setOnClickListener(v -> AdManager.getInstance(StartActivity.this).showInterstitialAd(StartActivity.this, new StartToSplashListener(StartActivity.this),false,AdManager.INTERSTITIAL_MODE));
        rateAppLayout.setOnClickListener(v -> ActivityFirst.rateApp(StartActivity.this));
    }

    public void setupPrivacyText(final Context context) {
        // The link span covers the trailing 14 characters, so the sentence must keep ending in
        // "Privacy Policy".
        final String termsAndPrivacy = "By using " + context.getString(R.string.app_name) + " app you agree to our Privacy Policy";
        // The sentence is 45 plus the app name's length. For example, a 3-character name gives 48
        // characters, and the span covers indexes 34 to 48.
        SpannableString termsAndPrivacyString = new SpannableString(termsAndPrivacy);

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                ActivityFirst.openLink(StartActivity.this);

            }
        };


        // the last 14 characters are "Privacy Policy"
        termsAndPrivacyString.setSpan(privacySpan, termsAndPrivacy.length() - 14, termsAndPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView termsAndPrivacyTextView = findViewById(R.id.privacy);
        termsAndPrivacyTextView.setText(termsAndPrivacyString);
        // LinkMovementMethod routes taps on the span to onClick; without it the text shows but
        // does not react.
        termsAndPrivacyTextView.setMovementMethod(LinkMovementMethod.getInstance());


    }
}
