package com.vc.utils;

import android.os.Handler;

/**
 * Sends enum commands to a Handler. The command's ordinal travels in both Message.what and
 * Message.arg1: receivers read arg1, and removeCommands finds queued commands by what.
 */
public class MessageSender<E extends Enum<E>> {

    private final Handler mHandler;

    public MessageSender(Handler handler) {
        mHandler = handler;
    }

    /**
     * @return false if the handler's looper has quit and the command was not queued
     */
    public boolean sendCommand(E command) {
        return mHandler.sendMessage(mHandler.obtainMessage(command.ordinal(), command.ordinal(), 0));
    }

    /**
     * Drops every queued, not yet handled copy of the command.
     */
    public void removeCommands(E command) {
        mHandler.removeMessages(command.ordinal());
    }
}
