/*
 * Shows an animated wait message while it loads the country list from a bundled JSON asset, builds
 * the VPN client from a carrier id and base URL stored in preferences, and logs in anonymously.
 * Each resume runs configureSdk. If both preferences are present, it creates the client and calls
 * ensureSdkConfigured, which starts the login. The first successful login shows an interstitial
 * ad, and closing that ad stops the animation and opens MainActivity. If a preference is missing,
 * the screen stays on the animated wait message.
 */
package com.brarora.freevpn.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.auth.AuthRequest;
import com.anchorfree.partner.api.response.AuthResponse;
import com.anchorfree.sdk.UnifiedSdk;
import com.brarora.freevpn.R;
import com.brarora.freevpn.server.ServerInfo;
import com.brarora.freevpn.server.VpnData;
import com.pesonal.adsdk.AdManager;

import g.a.i.m.Callback;
import g.a.i.p.VpnException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    TextView waitText;
    Runnable dotsRunnable;
    String dots[] = new String[]{".", "..", "..."};
    int dotState = 1;
    Handler handler = new Handler();
    /**
     * This flag is set by the first successful login and makes later login replies do nothing, so
     * one ad and one switch to MainActivity follow per instance.
     */
    boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_splash);
        Log.e("on create", "is called");
        initViews();
        dotsRunnable = new Runnable() {
            @Override
            public void run() {
                // The text cycles through one, two and three dots every 200 ms. For example, at
                // dotState 3 it shows "Please Wait..." and wraps the state back to 1.
                if (dotState == 1) {
                    waitText.setText("Please Wait" + dots[0]);
                    dotState += 1;
                } else if (dotState == 2) {
                    waitText.setText("Please Wait" + dots[1]);
                    dotState += 1;
                } else if (dotState == 3) {
                    waitText.setText("Please Wait" + dots[2]);
                    dotState = 1;
                }
                // Reschedules itself until a successful login and a closed ad, or until the screen
                // is destroyed.
                handler.postDelayed(dotsRunnable, 200);
            }
        };
        // The first tick runs on the next main-loop pass, and each later tick is posted by the
        // runnable itself.
        handler.post(dotsRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen repeats configuration and login.
        // Only the first login to succeed moves on.
        startSetup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped here so the runnable stops rescheduling once the screen is
        // gone.
        handler.removeCallbacks(dotsRunnable);
    }

    private void ensureSdkConfigured() {
        // Login starts only when VpnData holds a client; otherwise a toast is shown and the wait
        // message keeps animating.
        if (VpnData.vpnClient == null) {
            showToast("SDK is not configured");
            return;
        }
        loginAndProceed();
    }

    private void configureSdk() {

        SharedPreferences prefs = getVpnPrefs();
        String carrierId = prefs.getString(getString(R.string.VPNCarrier), "");
        String vpnUrl = prefs.getString(getString(R.string.VPNUrl), "");
        // If either value is missing, the method returns before any client or login is created,
        // and the next resume tries again.
        if (carrierId.equals("") || vpnUrl.equals("")) {
            return;
        }

        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.baseUrl(vpnUrl);
        builder.carrierId(carrierId);
        ClientInfo clientInfo = builder.build();

        // The client is stored in the shared VpnData field, which ensureSdkConfigured checks next.
        VpnData.vpnClient = UnifiedSdk.getInstance(clientInfo);
        ensureSdkConfigured();
    }

    private void initViews() {

        waitText = findViewById(R.id.tv_wait);
        waitText.setText("Please Wait");
        getVpnPrefs();
        // The country list is loaded once per creation, before onResume starts the setup.
        loadCountries();
    }

    private void startSetup() {
        configureSdk();
    }

    private void loginAndProceed() {
        // The login is anonymous, so it needs no user input, and its result arrives on the
        // callback below.
        AuthRequest request = AuthRequest.anonymous();
        UnifiedSdk.getInstance().getBackend().login(request, new Callback<AuthResponse>() {
            @Override
            public void success(AuthResponse oAuthResponse) {
                // A login started on an earlier resume has already moved on.
                if (loggedIn) {
                    return;
                }
                loggedIn = true;
                // Closing the ad leaves this screen: it stops the dots, opens MainActivity and
                // finishes this activity so that back does not return here.
                AdManager.getInstance(SplashActivity.this).showInterstitialAd(SplashActivity.this, new AdManager.AdListener() {
                    @Override
                    public void onAdClosed() {
                        handler.removeCallbacks(dotsRunnable);
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, false, AdManager.INTERSTITIAL_MODE);
            }

            @Override
            public void failure(VpnException e) {
                // A failed login only shows a toast; a new attempt happens on the next resume.
                showToast("Error While Login");
            }
        });

    }

    private void showToast(String message) {

        // The custom toast layout is inflated and its view replaces the default toast view.
        View view = getLayoutInflater().inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout_id));
        TextView tv = view.findViewById(R.id.text);
        tv.setText(message);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public void loadCountries() {
        try {
            // The asset must be a top-level object with a "country" array whose entries each carry
            // "Code" and "Name".
            String json = readAssetFile("country_short.json");
            JSONObject object = new JSONObject(json); //convert string to object
            JSONArray countries = object.getJSONArray("country");
            // VpnData.servers is replaced with a new list before filling, so entries from an
            // earlier load are dropped.
            VpnData.servers = new ArrayList<>();
            for (int i = 0; i < countries.length(); i++) {
                ServerInfo server = new ServerInfo();
                JSONObject countryDetail = countries.getJSONObject(i);
                String code = countryDetail.getString("Code");
                String country = countryDetail.getString("Name");

                // The code goes into the name field and the display name into the country field.
                server.setName(code);
                server.setCountry(country);
                VpnData.servers.add(server);

            }

        } catch (JSONException e) {
            // If parsing fails partway through, the entries added before the failing one stay in
            // the list.
            e.printStackTrace();
        }
    }

    public SharedPreferences getVpnPrefs() {
        // These private preferences, named by the VPNSharedPref resource, hold the carrier id and
        // URL that configureSdk reads.
        return getSharedPreferences(getString(R.string.VPNSharedPref), Context.MODE_PRIVATE);
    }

    public String readAssetFile(String fileName) {
        String json = null;
        try {
            InputStream is = getAssets().open(fileName);

            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8; an IOException is logged and null is returned.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            json = new String(buffer, "UTF-8");
            return json;

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
