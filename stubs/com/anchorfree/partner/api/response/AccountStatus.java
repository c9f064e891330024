package com.anchorfree.partner.api.response;

/**
 * Stand-in for the partner API's account status.
 */
public class AccountStatus {

    private final boolean authorized;

    public AccountStatus(boolean authorized) {
        this.authorized = authorized;
    }
}
