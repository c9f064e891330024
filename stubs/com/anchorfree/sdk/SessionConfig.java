package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VPN SDK's session config: why the session starts, its transport and the ones
 * to fall back to, the exit country and the traffic rules.
 */
public class SessionConfig {

    private final String reason;
    private final List<String> transports;
    private final String transport;
    private final String virtualLocation;
    private final List<TrafficRule> trafficRules;

    SessionConfig(String reason, List<String> transports, String transport, String virtualLocation, List<TrafficRule> trafficRules) {
        this.reason = reason;
        this.transports = transports;
        this.transport = transport;
        this.virtualLocation = virtualLocation;
        this.trafficRules = trafficRules;
    }

    public static SessionConfig empty() {
        return new Builder().build();
    }

    public List<String> getTransports() {
        return transports;
    }

    public String getTransport() {
        return transport;
    }

    public String getVirtualLocation() {
        return virtualLocation;
    }

    /**
     * Builder: the reason, the transports, the chosen transport, the country and the rules.
     */
    public static class Builder {
        private String reason = "";
        private List<String> transports = new ArrayList<>();
        private String transport = "";
        private String virtualLocation = "";
        private final List<TrafficRule> trafficRules = new ArrayList<>();

        public Builder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder withTransports(List<String> transports) {
            this.transports = new ArrayList<>(transports);
            return this;
        }

        public Builder withTransport(String transport) {
            this.transport = transport;
            return this;
        }

        public Builder withVirtualLocation(String virtualLocation) {
            this.virtualLocation = virtualLocation;
            return this;
        }

        public Builder addTrafficRule(TrafficRule rule) {
            trafficRules.add(rule);
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(reason, transports, transport, virtualLocation, new ArrayList<>(trafficRules));
        }
    }
}
