/*
 * Exercises SDK pieces under Robolectric with the app's runner: token and device-id storage,
 * session building through login, settings, connect, notification, carrier changes and stop,
 * remote file loading, the account check, network config parsing, and Hydra credential JSON. All
 * stores in a test share one preferences-backed store. Asynchronous steps advance the main looper
 * with TestApp.idle before any assertion. The done flag is the only signal that a completable call
 * succeeded.
 */
package com.anchorfree.sdk;

import static com.brarora.freevpn.TestApp.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.auth.AuthRequest;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.brarora.freevpn.AppRunner;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import bolts.Task;
import bolts.TaskCompletionSource;
import g.a.i.m.CompletableCallback;
import g.a.i.p.VpnException;

@RunWith(AppRunner.class)
public class SdkTest {

    /**
     * Backed by one preferences file, so every storage object built from this store reads and
     * writes the same keys.
     */
    final KeyValueStore store = new KeyValueStore(RuntimeEnvironment.getApplication().getSharedPreferences("t", 0));
    boolean done;
    /**
     * Sets done only on completion and ignores errors, so a failed call leaves done false.
     */
    final CompletableCallback callback = new CompletableCallback() {
        @Override
        public void complete() {
            done = true;
        }

        @Override
        public void error(VpnException error) {
        }
    };

    /**
     * Blocks the test until the SDK builds a session snapshot, then returns that snapshot.
     */
    private static SessionInfo session() throws Exception {
        Task<SessionInfo> task = UnifiedSdk.getInstance().buildSession();
        task.waitForCompletion();
        return task.getResult();
    }

    private static ClientInfo client(String carrierId) {
        return ClientInfo.newBuilder().baseUrl("https://partner.example/api").carrierId(carrierId).build();
    }

    /**
     * Title of the first posted notification, read through the shadow manager; this throws if
     * nothing has been posted.
     */
    private static String title() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void tokenPrefersSuffixedKeyAndDeviceIdIsKept() {
        AccessTokenStorage carrier = new AccessTokenStorage(store, "p");
        AccessTokenStorage bare = new AccessTokenStorage(store, "");
        assertFalse(carrier.hasToken());
        bare.saveToken("old");
        // The carrier reader has no value under its own suffixed key yet, so it falls back to the
        // value saved under the bare key.
        assertEquals("old", carrier.getToken());
        carrier.saveToken("new");
        // The carrier write lands under the key with ".p" appended, so the bare reader below still
        // sees old.
        assertEquals("new", store.getString("com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN.p", ""));
        assertEquals("new", carrier.getToken());
        assertEquals("old", bare.getToken());
        DeviceIdStorage ids = new DeviceIdStorage(store);
        // An unset device id reads as empty. The last value set wins, even for a new instance over
        // the same store.
        assertEquals("", ids.get());
        ids.set("a");
        ids.set("b");
        assertEquals("b", new DeviceIdStorage(store).get());
    }

    @Test
    public void sessionSettingsNotificationStopAndCarrier() throws Exception {
        // Before any connect, the session holds empty strings rather than nulls, except for
        // credentials, which are null.
        SessionInfo idle = session();
        assertEquals(VPNState.IDLE, idle.getState());
        assertEquals("", idle.getSessionConfig().getTransport());
        assertEquals("", idle.getConfig());
        assertEquals("", idle.getTransport());
        assertNull(idle.getCredentials());

        UnifiedSdk sdk = UnifiedSdk.getInstance(client("carrier"));
        // Logs in anonymously; the callback is a bare TaskCallback and the result is not checked.
        sdk.getBackend().login(AuthRequest.anonymous(), new TaskUtils.TaskCallback<>());
        UnifiedSdk.updateSettings(Arrays.asList(new SettingItem("dns", "resolver.example")), callback);
        // Settings are applied asynchronously; idling 100 ms lets the callback run and set done.
        idle(100);
        assertTrue(done);
        UnifiedSdk.updateNotificationConfig(NotificationConfig.newBuilder().title("Guard").channelId("vpn").build());
        // Connects with transport hydra and virtual location de. The next session shows both, the
        // dns setting in its config JSON, and the base URL and carrier of the client info.
        sdk.getVpn().connect(new SessionConfig.Builder().withTransport("hydra").withVirtualLocation("de").build(), callback);
        idle(200);
        SessionInfo info = session();
        idle(100);
        assertEquals(VPNState.CONNECTED, info.getState());
        assertEquals("hydra", info.getTransport());
        assertEquals("de", info.getSessionConfig().getVirtualLocation());
        assertEquals("de", info.getCredentials().getCountry());
        assertTrue(info.getConfig().contains("\"dns\":\"resolver.example\""));
        assertEquals("https://partner.example/api", info.getClientInfo().getBaseUrl());
        assertEquals("carrier", info.getCarrierId());

        assertEquals("Guard", title());
        // The new title is checked only after another session build and an idle.
        UnifiedSdk.updateNotificationConfig(NotificationConfig.newBuilder().title("Shield").channelId("vpn").build());
        session();
        idle(100);
        assertEquals("Shield", title());

        // setCarrierId changes the carrier of later sessions, while configure replaces the carrier
        // together with the client info.
        sdk.setCarrierId("other");
        assertEquals("other", session().getCarrierId());
        sdk.configure("third", client("x"), new UnifiedSDKConfig());
        assertEquals("third", session().getClientInfo().getCarrierId());

        // Stopping with a reason brings the session back to IDLE once the looper has run.
        UnifiedSdk.stopWithReason(1);
        idle(200);
        assertEquals(VPNState.IDLE, session().getState());
    }

    @Test
    public void remoteFilesRequesterCnlConfigsAndHydraSource() throws Exception {
        // File maps are stored per carrier under files:<carrierId>. c1 has two handlers, so its
        // map is seen twice and c2's once, in carrier order.
        store.edit().putString("files:c1", "{a:'1'}").putString("files:c2", "{b:'2'}").commit();
        List<Object> seen = new ArrayList<>();
        List<TaskCompletionSource<Void>> pending = new ArrayList<>();
        // Each call records the files and returns a pending task, so the loader cannot finish
        // until the test completes every one.
        FileHandler handler = (files, credentials) -> {
            seen.add(files.getFiles());
            pending.add(new TaskCompletionSource<>());
            return pending.get(pending.size() - 1).getTask();
        };
        SdkService two = new SdkService() {
            @Override
            public Task<List<ClientInfo>> getClientInfos() {
                return Task.forResult(Arrays.asList(client("c1"), client("c2")));
            }
        };
        Task<Void> loaded = new RemoteFileLoader(null, new ConfigStore(store), store, two,
                id -> id.equals("c1") ? Arrays.asList(handler, handler) : Arrays.asList(handler), null).loadRemoteFiles(null, null);
        assertEquals("[{a=1}, {a=1}, {b=2}]", seen.toString());
        // The combined task stays open until the last handler task completes; this is checked
        // before each completion.
        for (TaskCompletionSource<Void> handled : pending) {
            assertFalse(loaded.isCompleted());
            handled.setResult(null);
        }
        assertTrue(loaded.isCompleted());
        // When the default service supplies no carriers, loading finishes at once with a null
        // result.
        Task<Void> none = new RemoteFileLoader(null, null, store, new SdkService(), null, null).loadRemoteFiles(null, null);
        assertTrue(none.isCompleted());
        assertNull(none.getResult());

        // Before any login the requester reports not authorized, and fetching account info fails
        // with that message.
        AccountRequester requester = new AccountRequester(UnifiedSdk.getInstance().getBackend());
        assertFalse(requester.checkAuthorized().getResult());
        assertEquals("Not authorized", requester.fetchAccountInfo().getError().getMessage());

        CnlConfigStore cnl = new CnlConfigStore(new Gson(), store);
        // Configs are read from the key data:cnl:config:local plus the name. Only the first entry,
        // an ssid list with one blank entry and an empty bssid list, matches any network; the
        // other two do not.
        store.edit().putString("data:cnl:config:localhome", "[{type:'wifi',ssid:[''],bssid:[]},{ssid:[],bssid:['b']},{ssid:['n'],bssid:['']}]").commit();
        List<CnlConfig> configs = cnl.getConfigs("home");
        assertEquals("wifi", configs.get(0).getType());
        assertTrue(configs.get(0).matchesAnyNetwork());
        assertFalse(configs.get(1).matchesAnyNetwork());
        assertFalse(configs.get(2).matchesAnyNetwork());
        // A name with no stored entry gives an empty list, not null.
        assertTrue(cnl.getConfigs("work").isEmpty());

        // Server, username, password and location de come from the credentials, not from the fr
        // argument. Settings and extras are parsed from the session details into nested JSON
        // objects.
        String source = HydraCredentialsSource.create().resolveSource(new Credentials("de", "srv", "u", "p"), "fr",
                new SessionDetails("{}", "de", "{s:1}", "{e:2}"), null);
        assertEquals("{\"server\":\"srv\",\"username\":\"u\",\"password\":\"p\",\"location\":\"de\",\"settings\":{\"s\":1},\"extras\":{\"e\":2}}", source);
    }
}
