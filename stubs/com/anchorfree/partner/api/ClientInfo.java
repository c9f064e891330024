package com.anchorfree.partner.api;

/**
 * Stand-in for the partner API's client info: the partner server's base URL and the carrier id.
 */
public class ClientInfo {

    private final String baseUrl;
    private final String carrierId;

    ClientInfo(String baseUrl, String carrierId) {
        this.baseUrl = baseUrl;
        this.carrierId = carrierId;
    }

    public static b newBuilder() {
        return new b();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public static class b {
        private String baseUrl = "";
        private String carrierId = "";

        public b a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public b b(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }

        public ClientInfo a() {
            return new ClientInfo(baseUrl, carrierId);
        }
    }
}
