package com.anchorfree.partner.api.data;

/**
 * Stand-in for the partner API's credentials request: the country to exit in.
 */
public class CredentialsRequest {

    private final String country;

    public CredentialsRequest(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
