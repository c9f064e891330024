// Stand-in for the ad network's ad request, built with a builder.
package com.google.android.gms.ads;

public class f_2 {

    final int httpTimeoutMillis;

    f_2(int httpTimeoutMillis) {
        this.httpTimeoutMillis = httpTimeoutMillis;
    }

    public static class a {

        private int httpTimeoutMillis;

        public a a(int httpTimeoutMillis) {
            this.httpTimeoutMillis = httpTimeoutMillis;
            return this;
        }

        public f_2 a() {
            return new f_2(httpTimeoutMillis);
        }
    }
}
