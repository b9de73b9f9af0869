package com.vc.data.value_object;

/**
 * The external storage folder handed to the native library (App.setJniExternalStoragePath).
 */
public class JniExternalStorageDir {
    public String path;
}
