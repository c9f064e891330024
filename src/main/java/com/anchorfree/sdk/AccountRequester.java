/*
 * Turns three of AccountApi's callback methods into bolts Tasks. Each method creates a
 * TaskUtils.TaskCallback, passes it to the matching api call and returns that callback's task. The
 * task therefore finishes only when the api invokes the callback.
 */
package com.anchorfree.sdk;

import com.anchorfree.partner.api.data.AccountInfo;
import com.anchorfree.partner.api.response.Credentials;

import bolts.Task;

public class AccountRequester {

    /**
     * Every call is forwarded to this api; the requester keeps no state of its own.
     */
    private final AccountApi api;

    public AccountRequester(final AccountApi api) {
        this.api = api;
    }

    public Task<Credentials> fetchCredentials() {
        TaskUtils.TaskCallback<Credentials> result = new TaskUtils.TaskCallback<>();
        api.fetchCredentials(result);
        return result.getTask();
    }

    public Task<Boolean> checkAuthorized() {
        TaskUtils.TaskCallback<Boolean> result = new TaskUtils.TaskCallback<>();
        api.checkAuthorized(result);
        return result.getTask();
    }

    public Task<AccountInfo> fetchAccountInfo() {
        TaskUtils.TaskCallback<AccountInfo> result = new TaskUtils.TaskCallback<>();
        api.fetchAccountInfo(result);
        return result.getTask();
    }
}
