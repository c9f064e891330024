package com.anchorfree.sdk;

import g.a.i.m.c;

/**
 * Connects either by carrier id or by a full session config; completion is reported through the
 * callback.
 */
public interface ConnectionRequests {

    void connectToCarrier(String carrierId, c callback);

    void connect(SessionConfig sessionConfig, c callback);

}
