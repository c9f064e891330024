package g.a.h.b;

/**
 * Stand-in for the VPN SDK's preconditions: fails fast on a missing value.
 */
public final class Preconditions {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
