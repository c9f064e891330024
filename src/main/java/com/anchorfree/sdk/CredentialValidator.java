/*
 * Declares an asynchronous check of credentials for an exit country, with a force flag.
 */
package com.anchorfree.sdk;

public interface CredentialValidator {

    void validate(String exitCountry, boolean force,
            ValidationCallback validationCallback);
}
