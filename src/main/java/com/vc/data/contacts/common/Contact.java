/*
 * Builds one address-book entry step by step: the constructor fixes the id, and setters fill the
 * name, photo fields and phone flag. The add methods append to two lists that the object owns. The
 * getters return those same list objects, so every reader sees later additions. Nothing checks
 * whether hasPhoneNumber agrees with the stored phone numbers.
 */
package com.vc.data.contacts.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact read from the device's address book: id (contact id or lookup key), name, photo, and
 * its phone numbers and e-mail addresses.
 */
public class Contact {
    /**
     * This is the only field the constructor sets, and it cannot change afterwards.
     */
    private final String id;
    private String displayName;
    private boolean hasPhoneNumber;
    private String photoId;
    private String photoUri;
    private String photoThumbnailUri;
    /**
     * Both lists are created empty with the object and are never replaced, so getters never return
     * null.
     */
    private final List<String> phoneNumbers = new ArrayList<String>();
    private final List<String> emails = new ArrayList<String>();

    public Contact(String id) {
        this.id = id;
    }

    /**
     * Stores the decimal form of the number, so 42 becomes "42", matching ids given as strings.
     */
    public Contact(long id) {
        this(String.valueOf(id));
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean hasPhoneNumber() {
        return hasPhoneNumber;
    }

    public void setHasPhoneNumber(boolean hasPhoneNumber) {
        this.hasPhoneNumber = hasPhoneNumber;
    }

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    /**
     * A null id (no photo) stays null.
     */
    public void setPhotoId(Long photoId) {
        // The boxed overload keeps a missing photo as null instead of turning it into the text
        // "null".
        this.photoId = photoId != null ? String.valueOf(photoId) : null;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public String getPhotoThumbnailUri() {
        return photoThumbnailUri;
    }

    public void setPhotoThumbnailUri(String photoThumbnailUri) {
        this.photoThumbnailUri = photoThumbnailUri;
    }

    /**
     * Null numbers are not added.
     */
    public void addPhoneNumber(String number) {
        if (number != null) {
            phoneNumbers.add(number);
        }
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it change this contact.
     */
    public List<String> getPhoneNumberList() {
        return phoneNumbers;
    }

    /**
     * Only the numbers are cleared; the hasPhoneNumber flag keeps its value.
     */
    public void clearPhones() {
        phoneNumbers.clear();
    }

    /**
     * Null addresses are not added.
     */
    public void addEmail(String email) {
        if (email != null) {
            emails.add(email);
        }
    }

    public List<String> getEmailList() {
        return emails;
    }

    @Override
    public String toString() {
        // The photo fields and the phone flag are left out of this text.
        return "Contact [id=" + id + ", displayName=" + displayName + ", phones=" + phoneNumbers
                + ", emails=" + emails + "]";
    }
}
