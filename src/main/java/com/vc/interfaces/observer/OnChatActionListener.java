package com.vc.interfaces.observer;

/**
 * Implemented by the host of a chat view.
 */
public interface OnChatActionListener {
    /**
     * Opens the menu of one chat message.
     */
    void onMsgMenu(String msg);
}
