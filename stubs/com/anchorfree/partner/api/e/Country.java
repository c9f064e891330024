package com.anchorfree.partner.api.e;

/**
 * Stand-in for the partner API's country: getCode() is its country code.
 */
public class Country {

    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
