/*
 * Builds the T9 dictionary from fake device contacts under a US SIM country and checks what
 * name-key, text and number searches find. The task's listener stores the dictionary in an
 * AtomicReference, which the test polls until it is set.
 */
package com.vc.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.vc.SdkTestSupport;
import com.vc.data.struct.T9Trie;
import com.vc.model.ContactsManager.SearchContact;
import com.vc.utils.contacts.FakeContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class T9DictionaryJobsTest {

    private final AtomicReference<T9Trie<SearchContact>> loaded = new AtomicReference<>();
    private final T9DictionaryLoadTask.TaskListener listener = loaded::set;

    @Test
    public void dictionaryIsBuiltFromThePhonesAndSearchedByNameKeysOrNumber() {
        Application app = SdkTestSupport.startSdk("a");
        // The US SIM country lets the 650 numbers be normalised to +1 numbers.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
        FakeContactsProvider.install();
        FakeContactsProvider.CONTACTS.add(new Object[]{1L, "Ann  Lee", "650-253-0000", null});
        FakeContactsProvider.CONTACTS.add(new Object[]{2L, "Bob", "(650) 253-0001", null});
        FakeContactsProvider.CONTACTS.add(new Object[]{3L, null, "650-253-0002", null});
        // Dup repeats Ann's number, and the whole contact is absent: the 387 search for its name
        // keys finds nothing.
        FakeContactsProvider.CONTACTS.add(new Object[]{4L, "Dup", "650-253-0000", null});
        FakeContactsProvider.CONTACTS.add(new Object[]{5L, "Taxi", "42", null});
        FakeContactsProvider.CONTACTS.add(new Object[]{6L, "Wrong", "123456", null});

        T9DictionaryLoadTask task = new T9DictionaryLoadTask();
        task.setTaskListener(listener);
        task.execute();
        SdkTestSupport.waitFor(() -> loaded.get() != null);
        T9Trie<SearchContact> dictionary = loaded.get();

        // 266 are the keys for A, N, N; 53 are the keys for L, E and match the second word of the
        // name.
        assertEquals(Arrays.asList("1 Ann  Lee"), found(dictionary, "266"));
        assertEquals(Arrays.asList("1 Ann  Lee"), found(dictionary, "53"));
        assertEquals(Arrays.asList("2 Bob"), found(dictionary, "bob"));
        // every valid number in E.164, the nameless contact's too; the repeated and the invalid are left out
        assertEquals(new HashSet<>(Arrays.asList("1 Ann  Lee", "2 Bob", "3 null")), new HashSet<>(found(dictionary, "+1650253000")));
        assertEquals(Collections.emptyList(), found(dictionary, "387"));
        // Wrong's 123456 is found neither by the number prefix nor by itself, while Taxi's
        // two-digit 42 is found.
        assertEquals(Collections.emptyList(), found(dictionary, "123456"));
        assertEquals(Arrays.asList("5 Taxi"), found(dictionary, "42"));
    }

    private static List<String> found(T9Trie<SearchContact> dictionary, String query) {
        List<String> found = new ArrayList<>();
        // Each hit is rendered as its id and display name, so the nameless contact shows as "3
        // null".
        for (SearchContact contact : dictionary.search(query)) found.add(contact.getId() + " " + contact.getDisplayName());
        return found;
    }
}
