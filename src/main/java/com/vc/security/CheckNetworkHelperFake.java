/*
 * Network helper whose actions do nothing and whose queries return fixed values: never online, no
 * DNS server list and an empty network name. One lazily created instance comes from getInstance.
 */
package com.vc.security;

import com.vc.interfaces.ICheckNetworkHelper;

public class CheckNetworkHelperFake implements ICheckNetworkHelper {

    public static CheckNetworkHelperFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    public CheckNetworkHelperFake() {

    }

    @Override
    public boolean isInInet() {
        return false;
    }

    @Override
    public void resetSdk() {

    }

    @Override
    public void sendCheckInetIntent() {

    }

    @Override
    public void refreshConnectionInfo(boolean checkNewNetwork) {

    }

    @Override
    public void setSdk(boolean flag) {

    }

    @Override
    public void stopJniTransport() {

    }

    @Override
    public void resetStates() {

    }

    @Override
    public String[] getDNSServersList() {
        // Returns null rather than an empty array, so callers must null-check before indexing.
        return null;
    }

    @Override
    public String getAvailableNetworkName() {
        return "";
    }

    private static class SingletonHolder {
        public static final CheckNetworkHelperFake HOLDER_INSTANCE = new CheckNetworkHelperFake();
    }
}
