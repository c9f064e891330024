package com.anchorfree.sdk;

import com.anchorfree.partner.api.auth.AuthRequest;
import com.anchorfree.partner.api.data.AccountInfo;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.response.AccountStatus;
import com.anchorfree.partner.api.response.AuthResponse;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.api.response.TrafficStatus;

import g.a.i.m.b;

/**
 * Account operations that report their results through the callback passed to each call.
 */
public interface AccountApi {

    void login(AuthRequest request, b<AuthResponse> callback);

    void fetchAccountInfo(b<AccountInfo> callback);

    /**
     * Unlike fetchCredentials, this one takes an explicit request.
     */
    void requestCredentials(CredentialsRequest credentialsRequest, b<Credentials> callback);

    void fetchAccountStatus(b<AccountStatus> callback);

    void fetchCredentials(b<Credentials> callback);

    void checkAuthorized(b<Boolean> callback);

    void fetchTrafficStatus(b<TrafficStatus> callback);

}
