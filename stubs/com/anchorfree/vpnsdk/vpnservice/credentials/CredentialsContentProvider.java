package com.anchorfree.vpnsdk.vpnservice.credentials;

import com.anchorfree.vpnsdk.switcher.CredentialsSwitcher;

/**
 * Stand-in for the VPN SDK's credentials provider: holds the source that the VPN asks for
 * credentials when it connects.
 */
public final class CredentialsContentProvider {

    private static CredentialsSwitcher source;

    public static void setCredentialsSource(CredentialsSwitcher credentialsSource) {
        source = credentialsSource;
    }

    public static CredentialsSwitcher getCredentialsSource() {
        return source;
    }
}
