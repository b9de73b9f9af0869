package com.vc.utils.network;

import android.util.Log;

import java.net.IDN;

/**
 * Converts a server name with international characters to its ASCII (punycode) form without
 * throwing. Only the host is converted: a scheme ("https://"), a ":port" and anything from the
 * first '/', '?' or '#' after the host are kept as they are. On any error the input is returned.
 * <p>
 * Example: "сервер.рф:4307" gives "xn--b1afb6bcb.xn--p1ai:4307".
 */
public class SafeIdn {
    private static final String TAG = SafeIdn.class.getSimpleName();

    private SafeIdn() {
    }

    public static String toASCII(String server) {
        if (server == null) {
            return null;
        }
        try {
            final int schemeEnd = server.indexOf("://");
            final int hostStart = schemeEnd < 0 ? 0 : schemeEnd + 3;
            int hostEnd = server.length();
            for (int i = hostStart; i < server.length(); i++) {
                final char c = server.charAt(i);
                if (c == '/' || c == '?' || c == '#') {
                    hostEnd = i;
                    break;
                }
            }
            final String authority = server.substring(hostStart, hostEnd);
            if (authority.startsWith("[")) {
                // an IPv6 address is ASCII already
                return server;
            }
            String host = authority;
            String port = "";
            final int colon = authority.indexOf(':');
            if (colon >= 0 && colon == authority.lastIndexOf(':')) {
                host = authority.substring(0, colon);
                port = authority.substring(colon);
            }
            return server.substring(0, hostStart) + IDN.toASCII(host) + port + server.substring(hostEnd);
        } catch (RuntimeException e) {
            Log.w(TAG, "toASCII failed for " + server, e);
            return server;
        }
    }
}
