package com.vc.model;

import com.vc.data.contacts.common.Contact;

/**
 * Shared holder of the contacts model; the device contacts searched by the T9 dictionary are
 * SearchContacts.
 */
public class ContactsManager {

    private ContactsManager() {
    }

    private static class SingletonHolder {
        public static final ContactsManager HOLDER_INSTANCE = new ContactsManager();
    }

    public static ContactsManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * A device contact found by search, with the lookup key that identifies it across contact
     * id changes.
     */
    public static class SearchContact extends Contact {
        private String mLookupKey;

        public SearchContact(int id) {
            super((long) id);
        }

        public String getLookupKey() {
            return mLookupKey;
        }

        public void setLookupKey(String lookupKey) {
            mLookupKey = lookupKey;
        }
    }
}
