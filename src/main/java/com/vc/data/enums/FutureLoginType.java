package com.vc.data.enums;

/**
 * Which login the next connection should run.
 */
public enum FutureLoginType {
    NONE,
    AUTO,
    MANUAL
}
