package g.a.i.m;

import g.a.i.p.o;

/**
 * Stand-in for the VPN SDK's completion callback: complete() on success, a(o) on failure.
 * a_4 ignores both.
 */
public interface c {

    c a_4 = new c() {
        @Override
        public void complete() {
        }

        @Override
        public void a(o error) {
        }
    };

    void complete();

    void a(o error);
}
