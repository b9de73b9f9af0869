/*
 * Serves the chat history table through a content provider, for both the whole list and single
 * rows by _id. onCreate builds the URI matcher and obtains the shared database helper. itemWhere
 * and itemArgs then let query, update and delete handle both URI shapes with one code path, adding
 * an _id filter only for item URIs. Query results are always ordered oldest message first. Insert
 * fills in a missing time and message, and it returns null when either user id is missing or the
 * insert fails.
 */
package com.vc.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.v4.database.DatabaseUtilsCompat;

import com.vc.data.db.ChatHistoryDatabaseOpenHelper;
import com.vc.videochat.R;

import java.util.HashMap;

public class ChatHistoryProvider extends ContentProvider {

	/**
	 * Only CHAT_ITEM_URI is tested by itemWhere and itemArgs, so every other URI is handled as the
	 * full list.
	 */
	public final int CHAT_LIST_URI = 1;
	public final int CHAT_ITEM_URI = 2;

	private UriMatcher mUriMatcher;
	/**
	 * Static, so all instances of this provider share it; query returns null while it is still
	 * unset.
	 */
	private static ChatHistoryDatabaseOpenHelper mDBHelper;

	/**
	 * Each public column maps to itself; a null projection selects all listed columns.
	 */
	private static final HashMap<String, String> mChatHistoryMap;

	static {
		mChatHistoryMap = new HashMap<String, String>();
		mChatHistoryMap.put("_id", "_id");
		mChatHistoryMap.put("date_message",
				"date_message");
		mChatHistoryMap.put("userid_from",
				"userid_from");
		mChatHistoryMap.put("userid_to",
				"userid_to");
		mChatHistoryMap.put("message",
				"message");
		mChatHistoryMap.put("outgoing",
				"outgoing");
		mChatHistoryMap.put("sent",
				"sent");
		mChatHistoryMap.put("already_read",
				"already_read");
		mChatHistoryMap.put("notify_type",
				"notify_type");
	}

	@Override
	public boolean onCreate() {

		Context context = getContext();
		final String pck = context.getPackageName();
		String authority = context.getString(R.string.uri_authority_chat, pck);

		mDBHelper = ChatHistoryDatabaseOpenHelper.getInstance(context);

		mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		mUriMatcher.addURI(authority, "chat_history",
				CHAT_LIST_URI);
		mUriMatcher.addURI(authority, "chat_history"
				+ "/#", CHAT_ITEM_URI);

		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {

		if (mDBHelper == null)
			return null;

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("chat_history");
		qb.setProjectionMap(mChatHistoryMap);

		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		Cursor c = qb.query(db, projection, itemWhere(uri, selection),
				itemArgs(uri, selectionArgs), null, null, "date_message ASC");
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public String getType(Uri uri) {
		switch (mUriMatcher.match(uri)) {
		case CHAT_LIST_URI:
			return "vnd.android.cursor.dir/vnd.videochat.chat_history";
		case CHAT_ITEM_URI:
			return "vnd.android.cursor.item/vnd.videochat.chat_history";
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		Uri rowUri = null;
		try {
			// Defaults are written into the caller's own ContentValues; a null argument raises an
			// exception that the catch below turns into a null return.
			if (initialValues.containsKey("date_message") == false)
				initialValues.put("date_message",
						System.currentTimeMillis());

			if (initialValues
					.containsKey("userid_from") == false)
				throw new SQLException("Failed to insert: "
						+ "userid_from" + " is null");

			if (initialValues
					.containsKey("userid_to") == false)
				throw new SQLException("Failed to insert: "
						+ "userid_to" + " is null");

			if (initialValues
					.containsKey("message") == false)
				initialValues.put("message", "");

			SQLiteDatabase db = mDBHelper.getWritableDatabase();

			long rowId = db.insert("chat_history",
					"message", initialValues);

			// On failure insert gives -1, and rowUri stays null.
			if (rowId > 0) {
				Context ctx = getContext();
				final String pck = ctx.getPackageName();
				String contStr = ctx.getString(R.string.uri_content_chat, pck,
						"chat_history");
				Uri conUri = Uri.parse(contStr);

				// For example, id 7 appends "/7" to the content URI built from the resource and
				// package name.
				rowUri = ContentUris.withAppendedId(conUri, rowId);

				getContext().getContentResolver().notifyChange(rowUri, null);
			}

		} catch (Exception e) {
			// Every failure, including the user id checks above, is printed and swallowed, so
			// callers see only a null URI.
			e.printStackTrace();
		}

		return rowUri;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {

		int count;

		try {
			SQLiteDatabase db = mDBHelper.getWritableDatabase();

			count = db.delete("chat_history", itemWhere(uri, where),
					itemArgs(uri, whereArgs));

			getContext().getContentResolver().notifyChange(uri, null);
					
		} catch (Exception e) {
			e.printStackTrace();
			
			// Unlike insert, delete and update rethrow failures wrapped in a RuntimeException
			// after printing them.
			throw new RuntimeException(e);
		}

		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		int count = 0;
		try {
			SQLiteDatabase db = mDBHelper.getWritableDatabase();

			count = db.update("chat_history", values,
					itemWhere(uri, where), itemArgs(uri, whereArgs));

			getContext().getContentResolver().notifyChange(uri, null);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		return count;
	}

	/**
	 * For item URIs this ANDs "_id = ?" after the caller's where, and it must be paired with
	 * itemArgs so the placeholders stay aligned; e.g. "sent = ?" on chat_history/5 becomes "(sent
	 * = ?) AND (_id = ?)".
	 */
	private String itemWhere(Uri uri, String where) {
		if (mUriMatcher.match(uri) != CHAT_ITEM_URI)
			return where;
		return DatabaseUtilsCompat.concatenateWhere(where, "_id = ?");
	}

	/**
	 * For item URIs the parsed id is appended as the last argument; in the example above, ["0"]
	 * becomes ["0", "5"].
	 */
	private String[] itemArgs(Uri uri, String[] args) {
		if (mUriMatcher.match(uri) != CHAT_ITEM_URI)
			return args;
		return DatabaseUtilsCompat.appendSelectionArgs(args, new String[]{String.valueOf(ContentUris.parseId(uri))});
	}

}
