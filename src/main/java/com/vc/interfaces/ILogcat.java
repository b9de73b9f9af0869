package com.vc.interfaces;

/**
 * Records the system log into a file.
 */
public interface ILogcat {
    void prepareNewLogFile();
    /**
     * @param filePath the file to write, or null for the default log file
     */
    void start(String filePath);
    void stop();
}
