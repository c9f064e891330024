package g.a.i.p;

/**
 * Stand-in for the VPN SDK's exception, the error that callbacks receive.
 */
public class o extends Exception {

    public o(String message) {
        super(message);
    }

    public o(Throwable cause) {
        super(cause);
    }

    public static o a(Exception e) {
        return e instanceof o ? (o) e : new o(e);
    }
}
