package com.anchorfree.vpnsdk.switcher;

/**
 * Stand-in for the VPN SDK's credentials-switcher settings.
 */
public class SwitcherSettings {
}
