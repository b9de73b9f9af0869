package com.vc.gui.activities.contract;

/**
 * The call screen as the SDK facade sees it: TrueConfSDK.acceptCall forwards the user's answer here.
 */
public interface CallEventObserver {
    /**
     * @param action 0 accepts the call, 1 hangs up or rejects it
     * @return whether the action was carried out
     */
    boolean apply(int action);
}
