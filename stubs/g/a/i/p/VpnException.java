package g.a.i.p;

/**
 * Stand-in for the VPN SDK's exception, the error that callbacks receive.
 */
public class VpnException extends Exception {

    public VpnException(String message) {
        super(message);
    }

    public VpnException(Throwable cause) {
        super(cause);
    }

    public static VpnException cast(Exception e) {
        return e instanceof VpnException ? (VpnException) e : new VpnException(e);
    }
}
