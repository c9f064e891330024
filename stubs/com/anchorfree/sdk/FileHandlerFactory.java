package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's file-handler factory, which the default provider is handed.
 */
class FileHandlerFactory {
}
