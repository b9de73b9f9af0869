package com.vc.providers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.vc.SdkTestSupport;
import com.vc.videochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

/** Both providers, reached by any resolver client through the manifest's authorities. */
@RunWith(RobolectricTestRunner.class)
public class HistoryProvidersTest {

    private Application app;
    private ContentResolver resolver;

    @Before
    public void startSdk() {
        app = SdkTestSupport.startSdk("a");
        resolver = app.getContentResolver();
    }

    @Test
    public void callHistoryProviderServesItsRows() {
        Uri calls = Uri.parse(app.getString(R.string.uri_content_call, app.getPackageName(), "calls"));
        resolver.delete(calls, null, null);
        Uri ann = resolver.insert(calls, call("me", "ann", 1000L));
        Uri bob = resolver.insert(calls, call("me", "bob", null));
        assertTrue(shadowOf(resolver).getNotifiedUris().stream().anyMatch(n -> n.uri.equals(bob)));

        // newest first; bob's call was given the time of the insert
        assertEquals(Arrays.asList("bob", "ann"), column(calls, "user_id", null, null));
        // one row by id, the caller's own selection kept beside the id
        assertEquals(Arrays.asList("ann"), column(ann, "user_id", "my_user_id = ?", new String[]{"me"}));
        // one row by its offset in the default order
        Uri second = Uri.parse(app.getString(R.string.uri_content_call_record, app.getPackageName(), "calls") + "/1");
        assertEquals(Arrays.asList("ann"), column(second, "user_id", null, null));

        ContentValues named = new ContentValues();
        named.put("user_name", "Ann");
        assertEquals(1, resolver.update(ann, named, "user_id = ?", new String[]{"ann"}));
        assertEquals(Arrays.asList("Ann"), column(calls, "user_name", "user_name IS NOT NULL", null));

        assertEquals(1, resolver.delete(bob, null, null));
        assertEquals(Arrays.asList("ann"), column(calls, "user_id", null, null));

        Uri unknown = Uri.withAppendedPath(calls, "x/y");
        try {
            resolver.query(unknown, null, null, null, null);
            fail("query of " + unknown);
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void chatHistoryProviderServesItsRows() {
        Uri chat = Uri.parse(app.getString(R.string.uri_content_chat, app.getPackageName(), "chat_history"));
        resolver.delete(chat, null, null);
        Uri late = resolver.insert(chat, message("ann", "me", 2000L, "late"));
        Uri early = resolver.insert(chat, message("me", "ann", 1000L, null));
        assertNotNull(early);
        assertNull(resolver.insert(chat, message(null, "ann", 3000L, "no sender")));

        // oldest first; a message without text is stored as ""
        assertEquals(Arrays.asList("", "late"), column(chat, "message", null, null));
        assertEquals(Arrays.asList("late"), column(chat, "message", "_id = ?",
                new String[]{String.valueOf(ContentUris.parseId(late))}));

        ContentValues read = new ContentValues();
        read.put("already_read", 1);
        assertEquals(1, resolver.update(chat, read, "userid_from = ?", new String[]{"ann"}));
        assertEquals(Arrays.asList("late"), column(chat, "message", "already_read = 1", null));
        // an item uri reaches its own row alone
        assertEquals(Arrays.asList("late"), column(late, "message", null, null));
        assertEquals(1, resolver.update(late, read, null, null));
        assertEquals(1, resolver.delete(chat, "_id = ?", new String[]{String.valueOf(ContentUris.parseId(early))}));
        assertEquals(Arrays.asList("late"), column(chat, "message", null, null));

        assertEquals("vnd.android.cursor.dir/vnd.videochat.chat_history", resolver.getType(chat));
        assertEquals("vnd.android.cursor.item/vnd.videochat.chat_history", resolver.getType(late));
        try {
            resolver.getType(Uri.withAppendedPath(chat, "x/y"));
            fail("type of an unknown uri");
        } catch (IllegalArgumentException expected) {
        }
    }

    private static ContentValues call(String me, String peer, Long time) {
        ContentValues values = new ContentValues();
        values.put("my_user_id", me);
        values.put("user_id", peer);
        values.put("call_type", "INCOMING");
        if (time != null) values.put("call_time", time);
        return values;
    }

    private static ContentValues message(String from, String to, long time, String text) {
        ContentValues values = new ContentValues();
        if (from != null) values.put("userid_from", from);
        values.put("userid_to", to);
        values.put("date_message", time);
        if (text != null) values.put("message", text);
        return values;
    }

    private List<String> column(Uri uri, String column, String selection, String[] args) {
        Cursor cursor = resolver.query(uri, new String[]{column}, selection, args, null);
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) values.add(cursor.getString(0));
        cursor.close();
        return values;
    }
}
