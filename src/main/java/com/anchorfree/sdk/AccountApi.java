/*
 * Declares the asynchronous account operations: login, requesting credentials for a request,
 * fetching account info, status, credentials or traffic status, and checking authorization. Each
 * method returns nothing and delivers its result only through the Callback it is given.
 */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.auth.AuthRequest;
import com.anchorfree.partner.api.data.AccountInfo;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.response.AccountStatus;
import com.anchorfree.partner.api.response.AuthResponse;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.api.response.TrafficStatus;

import g.a.i.m.Callback;

public interface AccountApi {

    /**
     * The AuthResponse produced for this AuthRequest arrives through the callback, not as a return
     * value.
     */
    void login(AuthRequest request, Callback<AuthResponse> callback);

    void fetchAccountInfo(Callback<AccountInfo> callback);

    void requestCredentials(CredentialsRequest credentialsRequest, Callback<Credentials> callback);

    void fetchAccountStatus(Callback<AccountStatus> callback);

    void fetchCredentials(Callback<Credentials> callback);

    /**
     * The Boolean authorization answer is passed to the callback.
     */
    void checkAuthorized(Callback<Boolean> callback);

    void fetchTrafficStatus(Callback<TrafficStatus> callback);

}
