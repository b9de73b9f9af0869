package com.vc.model;

/**
 * Tells whether a login started by an external app is still pending. While it is, the background
 * network usage policy is not applied. Nothing is pending by default.
 */
public class ExternalInitiatedLoginStateHolder {
    private volatile boolean mWaitForExternalApp = false;

    public ExternalInitiatedLoginStateHolder() {
    }

    public boolean isWaitForExternalApp() {
        return mWaitForExternalApp;
    }
}
