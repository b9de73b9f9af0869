package com.vc.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ExternalSchemeSpecificPartProvider {

    public static String provide(String param, String login, String password, String domain, String h, boolean
            encrypt,
                                 boolean autoclose, boolean force, boolean temporaryLogin, boolean asMulti) {
        // Every pair ends with "&", so the result always has a trailing "&". With a null param,
        // null strings and all flags false it is "&encrypt=0&autoclose=0&force=0&templogin=0&".
        // The flags are always present, and null strings drop their pair. The login and password
        // are URL-encoded, as the service URL-decodes each value.
        String usrInfo = param == null ? "&" : param + "&";
        if (login != null) {
            usrInfo += "login=" + urlEncode(login) + "&";
        }
        if (password != null) {
            usrInfo += "password=" + urlEncode(password) + "&";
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

    private static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
