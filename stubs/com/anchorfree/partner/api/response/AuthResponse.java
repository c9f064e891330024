package com.anchorfree.partner.api.response;

/**
 * Stand-in for the partner API's login answer: the access token it issued.
 */
public class AuthResponse {

    private final String accessToken;

    public AuthResponse(String accessToken) {
        this.accessToken = accessToken;
    }
}
