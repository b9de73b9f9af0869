package com.vc.interfaces;

import android.support.v4.app.Fragment;

import com.vc.data.enums.CallFragmentType;

/**
 * Supplies the call screen's fragments and the status-bar icons.
 */
public interface AppGuiCompatibilityHelper {
    Fragment getCallFragment(CallFragmentType type);
    StatusBarResources getStatusBarResources();
}
