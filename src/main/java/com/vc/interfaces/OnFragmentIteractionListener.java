package com.vc.interfaces;

/**
 * Implemented by the activity that hosts the SDK's fragments.
 */
public interface OnFragmentIteractionListener {
    void showDrawerToggle(boolean visible);
}
