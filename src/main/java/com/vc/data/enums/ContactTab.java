package com.vc.data.enums;

/**
 * Tabs of the contacts screen; the int code is the tab index put into an intent extra.
 */
public enum ContactTab {
    AddressBook(0),
    CallHistory(1),
    Chats(2);

    private final int value;

    ContactTab(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * Unknown indexes map to AddressBook, the first tab.
     */
    public static ContactTab getType(int value) {
        for (ContactTab type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return AddressBook;
    }
}
