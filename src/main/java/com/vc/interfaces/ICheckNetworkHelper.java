package com.vc.interfaces;

/**
 * Watches the network and hands its state to the engine.
 */
public interface ICheckNetworkHelper {
    boolean isInInet();
    void resetSdk();
    void sendCheckInetIntent();
    void refreshConnectionInfo(boolean checkNewNetwork);
    void setSdk(boolean flag);
    void stopJniTransport();
    void resetStates();
    String[] getDNSServersList();
    String getAvailableNetworkName();
}
