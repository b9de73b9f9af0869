package com.vc.interfaces.observer;

import android.util.Pair;

/**
 * Receives a pair of values.
 */
public interface OnPairReceivedListener<K, V> {
    void onReceived(Pair<K, V> pair);
}
