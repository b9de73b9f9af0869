package com.vc.interfaces.observer;

/**
 * Told when the chat pages have been loaded.
 */
public interface OnChatPagesLoadFinishedListener {
    void onLoadFinished(boolean isEmpty);
}
