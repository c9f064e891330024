/*
 * Declares two ways to start a connection, by carrier id or by a full SessionConfig, each
 * reporting completion through a CompletableCallback.
 */
package com.anchorfree.sdk;

import g.a.i.m.CompletableCallback;

public interface ConnectionRequests {

    void connectToCarrier(String carrierId, CompletableCallback callback);

    void connect(SessionConfig sessionConfig, CompletableCallback callback);

}
