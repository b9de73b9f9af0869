package com.vc.utils;

public class ExternalSchemeSpecificPartProvider {

    public static String provide(String param, String login, String password, String domain, String h, boolean
            encrypt,
                                 boolean autoclose, boolean force, boolean temporaryLogin, boolean asMulti) {
        // Every pair ends with "&", so the result always has a trailing "&". With a null param,
        // null strings and all flags false it is "&encrypt=0&autoclose=0&force=0&templogin=0&".
        // The flags are always present, and null strings drop their pair.
        String usrInfo = param == null ? "&" : param + "&";
        if (login != null) {
            usrInfo += "login=" + login + "&";
        }
        if (password != null) {
            usrInfo += "password=" + password + "&";
        }
        usrInfo += "encrypt=" + (encrypt ? "1" : "0") + "&";
        if (domain != null) {
            usrInfo += "d=" + domain + "&";
        }
        if (h != null) {
            usrInfo += "h=" + h + "&";
        }
        usrInfo += "autoclose=" + (autoclose ? "1" : "0") + "&";
        usrInfo += "force=" + (force ? "1" : "0") + "&";
        usrInfo += "templogin=" + (temporaryLogin ? "1" : "0") + "&";
        if (asMulti) {
            usrInfo += "conftype=multi&";
        }
        return usrInfo;
    }
}
