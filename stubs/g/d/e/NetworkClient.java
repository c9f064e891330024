package g.d.e;

/**
 * Stand-in for the VPN SDK's network client. No partner server can be reached, so it carries
 * no requests; the parts that are handed it work from local state.
 */
public class NetworkClient {
}
