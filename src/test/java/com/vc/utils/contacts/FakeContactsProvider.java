/*
 * Answers contact queries by URI path from the static CONTACTS rows and records every insert.
 * install clears both lists, makes phones readable and registers the provider for the contacts
 * authority, so it must run before the code under test queries. Rows are built by one helper that
 * fills the same columns whatever the query asks for.
 */
package com.vc.utils.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's contacts provider, which Robolectric lacks: contacts (id, name, phone or null, email
 * or null), the owner's profile, one contact of the app's account, and the rows written (path,
 * values). The phones read null while phonesReadable is false.
 */
public class FakeContactsProvider extends ContentProvider {

    public static final List<Object[]> CONTACTS = new ArrayList<>();
    public static final List<Object[]> INSERTS = new ArrayList<>();
    public static boolean phonesReadable;

    public static void install() {
        CONTACTS.clear();
        INSERTS.clear();
        phonesReadable = true;
        Robolectric.setupContentProvider(FakeContactsProvider.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String path = uri.getPath();
        // Without a projection a fixed column set is used; MatrixCursor's row builder ignores
        // columns outside the projection, such as lookup.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection
                : new String[]{"_id", "contact_id", "display_name", "has_phone_number", "data1", "photo_id", "photo_uri", "photo_thumb_uri"});
        if (path.equals("/profile")) {
            add(cursor, 99L, "Owner", 0, null);
        } else if (path.equals("/raw_contacts")) {
            // With fewer than three selection args, one row for contact 1 is returned. With
            // exactly three, there is one row per insert whose data2 equals the third arg, so the
            // result is empty when no such row was written.
            if (args.length < 3) add(cursor, 1L, null, 0, null);
            for (Object[] insert : INSERTS) {
                if (args.length == 3 && args[2].equals(((ContentValues) insert[1]).getAsString("data2"))) {
                    add(cursor, 1L, args[2], 0, null);
                }
            }
        } else if (path.equals("/contacts")) {
            List<Object> seen = new ArrayList<>();
            for (Object[] c : CONTACTS) {
                // Only a contact's first row is listed, so its first name wins, and a selection
                // arg filters by id; seen.add always returns true here and only records the id.
                if ((args == null || args[0].equals(String.valueOf(c[0]))) && !seen.contains(c[0]) && seen.add(c[0])) {
                    add(cursor, c[0], c[1], hasPhone(c[0]), null);
                }
            }
        } else if (path.startsWith("/data/")) {
            // Any /data/ path other than /data/phones reads the email column, and rows whose value
            // is null are skipped.
            boolean phones = path.equals("/data/phones");
            if (phones && !phonesReadable) return null;
            for (Object[] c : CONTACTS) {
                if (c[phones ? 2 : 3] != null && (args == null || args[0].equals(String.valueOf(c[0])))) {
                    add(cursor, c[0], c[1], 1, c[phones ? 2 : 3]);
                }
            }
        } else {
            return null;
        }
        return cursor;
    }

    private static int hasPhone(Object contactId) {
        // Returns 1 when any row of the contact has a phone, else 0.
        for (Object[] c : CONTACTS) if (c[0].equals(contactId) && c[2] != null) return 1;
        return 0;
    }

    private static void add(MatrixCursor cursor, Object id, Object name, int hasPhone, Object data) {
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add("_id", id).add("contact_id", id).add("display_name", name).add("has_phone_number", hasPhone)
                .add("data1", data).add("lookup", "key" + id);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        INSERTS.add(new Object[]{uri.getPath(), values});
        // The returned URI ends with the insert count, so the third insert gives a URI ending in
        // /3.
        return Uri.withAppendedPath(uri, String.valueOf(INSERTS.size()));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
