package com.vc.interfaces;

/**
 * An action applied to one value.
 */
public interface Func<T> {
    void apply(T t);
}
