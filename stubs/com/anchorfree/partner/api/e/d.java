package com.anchorfree.partner.api.e;

/**
 * Stand-in for the partner API's country: a() is its country code.
 */
public class d {

    private final String code;

    public d(String code) {
        this.code = code;
    }

    public String a() {
        return code;
    }
}
