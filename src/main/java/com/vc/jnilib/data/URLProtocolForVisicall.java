package com.vc.jnilib.data;

/**
 * An app link parsed by the native ParseVisicallUri, which fills the fields in place. On failure
 * it sets the error text and the position in the link where parsing stopped.
 */
public class URLProtocolForVisicall {
    public String error;
    public int errorPos = -1;

    public URLProtocolForVisicall() {
    }

    public String strError() {
        return error;
    }

    public int getErrorPos() {
        return errorPos;
    }
}
