/*
 * Runs the VPN from the main screen. Each connect, and each opening of the server list, first asks
 * the backend whether the client is authorized. A connect then builds a session config with hydra
 * as the transport, the country field as the virtual location and a bypass rule for two domain
 * patterns. A country picked in the chooser dialog is saved to preferences, and a live connection
 * is stopped and reconnected so the new location applies. While started, the activity listens for
 * traffic and state events to refresh its labels.
 */
package com.brarora.freevpn.Activity;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.anchorfree.partner.api.response.TrafficStatus;
import com.anchorfree.sdk.ConnectionRequests;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSdk;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.brarora.freevpn.R;
import com.brarora.freevpn.exit.ServerChooserDialog;
import com.pesonal.adsdk.AdManager;

import g.a.i.m.Callback;
import g.a.i.m.CompletableCallback;
import g.a.i.m.TrafficListener;
import g.a.i.m.VpnStateListener;
import g.a.i.p.VpnException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MainActivity extends BaseVpnActivity
		implements TrafficListener, VpnStateListener,  ServerChooserDialog.CountrySelectionListener {

	/**
	 * Country sent with each connect request. onStart sets it to the saved selection,
	 * onCountrySelected changes it, and it is cleared to empty when a reconnect follows a failed
	 * stop.
	 */
	String country = "no";
	SharedPreferences prefs;
	@Override
	protected void refreshServerInfo() {
		// The backend's traffic status goes to loadSelectedServer on success, while a failure only
		// refreshes the status display.
		UnifiedSdk.getInstance().getBackend().fetchTrafficStatus(new Callback<TrafficStatus>() {
			@Override
			public void success(TrafficStatus response) {
				MainActivity.this.loadSelectedServer(response);
			}
			@Override
			public void failure(VpnException e) {

				updateVpnStatus();
			}
		});
	}


	@Override
	protected void openServerList() {

		// The chooser opens only when the backend reports the client as authorized; a false result
		// or a failure leaves the screen unchanged.
		subscribeConnected(new Callback<Boolean>() {
			@Override
			public void success(Boolean result) {
				if (result) {
					DialogFragment serverChooserDialog = ServerChooserDialog.newInstance(MainActivity.this);
					serverChooserDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
					serverChooserDialog.show(getSupportFragmentManager(), ServerChooserDialog.TAG);
				}
			}
			@Override
			public void failure(VpnException e) {
			}
		});
	}

	@Override
	protected void connectVpn() {

		updateVpnStatus();
		prefs = getVpnPrefs();
		String countryCode =prefs.getString(getString(R.string.countryName), "");
		subscribeConnected(new Callback<Boolean>() {
			@Override
			public void success(Boolean result) {
				if (result) {
					// These are the transports offered to the session; withTransport below picks
					// hydra from this list.
					List<String> serverList = new ArrayList<>();
					serverList.add("hydra");
					serverList.add("openvpn_tcp");
					serverList.add("openvpn_udp");

					// These domain patterns are routed outside the tunnel by the bypass rule added
					// below.
					List<String> siteList = new LinkedList<>();
					siteList.add("*domain1.com");
					siteList.add("*domain2.com");

					ConnectionRequests carrierRequests = UnifiedSdk.getInstance().getVpn();
					SessionConfig.Builder configBuilder = new SessionConfig.Builder();
					configBuilder.withReason("m_ui");
					configBuilder.withTransports(serverList);
					configBuilder.withTransport("hydra");
					// The virtual location comes from the country field, which onStart or
					// onCountrySelected sets before this runs.
					configBuilder.withVirtualLocation(country);
					configBuilder.addTrafficRule(TrafficRule.Builder.bypass().fromDomains(siteList));
					carrierRequests
							.connect(configBuilder.build(),
									new CompletableCallback() {
										// On a connect failure the animations stop, the status is
										// refreshed and the stack trace goes to the log.
										@Override
										public void error(VpnException e) {
											updateVpnStatus();
											stopLoadingAnimations();
											showToast("Error while Connecting VPN");
											e.printStackTrace();
										}
										@Override
										public void complete() {
											startStatusUpdates();
											startLoadingAnimations();
											showToast("VPN Connected Succesfully");
											AdManager.getInstance(MainActivity.this).showInterstitialAd(MainActivity.this, new AdManager.AdListener() {
												@Override
												public void onAdClosed() {

												}
											},false, AdManager.INTERSTITIAL_MODE);
										}
									});
				}
			}
			@Override
			public void failure(VpnException e) {
			}
		});
	}

	/**
	 * Both the Boolean answer and any failure go straight to the given callback, and connectVpn
	 * and openServerList gate their work on it.
	 */
	protected void subscribeConnected(final Callback<Boolean> callback) {

		UnifiedSdk.getInstance().getBackend()
				.checkAuthorized(callback);
	}

	@Override
	protected void disconnectVpn() {
		// The stop uses the same "m_ui" reason as connect. On failure only the status is
		// refreshed; on success status updates are turned back on and the animation stops.
		UnifiedSdk.getInstance().getVpn()
				.stop("m_ui", new CompletableCallback() {
					@Override
					public void error(VpnException e) {
						updateVpnStatus();
					}
					@Override
					public void complete() {
						setStatusUpdatesEnabled(true);
						stopLoadingAnimations();
						showToast("VPN Disconnected SuccessFully");
					}
				});
	}

	@Override
	public void onTrafficUpdate(long txSpeed, long rxSpeed) {

		updateSpeedLabels(txSpeed, rxSpeed);
	}

	@Override
	public void onCountrySelected(com.anchorfree.partner.api.e.Country carrier) {
		country = carrier.getCode();
		getVpnPrefs().edit().putString(getString(R.string.countryName), country).apply();
		Log.e("country", country);
		updateVpnStatus();

		UnifiedSdk.getVpnState(
				new Callback<VPNState>() {
					@Override
					public void success(VPNState vpnState) {
						if (vpnState == VPNState.CONNECTED) {
							UnifiedSdk.getInstance().getVpn()
									.stop("m_ui",
											new CompletableCallback() {
												// Both outcomes of the stop reconnect, but only the
												// error path clears the country first.
												@Override
												public void complete() {
													connectVpn();
												}
												@Override
												public void error(VpnException e) {
													country = "";
													connectVpn();
												}
											});
						}
					}
					@Override
					public void failure(VpnException e) {
					}
				});
	}

	@Override
	public void vpnStateChanged(VPNState state) {

		updateVpnStatus();
	}

	@Override
	public void vpnError(VpnException e) {

		updateVpnStatus();
	}

	@Override
	protected void observeSelectedServer(Callback<String> callback) {

		// CountryProvider answers with the session's country when connected and with the country
		// field otherwise.
		UnifiedSdk.getVpnState(new CountryProvider(this, callback));
	}

	@Override
	protected void checkVpnState(final Callback<Boolean> callback) {

		// A failure to read the state is reported as "not connected", so this method never passes
		// a failure to its callback.
		UnifiedSdk.getVpnState(new Callback<VPNState>() {
			@Override
			public void success(VPNState vpnState) {
				callback.success(vpnState == VPNState.CONNECTED);
			}
			@Override
			public void failure(VpnException e) {
				callback.success(false);
			}
		});
	}

	@Override
	protected void onStart() {

		super.onStart();
		// The country saved by an earlier selection, also before a restart, goes with the next
		// connect.
		country = getVpnPrefs().getString(getString(R.string.countryName), country);
		// Listeners are added here and removed in onStop, so traffic and state events reach this
		// activity only while it is started.
		UnifiedSdk.addTrafficListener(this);
		UnifiedSdk.addVpnStateListener(this);
	}

	@Override
	protected void onStop() {

		super.onStop();
		UnifiedSdk.removeVpnStateListener(this);
		UnifiedSdk.removeTrafficListener(this);
	}
}
