package com.vc.interfaces.observer;

/**
 * A piece of work to run later.
 */
public interface Command {
    void execute();
}
