// Stand-in for the ad network's full-screen content callback; each event does nothing unless
// overridden.
package com.google.android.gms.ads;

public class l_2 {

    /**
     * The ad was dismissed.
     */
    public void b() {
    }

    /**
     * The ad could not be shown.
     */
    public void a(a adError) {
    }

    /**
     * The ad was shown.
     */
    public void d() {
    }
}
