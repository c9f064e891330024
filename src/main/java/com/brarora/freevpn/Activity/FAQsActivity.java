/*
 * Static FAQ screen that paints the status and navigation bars with the app's status-bar color,
 * shows the FAQ layout, and makes its back icon act like the system back key.
 */
package com.brarora.freevpn.Activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarora.freevpn.R;

public class FAQsActivity extends AppCompatActivity {

    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();

        window.setStatusBarColor(this.getResources()
                .getColor(R.color.statusBarColor));
        window.setNavigationBarColor(this.getResources().getColor(R.color.statusBarColor));
        setContentView(R.layout.activity_faqs);
        backButton = findViewById(R.id.af_back);
        backButton.setOnClickListener(v -> onBackPressed());
    }
}
