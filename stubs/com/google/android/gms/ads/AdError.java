// Stand-in for the ad network's ad error: a code and a message.
package com.google.android.gms.ads;

/**
 * Lacks the library's getCode() and getDomain().
 */
public class AdError {

    protected final int code;
    protected final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ad error " + code + ": " + message;
    }
}
