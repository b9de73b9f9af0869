/*
 * ILogcat whose prepare, start and stop methods do nothing, so no log file is created or written;
 * one instance is created lazily through the holder class.
 */
package com.vc.security;

import com.vc.interfaces.ILogcat;

public class LogcatHelperFake implements ILogcat {

    public static LogcatHelperFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private static class SingletonHolder {
        public static final LogcatHelperFake HOLDER_INSTANCE = new LogcatHelperFake();
    }

    @Override
    public void prepareNewLogFile() {

    }

    @Override
    public void start(String filePath) {

    }

    @Override
    public void stop() {

    }
}
