package com.vc.interfaces.observer;

import android.os.Bundle;

/**
 * Receives the answer of a dialog fragment, with the arguments the dialog was shown with.
 */
public interface OnDialogFragmentListener {
    void onPositiveClick(Bundle bundle);
    void onNegativeClick(Bundle bundle);
    void onDialogFragmentCancel(Bundle bundle);
}
