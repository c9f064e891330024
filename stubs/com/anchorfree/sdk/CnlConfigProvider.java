package com.anchorfree.sdk;

import java.util.List;

/**
 * Stand-in for the VPN SDK's source of CNL configs, one list per network summary.
 */
public interface CnlConfigProvider {

    List<CnlConfig> getConfigs(String summary);
}
