/*
 * Persists an access token in a KeyValueStore under a key built from an optional suffix. Reads
 * check the suffixed key first and fall back to the plain base key. saveToken writes only the
 * suffixed key, and hasToken is true when that lookup returns a non-empty string.
 */
package com.anchorfree.sdk;

import android.text.TextUtils;

import com.anchorfree.partner.api.tokens.TokenStorage;

public class AccessTokenStorage implements TokenStorage {

    private final KeyValueStore prefs;
    private final String suffix;

    public AccessTokenStorage(final KeyValueStore prefs, final String suffix) {
        this.prefs = prefs;
        this.suffix = suffix;
    }

    /**
     * With suffix "eu" the key is the base key followed by ".eu"; a null or empty suffix gives the
     * base key alone, so both lookups in getToken then read the same entry.
     */
    static String buildKeyFor(final String suffix) {
        return TextUtils.isEmpty(suffix)
                ? "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN"
                : String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", suffix);
    }

    private String currentKey() {
        return buildKeyFor(suffix);
    }

    @Override
    public void saveToken(final String accessToken) {
        KeyValueStore.Editor editor = prefs.edit();
        editor.putString(currentKey(), accessToken);
        editor.apply();
    }

    @Override
    public boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public String getToken() {
        final String currentToken = prefs.getString(currentKey(), "");
        final String oldToken = prefs.getString("com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", "");
        // The suffixed value wins when non-empty; otherwise the base-key value is returned, which
        // is "" when neither entry holds anything.
        return TextUtils.isEmpty(currentToken) ? oldToken : currentToken;
    }
}
