/*
 * Contacts-provider access for the API level named in TargetApi, as a subclass of PhoneInfoHelper.
 * It fills a caller-supplied map of Contact objects from the Contacts table with one query per
 * call. Only the display name, the phone flag and the photo fields are read; no phone numbers or
 * emails are loaded here. There is no profile support: getProfileInfo returns null.
 */
package com.vc.utils.contacts;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import com.vc.data.contacts.common.Contact;

import java.util.HashMap;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PhoneInfoHelper11 extends PhoneInfoHelper {

    /**
     * The duos flag is forwarded unchanged to the base class.
     */
    protected PhoneInfoHelper11(boolean duos) {
        super(duos);
    }

    @Override
    protected void printDirectoryInfo(Context context) {
        printDataForUri(context, ContactsContract.Directory.CONTENT_URI);
    }

    @Override
    protected void getBaseContactInfo(
            Context context,
            HashMap<String, Contact> contacts,
            String selection,
            String[] selectionArgs) {

        // The selection and its arguments pass straight to the provider; a null selection returns
        // every contact the provider exposes.
        final Cursor mainCursor = context.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                selection,
                selectionArgs,
                null);

        final int idxDisplayName = mainCursor.getColumnIndex(
                ContactsContract.Contacts.DISPLAY_NAME);
        final int idxHasPhone = mainCursor.getColumnIndex(
                ContactsContract.Contacts.HAS_PHONE_NUMBER);
        // The map key is the _ID column read as a string, whatever the variable's name.
        final int idxLookupKey = mainCursor.getColumnIndex(
                ContactsContract.Contacts._ID);
        final int idxPhotoId = mainCursor.getColumnIndex(
                ContactsContract.Contacts.PHOTO_ID);
        final int idxPhotoUri = mainCursor.getColumnIndex(
                ContactsContract.Contacts.PHOTO_URI);
        final int idxPhotoThumbnailUri = mainCursor.getColumnIndex(
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);

        while (mainCursor.moveToNext()) {
            String displayName = mainCursor.getString(idxDisplayName);
            String lookupKey = mainCursor.getString(idxLookupKey);
            String photoId = mainCursor.getString(idxPhotoId);
            String photoUri = mainCursor.getString(idxPhotoUri);
            String photoThumbnamilUri = mainCursor.getString((idxPhotoThumbnailUri));
            boolean hasPhone = mainCursor.getInt(idxHasPhone) > 0;

            // An existing entry is reused, so its fields are overwritten by this row while any
            // other data it already held is kept.
            boolean contactExist = contacts.containsKey(lookupKey);
            if (!contactExist) {
                Contact contact = new Contact(lookupKey);
                contacts.put(lookupKey, contact);
            }

            Contact contact = contacts.get(lookupKey);
            contact.setDisplayName(displayName);
            contact.setHasPhoneNumber(hasPhone);
            contact.setPhotoId(photoId);
            contact.setPhotoUri(photoUri);
            contact.setPhotoThumbnailUri(photoThumbnamilUri);
        }
        mainCursor.close();
    }

    @Override
    public Contact getProfileInfo(Context context) {
        // Always null at this level, so callers must handle a missing profile.
        return null;
    }
}
