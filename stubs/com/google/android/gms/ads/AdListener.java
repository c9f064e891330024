// Stand-in for the ad network's ad listener; a failed load does nothing unless overridden.
package com.google.android.gms.ads;

public class c {

    /**
     * The ad failed to load.
     */
    public void a(m_2 loadAdError) {
    }
}
