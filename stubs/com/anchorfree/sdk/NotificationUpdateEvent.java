package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's event that the notification config changed.
 */
public class NotificationUpdateEvent {
}
