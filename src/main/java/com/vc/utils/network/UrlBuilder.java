package com.vc.utils.network;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Adds query parameters and path segments to URLs given by the server. An empty URL stays empty,
 * so a property the server did not send never turns into a URL made of parameters alone.
 */
public class UrlBuilder {
    private static final String LANG_PARAMETER = "lang";

    private UrlBuilder() {
    }

    public static String makeNotNull(String url) {
        return url == null ? "" : url;
    }

    /**
     * Adds the language of the user interface, for example "lang=en".
     */
    public static String addLangParameter(String url) {
        return addParameter(url, LANG_PARAMETER, Locale.getDefault().getLanguage());
    }

    /**
     * Adds "name=value", both URL-encoded, after '?' or '&' and before any "#fragment". A null
     * value adds nothing.
     */
    public static String addParameter(String url, String name, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name) || value == null) {
            return makeNotNull(url);
        }
        final int fragmentStart = url.indexOf('#');
        final String base = fragmentStart < 0 ? url : url.substring(0, fragmentStart);
        final String fragment = fragmentStart < 0 ? "" : url.substring(fragmentStart);
        final String separator;
        if (base.indexOf('?') < 0) {
            separator = "?";
        } else if (base.endsWith("?") || base.endsWith("&")) {
            separator = "";
        } else {
            separator = "&";
        }
        return base + separator + Uri.encode(name) + "=" + Uri.encode(value) + fragment;
    }

    /**
     * Adds "/segment", URL-encoded, to the end of the path, before any query or fragment.
     */
    public static String addPathSegment(String url, String segment) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(segment)) {
            return makeNotNull(url);
        }
        int pathEnd = url.length();
        final int queryStart = url.indexOf('?');
        final int fragmentStart = url.indexOf('#');
        if (queryStart >= 0) {
            pathEnd = queryStart;
        }
        if (fragmentStart >= 0 && fragmentStart < pathEnd) {
            pathEnd = fragmentStart;
        }
        final String path = url.substring(0, pathEnd);
        final String separator = path.endsWith("/") ? "" : "/";
        return path + separator + Uri.encode(segment) + url.substring(pathEnd);
    }
}
