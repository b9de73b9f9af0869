package com.vc.interfaces.observer;

import com.vc.data.WebIcon;

import java.util.List;

/**
 * Receives the result of downloading the social network icons.
 */
public interface OnSocialIconsReceivedListener {
    void onReceived(List<WebIcon> socialNetworkIcons);
    void onFailed();
}
