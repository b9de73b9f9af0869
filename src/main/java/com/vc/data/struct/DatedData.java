package com.vc.data.struct;

/**
 * Downloaded bytes with the server's last-modified time in ms.
 */
public class DatedData {
    public final long modified;
    public final byte[] data;

    public DatedData(long modified, byte[] data) {
        this.modified = modified;
        this.data = data;
    }
}
