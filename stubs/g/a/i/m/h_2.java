package g.a.i.m;

import com.anchorfree.sdk.SessionConfig;

/**
 * Stand-in for the VPN SDK's session listener: told of each session the VPN starts.
 */
public interface h_2 {

    void a(SessionConfig sessionConfig);
}
