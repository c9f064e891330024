package com.anchorfree.sdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.anchorfree.sdk.deps.DependencyLocator;
import com.anchorfree.vpnsdk.reconnect.ReconnectLimiter;
import com.anchorfree.vpnsdk.switcher.CredentialsSwitcher;
import com.anchorfree.vpnsdk.switcher.SwitcherSettings;
import com.google.gson.Gson;

/**
 * Stand-in for the VPN SDK's start: a provider that the manifest declares, so that Android
 * creates it before Application.onCreate. It registers the SDK's parts in DependencyLocator and
 * creates the process-wide UnifiedSdk. It serves no data.
 */
public class SdkInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext().getApplicationContext();
        KeyValueStore store = new KeyValueStore(context.getSharedPreferences("vpn_sdk", Context.MODE_PRIVATE));
        SdkService service = new SdkService();
        DependencyLocator locator = DependencyLocator.getInstance();
        locator.register(KeyValueStore.class, store);
        locator.register(SdkService.class, service);
        locator.register(VpnApi.class, new VpnApi(service));
        locator.register(SdkEventBus.class, new SdkEventBus());
        locator.register(g.d.e.NetworkClient.class, new g.d.e.NetworkClient());
        locator.register(BundleReader.class, new BundleReader(CredentialsSwitcher.getSerializer()));
        locator.register(g.a.i.ClientStore.class, new g.a.i.ClientStore());
        locator.register(SwitcherSettings.class, new SwitcherSettings());
        locator.register(ReconnectSettings.class, new ReconnectSettings());
        locator.register(ReconnectLimiter.class, new ReconnectLimiter());
        locator.register(ConfigStore.class, new ConfigStore(store));
        locator.register(FileHandlerRegistry.class, new FileHandlerRegistry());
        locator.register(CnlConfigProvider.class, new CnlConfigStore(new Gson(), store));
        locator.register(AccountApi.class, new PartnerBackend(service, store, new DeviceIdStorage(store)));
        SdkInstanceHolder.instance = new UnifiedSdk(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
