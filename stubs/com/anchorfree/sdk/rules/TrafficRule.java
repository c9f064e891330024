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
     * bypass() starts a bypass rule; fromDomains(domains) makes the rule for those domains.
     */
    public static class Builder {
        private final String action;

        private Builder(String action) {
            this.action = action;
        }

        public static Builder bypass() {
            return new Builder("bypass");
        }

        public TrafficRule fromDomains(List<String> domains) {
            return new TrafficRule(action, new ArrayList<>(domains));
        }
    }
}
