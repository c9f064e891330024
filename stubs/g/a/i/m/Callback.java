package g.a.i.m;

import g.a.i.p.VpnException;

/**
 * Stand-in for the VPN SDK's result callback: success(T) on success, failure(e) on failure.
 */
public interface Callback<T> {

    void success(T result);

    void failure(VpnException error);
}
