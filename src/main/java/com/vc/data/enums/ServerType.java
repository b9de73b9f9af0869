package com.vc.data.enums;

/**
 * Kind of server the client is connected to: the online service or another server.
 */
public enum ServerType {
    ONLINE_SERVICE,
    SERVER
}
