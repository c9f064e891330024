package g.a.i.m;

import com.anchorfree.sdk.SessionConfig;

/**
 * Stand-in for the VPN SDK's session listener: told of each session the VPN starts.
 */
public interface SessionListener {

    void onSessionStarted(SessionConfig sessionConfig);
}
