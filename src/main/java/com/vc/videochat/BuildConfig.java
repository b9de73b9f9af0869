package com.vc.videochat;

/**
 * Build switches of the SDK. This is a release build: the debug switches of RunConfig and the
 * fake server properties of PropertiesChecker stay off.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
