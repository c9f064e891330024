package com.anchorfree.sdk.rules;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK's traffic rule: domain patterns whose traffic bypasses the VPN.
 */
public class TrafficRule {

    private final String action;
    private final List<String> domains;

    TrafficRule(String action, List<String> domains) {
        this.action = action;
        this.domains = domains;
    }

    /**
     * b.a() starts a bypass rule; a(domains) makes the rule for those domains.
     */
    public static class b {
        private final String action;

        private b(String action) {
            this.action = action;
        }

        public static b a() {
            return new b("bypass");
        }

        public TrafficRule a(List<String> domains) {
            return new TrafficRule(action, new ArrayList<>(domains));
        }
    }
}
