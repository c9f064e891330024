package g.a.i.m;

/**
 * Stand-in for the VPN SDK's traffic listener: bytes sent and received by the tunnel.
 */
public interface TrafficListener {

    void onTrafficUpdate(long tx, long rx);
}
