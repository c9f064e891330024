package g.a.i;

/**
 * Stand-in for the VPN SDK's client store, which the credentials switcher is handed.
 */
public class ClientStore {
}
