package com.vc.utils.file;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes linear PCM to a RIFF/WAVE file. The header is written at once with empty sizes, and
 * close fills them in from the number of data bytes written.
 */
public class WavFile {

    private static final int HEADER_SIZE = 44;

    private RandomAccessFile mFile;

    /**
     * Creates (or truncates) the file and writes its header.
     *
     * @param path          file to write
     * @param channels      number of interleaved channels
     * @param sampleRate    frames per second
     * @param bitsPerSample bits of one sample of one channel (8 or 16)
     */
    public WavFile(String path, short channels, int sampleRate, short bitsPerSample) throws IOException {
        final File file = new File(path);
        final File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs() && !dir.exists()) {
            throw new IOException("Can't create " + dir);
        }
        mFile = new RandomAccessFile(file, "rw");
        mFile.setLength(0);

        final int blockAlign = channels * (bitsPerSample / 8);
        final int byteRate = sampleRate * blockAlign;
        final byte[] header = new byte[HEADER_SIZE];
        putAscii(header, 0, "RIFF");
        putInt(header, 4, 36);                // patched by close
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        putInt(header, 16, 16);               // size of the PCM fmt chunk
        putShort(header, 20, 1);              // format 1: linear PCM
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        putShort(header, 32, blockAlign);
        putShort(header, 34, bitsPerSample);
        putAscii(header, 36, "data");
        putInt(header, 40, 0);                // patched by close
        mFile.write(header);
    }

    /**
     * Appends PCM bytes, little-endian as recorded.
     */
    public void write(byte[] data, int offset, int length) throws IOException {
        if (mFile == null) {
            throw new IOException("WavFile is closed");
        }
        mFile.write(data, offset, length);
    }

    /**
     * Writes the RIFF and data sizes for dataBytes bytes of PCM and closes the file. A second call
     * does nothing.
     */
    public void close(int dataBytes) throws IOException {
        if (mFile == null) {
            return;
        }
        try {
            final byte[] size = new byte[4];
            putInt(size, 0, 36 + dataBytes);
            mFile.seek(4);
            mFile.write(size);
            putInt(size, 0, dataBytes);
            mFile.seek(40);
            mFile.write(size);
        } finally {
            mFile.close();
            mFile = null;
        }
    }

    private static void putAscii(byte[] buf, int pos, String text) {
        for (int i = 0; i < text.length(); i++) {
            buf[pos + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] buf, int pos, int value) {
        buf[pos] = (byte) value;
        buf[pos + 1] = (byte) (value >> 8);
        buf[pos + 2] = (byte) (value >> 16);
        buf[pos + 3] = (byte) (value >> 24);
    }

    private static void putShort(byte[] buf, int pos, int value) {
        buf[pos] = (byte) value;
        buf[pos + 1] = (byte) (value >> 8);
    }
}
