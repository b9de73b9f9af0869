/*
 * Reads the device owner's profile and the contact list through the contacts provider at the
 * ICE_CREAM_SANDWICH API level. getProfileInfo copies the first Profile row into ContentValues,
 * and getProfileContactInfo turns it into a Contact, returning null at any missing step.
 * getBaseContactInfo fills a caller-supplied map: it runs one query over Contacts, then for each
 * contact a phone query when the contact reports a number and an email query every time. When the
 * app account exists and a preference asks for it, the first phone of each contact is also written
 * into that account through ContactsManager.addField.
 */
package com.vc.utils.contacts;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.common.Contact;
import com.vc.data.preference.PreferencesManager;

import java.util.HashMap;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class PhoneInfoHelper14 extends PhoneInfoHelper {

    private static final String TAG = "PhoneInfoHelper14";

    protected PhoneInfoHelper14(boolean duos) {
        super(duos);
    }

    @Override
    public Contact getProfileInfo(Context context) {
        ContentValues contactInfo = null;

        // Only these five columns are fetched, so the containsKey checks in getProfileContactInfo
        // can only find these keys.
        String[] projection = new String[] {
                ContactsContract.Profile._ID,
                ContactsContract.Profile.DISPLAY_NAME,
                ContactsContract.Profile.PHOTO_ID,
                ContactsContract.Profile.PHOTO_URI,
                ContactsContract.Profile.PHOTO_THUMBNAIL_URI};

        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Profile.CONTENT_URI, projection, null, null, null);
        try {
            try {
                // An empty profile leaves contactInfo null; any exception here, including one
                // raised on a null cursor, is logged and also ends in a null result.
                if (cursor.moveToFirst()) {
                    contactInfo = new ContentValues();
                    // Copies every column of the current row; only the first profile row is used.
                    DatabaseUtils.cursorRowToContentValues(cursor, contactInfo);
                }
            } catch (Exception e) {e.printStackTrace();
                Log.e(TAG, "Filed get cursor info");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return getProfileContactInfo(contactInfo);
    }

    private Contact getProfileContactInfo(ContentValues values) {
        // Null is returned when there are no values, no _ID key, or a null _ID; every other field
        // is optional.
        if (values == null) {
            return null;
        }

        final Long id;
        if (values.containsKey(ContactsContract.Profile._ID)) {
            id = values.getAsLong(ContactsContract.Profile._ID);
        } else {
            return null;
        }
        if (id == null) {
            return null;
        }

        // The profile Contact is built from a numeric id, while getBaseContactInfo builds contacts
        // from string ids.
        Contact contact = new Contact(id.longValue());

        if (values.containsKey(ContactsContract.Profile.DISPLAY_NAME)) {
            String displayName = values.getAsString((ContactsContract.Profile.DISPLAY_NAME));
            // Empty strings are not stored, so the Contact keeps whatever value it started with.
            if (!TextUtils.isEmpty(displayName)) {
                contact.setDisplayName(displayName);
            }
        }

        if (values.containsKey(ContactsContract.Profile.PHOTO_ID)) {
            // The photo id is set whenever the key is present, even when its value is null.
            contact.setPhotoId(values.getAsLong(ContactsContract.Profile.PHOTO_ID));
        }

        if (values.containsKey(ContactsContract.Profile.PHOTO_URI)) {
            String photoUri = values.getAsString((ContactsContract.Profile.PHOTO_URI));
            if(!TextUtils.isEmpty(photoUri)) {
                contact.setPhotoUri(photoUri);
            }
        }

        if (values.containsKey(ContactsContract.Profile.PHOTO_THUMBNAIL_URI)) {
            String photoThumbUri = values.getAsString((ContactsContract.Profile.PHOTO_THUMBNAIL_URI));
            if (!TextUtils.isEmpty(photoThumbUri)) {
                contact.setPhotoThumbnailUri(photoThumbUri);
            }
        }

        if (values.containsKey(ContactsContract.Profile.HAS_PHONE_NUMBER)) {
            boolean hasPhone = values.getAsBoolean(ContactsContract.Profile.HAS_PHONE_NUMBER);
            contact.setHasPhoneNumber(hasPhone);
        }

        return contact;
    }

    @Override
    protected void printDirectoryInfo(Context context) {
        printDataForUri(context, ContactsContract.Directory.CONTENT_URI);
    }

    /**
     * Queries the contacts that the selection picks. Entries keyed by _ID are created or updated,
     * and phones and emails are appended to what the entry already holds.
     */
    @Override
    protected void getBaseContactInfo(
            Context context,
            HashMap<String, Contact> contacts,
            String selection,
            String[] selectionArgs) {
        // Cost grows with the list: 100 contacts that all report phones cause 1 + 100 + 100 = 201
        // provider queries.
        ContentResolver resolver = context.getContentResolver();
        final Cursor mainCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null,
                selection, selectionArgs, null);

        final int idxDisplayName = mainCursor.getColumnIndex(
                ContactsContract.Contacts.DISPLAY_NAME);
        final int idxHasPhone = mainCursor.getColumnIndex(
                ContactsContract.Contacts.HAS_PHONE_NUMBER);
        final int idxId = mainCursor.getColumnIndex(
                ContactsContract.Contacts._ID);
        final int idxPhotoId = mainCursor.getColumnIndex(
                ContactsContract.Contacts.PHOTO_ID);
        final int idxPhotoUri = mainCursor.getColumnIndex(
                ContactsContract.Contacts.PHOTO_URI);
        final int idxPhotoThumbnailUri = mainCursor.getColumnIndex(
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);

        PreferencesManager preferencesManager = new PreferencesManager(context);
        // The flag is read once per call; when it is set, putNeedAddAccount runs before the loop,
        // and the local value still governs every contact in this pass.
        boolean addAccIfNeed = App.checkIsAccountExist() && preferencesManager.getNeedAddAccount();
        if (addAccIfNeed) {
            preferencesManager.putNeedAddAccount();
        }

        while (mainCursor.moveToNext()) {
            String displayName = mainCursor.getString(idxDisplayName);
            String id = mainCursor.getString(idxId);
            String photoId = mainCursor.getString(idxPhotoId);
            String photoUri = mainCursor.getString(idxPhotoUri);
            String photoThumbUri = mainCursor.getString((idxPhotoThumbnailUri));
            boolean hasPhone = mainCursor.getInt(idxHasPhone) > 0;

            // As in the older helper, the key is the _ID string, and an existing entry is updated
            // rather than replaced.
            boolean contactExist = contacts.containsKey(id);
            if (!contactExist) {
                Contact contact = new Contact(id);
                contacts.put(id, contact);
            }

            Contact contact = contacts.get(id);
            contact.setDisplayName(displayName);
            contact.setHasPhoneNumber(hasPhone);
            contact.setPhotoId(photoId);
            contact.setPhotoUri(photoUri);
            contact.setPhotoThumbnailUri(photoThumbUri);

            if (hasPhone) {
                Cursor c = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{id}, null);
                if (c != null && c.moveToFirst()) {
                    String phoneNumber = c.getString(
                            c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    contact.addPhoneNumber(phoneNumber);
                    // Only the first phone row of each contact reaches addField, which itself
                    // skips a name the account already holds.
                    if (addAccIfNeed) {
                        ContactsManager.addField(context, displayName, phoneNumber);
                    }
                    // The remaining rows are appended in cursor order after the first.
                    while (c.moveToNext()) {
                        phoneNumber = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contact.addPhoneNumber(phoneNumber);
                    }
                    c.close();
                } else {
                    // The flag is corrected to false when the contact reports a number but the
                    // phone query returns no rows or a null cursor.
                    contact.setHasPhoneNumber(false);
                    if (c != null) c.close();
                }
            }

            // Emails are queried for every contact whatever hasPhone says, and the DATA column of
            // each row is appended.
            Cursor cEmails = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                    new String[]{id}, null);
            if (cEmails != null && cEmails.moveToFirst()) {
                String email;
                email = cEmails.getString(cEmails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                contact.addEmail(email);

                while (cEmails.moveToNext()) {
                    email = cEmails.getString(cEmails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    contact.addEmail(email);
                }
                cEmails.close();
            }
            if (cEmails != null) cEmails.close();
        }
        mainCursor.close();
    }
}
