package com.anchorfree.partner.api.tokens;

/**
 * Stand-in for the partner API's access-token store.
 */
public interface TokenStorage {

    void saveToken(String accessToken);

    boolean hasToken();

    String getToken();
}
