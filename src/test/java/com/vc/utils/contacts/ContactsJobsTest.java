/*
 * Runs the contact helper and normaliser against FakeContactsProvider, installed afresh with
 * contacts permissions after each SDK start. Each test fills the fake's rows and reads them
 * through PhoneInfoHelper14 into a map keyed by contact id. It then checks the merged contacts,
 * the owner profile and the rows written back, as listed by INSERTS.
 */
package com.vc.utils.contacts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.vc.SdkTestSupport;
import com.vc.data.contacts.common.Contact;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {

    private Application app;

    @Before
    public void startSdk() {
        app = SdkTestSupport.startSdk("a");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        FakeContactsProvider.install();
    }

    @Test
    public void deviceContactsAreReadAndTheFirstPhonesWrittenIntoTheAppAccountOnce() {
        FakeContactsProvider.CONTACTS.add(new Object[]{1L, "Ann Lee", "+1 650-253-0000", "ann@example.org"});
        // The two rows of contact 1 merge into one Contact holding both phones in row order; the
        // email comes from the first row only.
        FakeContactsProvider.CONTACTS.add(new Object[]{1L, "Ann Lee", "+1 650-253-0001", null});
        // Bob has no phone, and the single call row written belongs to Ann.
        FakeContactsProvider.CONTACTS.add(new Object[]{2L, "Bob", null, null});
        PhoneInfoHelper14 helper = new PhoneInfoHelper14(false);
        HashMap<String, Contact> contacts = new HashMap<>();
        helper.getBaseContactInfo(app, contacts, null, null);

        Contact ann = contacts.get("1");
        assertEquals("Ann Lee", ann.getDisplayName());
        assertEquals(Arrays.asList("+1 650-253-0000", "+1 650-253-0001"), ann.getPhoneNumberList());
        assertEquals(Collections.singletonList("ann@example.org"), ann.getEmailList());
        assertFalse(contacts.get("2").hasPhoneNumber());
        assertEquals("Owner", helper.getProfileInfo(app).getDisplayName());

        // a raw contact under the app's account, its settings row, the name and the call row
        assertEquals(Arrays.asList("/raw_contacts", "/settings", "/data", "/data"), insertedPaths());
        // The fourth insert is the call row, and it carries only Ann's first phone, in DATA4.
        ContentValues callRow = (ContentValues) FakeContactsProvider.INSERTS.get(3)[1];
        assertEquals("vnd.android.cursor.item/trueconf", callRow.getAsString(ContactsContract.Data.MIMETYPE));
        assertEquals("+1 650-253-0000", callRow.getAsString(ContactsContract.Data.DATA4));

        // read again: the account was filled once already
        helper.getBaseContactInfo(app, contacts, null, null);
        // A second read over the same provider writes nothing more.
        assertEquals(4, FakeContactsProvider.INSERTS.size());

        // a selection reads the contacts it picks alone
        HashMap<String, Contact> picked = new HashMap<>();
        // The fake matches the selection's argument against the contact id.
        helper.getBaseContactInfo(app, picked, ContactsContract.Contacts._ID + " = ?", new String[]{"2"});
        assertEquals(Collections.singleton("2"), picked.keySet());
    }

    @Test
    public void aContactWhosePhonesCantBeReadCountsAsWithoutPhone() {
        FakeContactsProvider.CONTACTS.add(new Object[]{1L, "Ann", "+1 650-253-0000", null});
        // The phone query then returns a null cursor.
        FakeContactsProvider.phonesReadable = false;
        HashMap<String, Contact> contacts = new HashMap<>();
        new PhoneInfoHelper14(false).getBaseContactInfo(app, contacts, null, null);
        assertFalse(contacts.get("1").hasPhoneNumber());
        assertTrue(contacts.get("1").getPhoneNumberList().isEmpty());
    }

    @Test
    public void phoneNumbersAreNormalisedForTheNetworksCountryWithoutSim() {
        // Only the network country is set, and getUserCountry returns it in upper case.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso("gb");
        String country = DefaultCountry.getUserCountry();
        assertEquals("GB", country);
        assertEquals("+442079460000", ContactNormalizer.normalizeOrDropPhoneNumber("020 7946 0000", country));
        // 112 cannot be normalised and comes back as an empty string.
        assertEquals("", ContactNormalizer.normalizeOrDropPhoneNumber("112", country));

        Contact contact = new Contact(1L);
        contact.addPhoneNumber("020 7946 0000");
        contact.addPhoneNumber("020 7946 0000");
        contact.addPhoneNumber("not a number");
        // The duplicate collapses, the text is dropped, and the kept number is written in
        // international format with spaces, unlike the E.164 result above.
        ContactNormalizer.normalizeOrDropNumber(contact, country);
        assertEquals(Collections.singletonList("+44 20 7946 0000"), contact.getPhoneNumberList());
        // The prefix and the space after it are both stripped.
        assertEquals("912 555", ContactNormalizer.trimCallPrefix("#tel:", "#tel: 912 555"));
    }

    /**
     * Paths of the inserts, in the order written.
     */
    private static List<String> insertedPaths() {
        List<String> paths = new ArrayList<>();
        for (Object[] insert : FakeContactsProvider.INSERTS) paths.add((String) insert[0]);
        return paths;
    }
}
