package com.vc.interfaces;

import com.vc.model.LoginFormsStateHelper;

/**
 * Tells which login form is to be shown.
 */
public interface ILoginFormsStateHelper {
    void setSelectServer(boolean isSelectServerFragment);
    LoginFormsStateHelper.LogginFormsStates getState();
    void resetFormStates();
}
