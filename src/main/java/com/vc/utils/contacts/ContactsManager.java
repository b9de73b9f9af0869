/*
 * Writes entries into the Android contacts provider under the app's own account (App.ACCOUNT_NAME
 * and App.ACCOUNT_TYPE) and reads the online peer list from the profile. Both writers first
 * require READ_CONTACTS and WRITE_CONTACTS. They then look for an existing raw contact of that
 * account with the same display name. Only when none exists do they build one batch of inserts: a
 * raw contact, a settings row, a name row and data rows, each linked to the new raw contact by a
 * back reference to the batch's first operation. Every insert URI carries the sync-adapter query
 * parameter.
 */
package com.vc.utils.contacts;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.enums.PeerStatus;

import java.util.ArrayList;
import java.util.List;

public class ContactsManager {

    /**
     * Mimetype of the app-specific data rows; in those rows DATA3 holds a label string and DATA4
     * the value to call.
     */
    private static String MIMETYPE = "vnd.android.cursor.item/trueconf";

    /**
     * Adds an account raw contact with a name row and one app data row for the number, unless a
     * raw contact with this display name already exists in the account.
     */
    public static void addField(Context context, String displayName, String number) {
        // Permissions are checked against the application context, not the context passed in; if
        // either is denied the method returns without writing anything.
        if (ContextCompat.checkSelfPermission(
                App.getAppContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(
                App.getAppContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_DENIED)
            return;

        ContentResolver cv = context.getContentResolver();
        // Matches on account name, account type and primary display name; any returned row counts
        // as an existing entry.
        Cursor c = cv.query(
                ContactsContract.RawContacts.CONTENT_URI,
                null,
                ContactsContract.RawContacts.ACCOUNT_NAME + " = ?"
                        + " AND " + ContactsContract.RawContacts.ACCOUNT_TYPE
                        + " = ? "
                        + " AND " + ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY
                        + " = ?",
                new String[]{App.ACCOUNT_NAME, App.ACCOUNT_TYPE, displayName}, null);
        // The result is taken before closing the cursor; a null cursor counts as not found, so the
        // inserts go ahead.
        boolean found = c != null && c.moveToFirst();
        if (c != null) {
            c.close();
        }
        if (!found) {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<>();

            // This insert is operation 0 of the batch; the id it produces is what every later back
            // reference resolves to, so it must stay first.
            ContentProviderOperation.Builder builder =
                    ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(
                            ContactsContract.RawContacts.CONTENT_URI, true));
            builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, App.ACCOUNT_NAME);
            builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, App.ACCOUNT_TYPE);
            operationList.add(builder.build());

            // The Settings row marks contacts of this account that are in no group as visible.
            builder = ContentProviderOperation.newInsert(
                    addCallerIsSyncAdapterParameter(
                            ContactsContract.Settings.CONTENT_URI, true));
            builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, App.ACCOUNT_NAME);
            builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, App.ACCOUNT_TYPE);
            builder.withValue(ContactsContract.Settings.UNGROUPED_VISIBLE, 1);
            operationList.add(builder.build());

            builder = ContentProviderOperation.newInsert(
                    addCallerIsSyncAdapterParameter(
                            ContactsContract.Data.CONTENT_URI, true));
            // withValueBackReference fills the raw contact id with the id produced by operation 0
            // when applyBatch runs.
            builder.withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            builder.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                    displayName);
            operationList.add(builder.build());

            builder = ContentProviderOperation
                    .newInsert(addCallerIsSyncAdapterParameter(
                            ContactsContract.Data.CONTENT_URI, true));
            builder.withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0);
            builder.withValue(ContactsContract.Data.MIMETYPE, MIMETYPE);
            // The label puts the number in parentheses after a fixed text, while DATA4 carries the
            // bare number.
            builder.withValue(ContactsContract.Data.DATA3,
                    "call trueconf (" + number + ")");
            builder.withValue(ContactsContract.Data.DATA4, number);
            operationList.add(builder.build());

            try {
                // The whole list goes through one applyBatch call; any exception is printed and
                // swallowed, so callers get no signal of failure.
                cv.applyBatch(ContactsContract.AUTHORITY, operationList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates an account raw contact for a number and peer. If the number already belongs to a
     * device contact, that contact's name replaces displayName. Nothing is written when the
     * resulting name is null or the account already has a raw contact with that name.
     */
    public static void addContact(Context context, String number, String peerID, String displayName) {
        if (ContextCompat.checkSelfPermission(
                App.getAppContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(
                App.getAppContext(), Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_DENIED)
            return;

        ContentResolver cv = context.getContentResolver();
        ArrayList<ContentProviderOperation> operationList = new ArrayList<>();

        // The PhoneLookup filter URI matches contacts by phone number; Uri.encode keeps characters
        // such as '+' or '#' intact inside the path.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = new String[] {ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.NUMBER,
                ContactsContract.PhoneLookup.DISPLAY_NAME
        };

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        boolean exist = false;
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    exist = true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // On a match, a second query over the same lookup URI, filtered on DATA1 equal to the
        // number, supplies the name from its first row.
        if (exist) {
            String [] projection2 = new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME};
            Cursor c = cv.query(uri, projection2, ContactsContract.Data.DATA1 + "=?", new String[] {number}, null);
            if (c != null && c.moveToFirst()) {
                displayName = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
            if (c != null) {
                c.close();
            }
        }

        // With no matching device contact and a null argument there is no name to file the entry
        // under, so nothing is written.
        if (displayName == null) return;

        // Same duplicate check as in addField. An early return here still passes through the
        // finally block, so the cursor is always closed.
        Cursor c = cv.query(
                ContactsContract.RawContacts.CONTENT_URI,
                null,
                ContactsContract.RawContacts.ACCOUNT_NAME + " = ?"
                        + " AND " + ContactsContract.RawContacts.ACCOUNT_TYPE
                        + " = ? "
                        + " AND " + ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY
                        + " = ?",
                new String[]{
                        App.ACCOUNT_NAME,
                        App.ACCOUNT_TYPE,
                        displayName
                },
                null);
        try {
            if (c != null && c.moveToFirst()) {
                return;
            }

            // Six inserts follow: raw contact, settings, name, a standard phone row, an app row
            // keyed by peerID and an app row keyed by the number.
            ContentProviderOperation.Builder builder =
                    ContentProviderOperation.newInsert(addCallerIsSyncAdapterParameter(
                            ContactsContract.RawContacts.CONTENT_URI, true));
            builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, App.ACCOUNT_NAME);
            builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, App.ACCOUNT_TYPE);
            operationList.add(builder.build());

            builder = ContentProviderOperation.newInsert(
                    addCallerIsSyncAdapterParameter(
                            ContactsContract.Settings.CONTENT_URI, true));
            builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, App.ACCOUNT_NAME);
            builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, App.ACCOUNT_TYPE);
            builder.withValue(ContactsContract.Settings.UNGROUPED_VISIBLE, 1);
            operationList.add(builder.build());

            builder = ContentProviderOperation.newInsert(
                    addCallerIsSyncAdapterParameter(
                            ContactsContract.Data.CONTENT_URI, true));
            builder.withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0);
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            builder.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                    displayName);
            operationList.add(builder.build());

            builder = ContentProviderOperation
                    .newInsert(addCallerIsSyncAdapterParameter(
                            ContactsContract.Data.CONTENT_URI, true));
            builder.withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0);
            // A standard phone row, so the number also appears as an ordinary phone entry of the
            // contact.
            builder.withValue(ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            operationList.add(builder.build());

            builder = ContentProviderOperation
                    .newInsert(addCallerIsSyncAdapterParameter(
                            ContactsContract.Data.CONTENT_URI, true));
            builder.withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0);
            // The peerID row uses a plain label, unlike the number row below, which embeds the
            // number in its label.
            builder.withValue(ContactsContract.Data.MIMETYPE, MIMETYPE);
            builder.withValue(ContactsContract.Data.DATA3, "call trueconf");
            builder.withValue(ContactsContract.Data.DATA4, peerID);
            operationList.add(builder.build());

            builder = ContentProviderOperation
                    .newInsert(addCallerIsSyncAdapterParameter(
                            ContactsContract.Data.CONTENT_URI, true));
            builder.withValueBackReference(
                    ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0);
            builder.withValue(ContactsContract.Data.MIMETYPE, MIMETYPE);
            builder.withValue(ContactsContract.Data.DATA3,
                    "call trueconf (" + number + ")");
            builder.withValue(ContactsContract.Data.DATA4, number);
            operationList.add(builder.build());

            try {
                cv.applyBatch(ContactsContract.AUTHORITY, operationList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Appends the provider's caller-is-sync-adapter parameter set to "true"; every call in this
     * class passes true.
     */
    private static Uri addCallerIsSyncAdapterParameter(Uri uri, boolean isSyncOperation) {
        if (isSyncOperation) {
            return uri.buildUpon().appendQueryParameter(
                    ContactsContract.CALLER_IS_SYNCADAPTER, "true").build();
        }
        return uri;
    }

    /**
     * Asks the profile's contact list for its image at the ONLINE status value and returns that
     * image's peer list.
     */
    public static List<PeerDescription> getAvailableOnline (){
        return MyProfile.getContacts().getImageOfContacts(PeerStatus.ONLINE.toInt()).getPeerList();
    }
}
