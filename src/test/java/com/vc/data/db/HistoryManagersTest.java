/*
 * Checks that the call and chat history managers share their tables with the app's content
 * provider. Each test empties the table through the ContentResolver, writes rows through both the
 * manager and the provider, then reads them back through both. rows() flattens a cursor into
 * space-joined strings, so a whole result compares as one list.
 */
package com.vc.data.db;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.vc.SdkTestSupport;
import com.vc.app.App;
import com.vc.data.chat.ChatMessage;
import com.vc.data.chat.ChatPage;
import com.vc.data.enums.CallTypes;
import com.vc.data.enums.NotifyVisibilityType;
import com.vc.interfaces.ICallHistoryDatabaseManager;
import com.vc.interfaces.IChatHistoryDatabaseManager;
import com.vc.videochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagersTest {

    private static final NotifyVisibilityType NEW_ONES = NotifyVisibilityType.APP_AND_STATUS_BAR;
    /**
     * The same type as a one-element selection array, as getCallsHistoryCount takes it.
     */
    private static final String[] NEW = {NEW_ONES.name()};

    private Application app;
    private ContentResolver resolver;

    @Before
    public void startSdk() {
        app = SdkTestSupport.startSdk("a");
        resolver = app.getContentResolver();
    }

    @Test
    public void callHistoryManagerSharesTheProvidersTable() {
        // The provider's URI is built from a string resource with the package name and the table
        // name.
        Uri calls = Uri.parse(app.getString(R.string.uri_content_call, app.getPackageName(), "calls"));
        resolver.delete(calls, null, null);
        ICallHistoryDatabaseManager manager = App.getManagers().getData().getCallDbManager();
        manager.addCall(CallTypes.MISSED, "ann", "ann", "Ann", 1000L, false);
        // The last flag decides the stored type: ann's false leaves the row new
        // (APP_AND_STATUS_BAR), bob's true stores NONE, as the query below shows.
        manager.addCall(CallTypes.OUTGOING, "bob", "bob", "Bob", 2000L, true);
        ContentValues fromProvider = new ContentValues();
        fromProvider.put("my_user_id", "");
        fromProvider.put("user_id", "carl");
        fromProvider.put("call_time", 3000L);
        fromProvider.put("notify_type", NEW[0]);
        resolver.insert(calls, fromProvider);

        // the signed-in user's calls (the stand-in gives no login), newest first; the new ones counted
        assertEquals(Arrays.asList("carl APP_AND_STATUS_BAR", "bob NONE", "ann APP_AND_STATUS_BAR"), rows(resolver.query(calls,
                new String[]{"user_id", "notify_type"}, "my_user_id = ?", new String[]{""}, null)));
        // Two new calls, carl's and ann's; bob's NONE row is not counted.
        assertEquals(2, manager.getCallsHistoryCount("", NEW));
    }

    @Test
    public void chatHistoryManagerSharesTheProvidersTable() {
        Uri chat = Uri.parse(app.getString(R.string.uri_content_chat, app.getPackageName(), "chat_history"));
        resolver.delete(chat, null, null);
        IChatHistoryDatabaseManager manager = App.getManagers().getData().getChatDbManager();
        // Chats left open by an earlier test would come first in the opened list checked below.
        manager.closeAllChats("me");
        manager.addMsgToHistory("me", "ann", "hi", 7L, true, false, false, true, "1000");
        manager.addMsgToHistory("me", "ann", "hello", 8L, false, true, false, false, "2000");
        ContentValues fromProvider = new ContentValues();
        fromProvider.put("userid_from", "bob");
        fromProvider.put("userid_to", "me");
        fromProvider.put("date_message", 3000L);
        fromProvider.put("message", "from bob");
        fromProvider.put("notify_type", NEW_ONES.name());
        resolver.insert(chat, fromProvider);

        // bob's row is filtered out; ann's incoming message shows outgoing 0, sent 1, and the
        // reply shows outgoing 1, sent 0.
        assertEquals(Arrays.asList("ann me hi 0 1", "me ann hello 1 0"), rows(resolver.query(chat,
                new String[]{"userid_from", "userid_to", "message", "outgoing", "sent"}, "userid_from = ? OR userid_to = ?",
                new String[]{"ann", "ann"}, null)));
        // Only new incoming messages are returned, from both the manager and the provider; the
        // outgoing "hello" is not among them.
        assertEquals(Arrays.asList("ann hi", "bob from bob"), texts(manager.getNotifyMessages("me", NEW_ONES)));
        // the chats opened, a group one under its chat id with its name
        manager.openChat("me", "ann");
        manager.openChat("me", "", "conf1", "Team");
        List<ChatPage> opened = manager.getOpenedChats("me", 0, false);
        // Chats come back in the order opened: the direct chat first, then the group chat.
        assertEquals("ann", opened.get(0).peerId);
        assertEquals("Team", opened.get(1).name);
    }

    private static List<String> texts(List<ChatMessage> messages) {
        List<String> texts = new ArrayList<>();
        for (ChatMessage message : messages) texts.add(message.interlocutor + " " + message.message);
        return texts;
    }

    private static List<String> rows(Cursor cursor) {
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            StringBuilder row = new StringBuilder();
            // Columns are joined with single spaces, so a row reads like "bob NONE".
            for (int i = 0; i < cursor.getColumnCount(); i++) row.append(i > 0 ? " " : "").append(cursor.getString(i));
            rows.add(row.toString());
        }
        // The cursor is closed here, so callers pass a fresh query and keep no handle.
        cursor.close();
        return rows;
    }
}
