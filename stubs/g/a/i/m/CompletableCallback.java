package g.a.i.m;

import g.a.i.p.VpnException;

/**
 * Stand-in for the VPN SDK's completion callback: complete() on success, error(e) on failure.
 * EMPTY ignores both.
 */
public interface CompletableCallback {

    CompletableCallback EMPTY = new CompletableCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(VpnException error) {
        }
    };

    void complete();

    void error(VpnException error);
}
