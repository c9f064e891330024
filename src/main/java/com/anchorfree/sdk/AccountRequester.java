package com.anchorfree.sdk;

import com.anchorfree.partner.api.data.AccountInfo;
import com.anchorfree.partner.api.response.Credentials;

import g.a.d.j_2;

/**
 * Turns the callback-based AccountApi into tasks. Each method passes a TaskCallback to the API and
 * returns that callback's task, which finishes when the API calls back.
 */
public class AccountRequester {

    private final AccountApi api;

    public AccountRequester(final AccountApi api) {
        this.api = api;
    }

    public j_2<Credentials> fetchCredentials() {
        TaskUtils.TaskCallback<Credentials> result = new TaskUtils.TaskCallback<>();
        api.fetchCredentials(result);
        return result.getTask();
    }

    public j_2<Boolean> checkAuthorized() {
        TaskUtils.TaskCallback<Boolean> result = new TaskUtils.TaskCallback<>();
        api.checkAuthorized(result);
        return result.getTask();
    }

    public j_2<AccountInfo> fetchAccountInfo() {
        TaskUtils.TaskCallback<AccountInfo> result = new TaskUtils.TaskCallback<>();
        api.fetchAccountInfo(result);
        return result.getTask();
    }
}
