/*
 * Reads every phone row from the contacts provider and builds a T9 trie. In that trie, each word
 * of a contact's name and its normalized phone number both lead to a SearchContact. The trie is
 * first given three alphabets from string resources, each added with "-" as its second argument.
 * Rows are skipped when their number was already seen or cannot be normalized for the user's
 * country. The finished trie, or null if anything throws, goes to a weakly held listener on the
 * main thread.
 */
package com.vc.tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.vc.app.App;
import com.vc.data.struct.T9Trie;
import com.vc.model.ContactsManager.SearchContact;
import com.vc.utils.OsVersionInfo;
import com.vc.utils.contacts.ContactNormalizer;
import com.vc.utils.contacts.DefaultCountry;
import com.vc.videochat.R;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class T9DictionaryLoadTask extends AsyncTask<Void, Void, T9Trie<SearchContact>> {

    public interface TaskListener {
        public void onT9DictionaryLoaded(T9Trie<SearchContact> dictionary);
    }

    private WeakReference<TaskListener> mTaskListenerRef;

    public void setTaskListener(TaskListener listener) {
        mTaskListenerRef = new WeakReference<TaskListener>(listener);
    }

    @Override
    protected T9Trie<SearchContact> doInBackground(Void... params) {
        Uri uri = ContactsPhonesQuery.CONTENT_URI;
        String[] projection = ContactsPhonesQuery.PROJECTION;
        String selection = ContactsPhonesQuery.SELECTION;
        String sortOrder = ContactsPhonesQuery.SORT_ORDER;

        try {
            Context appContext = App.getAppContext();
            // If the provider returns a null cursor, moveToFirst throws, and the catch below turns
            // that into a null dictionary.
            Cursor cursor = appContext.getContentResolver().query(uri, projection, selection, null, sortOrder);

            String globalAlphabet = appContext.getResources().getString(R.string.dialer_alphabet);
            String localAlphabet = appContext.getResources().getString(R.string.dialer_alphabet_local);
            String digits = appContext.getResources().getString(R.string.dialer_digits);

            T9Trie<SearchContact> dictionary = new T9Trie<SearchContact>();
            dictionary.addT9Alphabet(globalAlphabet, "-");
            dictionary.addT9Alphabet(localAlphabet, "-");
            dictionary.addT9Alphabet(digits, "-");

            final String userCountry = DefaultCountry.getUserCountry();
            // Duplicates are detected on the raw number string before normalization. A number
            // listed under two contacts therefore goes only to the first row in sort order, while
            // two spellings of one number are each inserted.
            Set<String> numbers = new HashSet<String>();
            if (cursor.moveToFirst()) {
                do {
                    String number = cursor.getString(ContactsPhonesQuery.PHONE_NUMBER);
                    if (!numbers.contains(number)) {
                        numbers.add(number);
                        String normalizedNumber = ContactNormalizer.normalizeOrDropPhoneNumber(number, userCountry, false);
                        if (normalizedNumber != null && !normalizedNumber.isEmpty()) {
                            // A new SearchContact is created per phone row, so a contact with two
                            // distinct numbers becomes two entries, each holding one number.
                            SearchContact sc = new SearchContact(cursor.getInt(ContactsPhonesQuery.ID));
                            String contactName = cursor.getString(ContactsPhonesQuery.DISPLAY_NAME);
                            sc.setDisplayName(contactName);
                            sc.setPhotoThumbnailUri(cursor.getString(ContactsPhonesQuery.PHOTO_THUMBNAIL_DATA));
                            sc.setLookupKey(cursor.getString(ContactsPhonesQuery.LOOKUP_KEY));
                            // Splitting on a single space leaves empty strings for repeated
                            // spaces, which the check below skips; "Ann  Lee" gives "Ann", "" and
                            // "Lee", and only two words are inserted.
                            String[] words = contactName != null ? contactName.split(" ") : new String[0];
                            for (String word : words) {
                                if (word != null && !word.isEmpty())
                                    dictionary.insert(word, sc);
                            }
                            sc.setHasPhoneNumber(true);
                            sc.addPhoneNumber(normalizedNumber);
                            dictionary.insert(normalizedNumber, sc);
                        }
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed())
                cursor.close();

            return dictionary;

        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(T9Trie<SearchContact> dictionary) {
        // The listener gets null when loading failed, so it must handle a null dictionary.
        if (mTaskListenerRef != null) {
            TaskListener listener = mTaskListenerRef.get();
            if (listener != null) {
                listener.onT9DictionaryLoaded(dictionary);
            }
        }
    }

    /**
     * The index constants follow the order of PROJECTION, so changing either one means changing
     * the other. The sixth projection column, the sort key, has no index and is never read here.
     */
    @SuppressWarnings("unused")
    public interface ContactsPhonesQuery {
        public static final Uri CONTENT_URI = Phone.CONTENT_URI;

        public static final int ID = 0;
        public static final int LOOKUP_KEY = 1;
        public static final int DISPLAY_NAME = 2;
        public static final int PHOTO_THUMBNAIL_DATA = 3;
        public static final int PHONE_NUMBER = 4;

        public static final String SELECTION = null;

        /**
         * Before Honeycomb the primary sort key column is not used, so rows are sorted by the
         * plain display name.
         */
        @SuppressLint("InlinedApi")
        public static final String SORT_ORDER = OsVersionInfo.hasHoneycomb()
                ? Contacts.SORT_KEY_PRIMARY
                : Contacts.DISPLAY_NAME;

        @SuppressLint("InlinedApi")
        public static final String DISPLAY_NAME_COLUMN = OsVersionInfo.hasHoneycomb()
                ? Contacts.DISPLAY_NAME_PRIMARY
                : Contacts.DISPLAY_NAME;

        /**
         * On pre-Honeycomb devices, slot 3 repeats the contact id, so PHOTO_THUMBNAIL_DATA reads
         * that id string as the thumbnail value.
         */
        @SuppressLint("InlinedApi")
        public static final String[] PROJECTION = {
                Phone.CONTACT_ID,
                Phone.LOOKUP_KEY,
                DISPLAY_NAME_COLUMN,
                OsVersionInfo.hasHoneycomb()
                        ? Contacts.PHOTO_THUMBNAIL_URI
                        : Phone.CONTACT_ID, // TODO: get the uri from id for devices before honeycomb
                Phone.NUMBER,
                SORT_ORDER
        };
    }
}
