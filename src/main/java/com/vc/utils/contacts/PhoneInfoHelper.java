package com.vc.utils.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.vc.data.contacts.common.Contact;

import java.util.HashMap;

/**
 * Reads the device's contacts and its owner's profile. The subclasses follow the contacts API of
 * their platform level.
 */
public abstract class PhoneInfoHelper {

    private static final String TAG = "PhoneInfoHelper";

    /**
     * Whether the device has two SIM cards.
     */
    protected final boolean mDuos;

    protected PhoneInfoHelper(boolean duos) {
        mDuos = duos;
    }

    /**
     * Logs every row of the uri, one "column = value" line per column.
     */
    protected void printDataForUri(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            Log.i(TAG, uri + ": no cursor");
            return;
        }
        try {
            Log.i(TAG, uri + ": " + cursor.getCount() + " rows");
            while (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Log.i(TAG, cursor.getColumnName(i) + " = " + cursor.getString(i));
                }
            }
        } finally {
            cursor.close();
        }
    }

    protected abstract void printDirectoryInfo(Context context);

    /**
     * Adds or updates, in contacts keyed by contact id, the contacts that the selection picks.
     */
    protected abstract void getBaseContactInfo(Context context, HashMap<String, Contact> contacts,
                                               String selection, String[] selectionArgs);

    /**
     * The device owner's profile, or null.
     */
    public abstract Contact getProfileInfo(Context context);
}
