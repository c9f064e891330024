package g.a.i.s;

import com.anchorfree.sdk.VpnStateHandler;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

/**
 * Stand-in for the VPN SDK's tunnel service. The tunnel is a device that cannot run here: it
 * comes up and goes down when told, counts the bytes that the device reports through it and
 * passes each report to the SDK, and tells its state handler when it is up or down.
 */
public class TunnelService {

    public static final TunnelService INSTANCE = new TunnelService();

    public interface TrafficReceiver {
        void onTraffic(long tx, long rx);
    }

    private VpnStateHandler stateHandler;
    private TrafficReceiver receiver;
    private long tx;
    private long rx;

    public void setStateHandler(VpnStateHandler handler) {
        stateHandler = handler;
    }

    public void start(Credentials credentials, TrafficReceiver receiver) {
        this.receiver = receiver;
        tx = 0;
        rx = 0;
        if (stateHandler != null) {
            stateHandler.onStateChanged(VPNState.CONNECTED);
        }
    }

    public void stop() {
        receiver = null;
        if (stateHandler != null) {
            stateHandler.onStateChanged(VPNState.IDLE);
        }
    }

    /**
     * The device's report of bytes that passed through the tunnel since the last report.
     */
    public void report(long sent, long received) {
        if (receiver == null) {
            return;
        }
        tx += sent;
        rx += received;
        receiver.onTraffic(sent, received);
    }

    public long getTotalBytes() {
        return tx + rx;
    }
}
