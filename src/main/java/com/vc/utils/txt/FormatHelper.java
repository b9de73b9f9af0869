package com.vc.utils.txt;

import java.nio.charset.Charset;

/**
 * Text conversions: the UTF-8 byte form in which strings cross the native bridge, and cropping
 * of long texts. Every method passes null through as null.
 */
public class FormatHelper {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String ELLIPSIS = "...";

    private FormatHelper() {
    }

    public static String fromUTF8(byte[] bytes) {
        return bytes == null ? null : new String(bytes, UTF_8);
    }

    /**
     * Null entries stay null.
     */
    public static String[] fromUTF8Array(byte[][] bytes) {
        if (bytes == null) {
            return null;
        }
        String[] result = new String[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = fromUTF8(bytes[i]);
        }
        return result;
    }

    public static byte[] toUTF8(String text) {
        return text == null ? null : text.getBytes(UTF_8);
    }

    /**
     * Null entries stay null.
     */
    public static byte[][] toUTF8Array(String[] texts) {
        if (texts == null) {
            return null;
        }
        byte[][] result = new byte[texts.length][];
        for (int i = 0; i < texts.length; i++) {
            result[i] = toUTF8(texts[i]);
        }
        return result;
    }

    /**
     * Shortens a text to at most maxLen characters.
     *
     * @param addEllipsis true to end a shortened text with "...", counted in maxLen
     * @return the text itself when it is short enough
     */
    public static String cropText(String text, int maxLen, boolean addEllipsis) {
        if (text == null || maxLen < 0 || text.length() <= maxLen) {
            return text;
        }
        if (addEllipsis && maxLen > ELLIPSIS.length()) {
            int end = maxLen - ELLIPSIS.length();
            // Do not cut a surrogate pair in two.
            if (Character.isHighSurrogate(text.charAt(end - 1))) {
                end--;
            }
            return text.substring(0, end) + ELLIPSIS;
        }
        int end = maxLen;
        if (end > 0 && Character.isHighSurrogate(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(0, end);
    }
}
