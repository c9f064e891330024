package g.a.i;

import com.anchorfree.sdk.KeyValueStore;
import com.anchorfree.sdk.VpnApi;
import com.anchorfree.sdk.deps.DependencyLocator;

import g.a.i.m.CompletableCallback;

/**
 * Stand-in for the VPN SDK's VPN controller: stops the running session for a numbered reason.
 */
public class g_2 {

    public g_2(g.d.e.f_2 networkClient, KeyValueStore keyValueStore) {
    }

    public void b(int reason) {
        DependencyLocator.getInstance().get(VpnApi.class).stop("reason:" + reason, CompletableCallback.EMPTY);
    }
}
