package com.vc.model;

/**
 * Tells whether a login started by an external app is still pending. While it is, the background
 * network usage policy is not applied. Nothing in the SDK starts such a login, so none is pending.
 */
public class ExternalInitiatedLoginStateHolder {
    public ExternalInitiatedLoginStateHolder() {
    }

    public boolean isWaitForExternalApp() {
        return false;
    }
}
