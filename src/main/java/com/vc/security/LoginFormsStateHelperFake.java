/*
 * Stands in for the login form state helper with fixed behaviour: one shared instance, kept
 * through a holder class, ignores every setter and always reports the idle state.
 */
package com.vc.security;

import com.vc.interfaces.ILoginFormsStateHelper;
import com.vc.model.LoginFormsStateHelper;

public class LoginFormsStateHelperFake implements ILoginFormsStateHelper {

    public static LoginFormsStateHelperFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    @Override
    public void setSelectServer(boolean isSelectServerFragment) {

    }

    @Override
    public LoginFormsStateHelper.LogginFormsStates getState() {
        return LoginFormsStateHelper.LogginFormsStates.IDLE;
    }

    @Override
    public void resetFormStates() {

    }

    /**
     * Loaded by the JVM only on the first getInstance call.
     */
    private static class SingletonHolder {
        public static final LoginFormsStateHelperFake HOLDER_INSTANCE = new LoginFormsStateHelperFake();
    }
}
