package com.anchorfree.partner.api.auth;

/**
 * Stand-in for the partner API's login request: the auth method and its token, if any.
 */
public class AuthRequest {

    private final String method;
    private final String token;

    AuthRequest(String method, String token) {
        this.method = method;
        this.token = token;
    }

    public static AuthRequest anonymous() {
        return new AuthRequest("anonymous", "");
    }

    public String getMethod() {
        return method;
    }

    public String getToken() {
        return token;
    }
}
