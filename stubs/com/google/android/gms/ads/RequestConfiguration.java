// Stand-in for the ad network's request configuration: the test device ids.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class s {

    final List<String> testDeviceIds;

    s(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a {

        private final List<String> testDeviceIds = new ArrayList<>();

        public a a(List<String> testDeviceIds) {
            this.testDeviceIds.clear();
            this.testDeviceIds.addAll(testDeviceIds);
            return this;
        }

        public s a() {
            return new s(new ArrayList<>(testDeviceIds));
        }
    }
}
