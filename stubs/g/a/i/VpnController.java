package g.a.i;

import com.anchorfree.sdk.KeyValueStore;
import com.anchorfree.sdk.VpnApi;
import com.anchorfree.sdk.deps.DependencyLocator;

import g.a.i.m.CompletableCallback;

/**
 * Stand-in for the VPN SDK's VPN controller: stops the running session for a numbered reason.
 */
public class VpnController {

    public VpnController(g.d.e.NetworkClient networkClient, KeyValueStore keyValueStore) {
    }

    public void stop(int reason) {
        DependencyLocator.getInstance().get(VpnApi.class).stop("reason:" + reason, CompletableCallback.EMPTY);
    }
}
