package com.vc.utils.stream;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and copies streams. Reading runs to the end of the stream and leaves closing to the caller.
 */
public class StreamReader {
    private static final String TAG = StreamReader.class.getSimpleName();
    private static final int BUFFER_SIZE = 8192;
    private static final String CHARSET = "UTF-8";

    private StreamReader() {
    }

    public static byte[] streamToBytes(InputStream inputStream) throws IOException {
        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        copyStream(inputStream, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * Reads the whole stream as UTF-8 text.
     */
    public static String stringFromStream(InputStream inputStream) throws IOException {
        return new String(streamToBytes(inputStream), CHARSET);
    }

    /**
     * Copies everything from the input to the output. A null input copies nothing.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        if (inputStream == null) {
            return;
        }
        final byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
    }

    /**
     * Closes the stream if there is one; a failure to close is only logged.
     */
    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            Log.w(TAG, "closeStream: ", e);
        }
    }
}
