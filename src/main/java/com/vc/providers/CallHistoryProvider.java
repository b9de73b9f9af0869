/*
 * Exposes the call history table through a content provider with three URI shapes: the whole list,
 * one row by _id, and one row by its position in sort order. onCreate must run first, because it
 * builds the matcher, parses the content URI bases and fills the projection map that every query
 * uses. Queries default to newest first. Insert fills call_time when it is absent and returns an
 * id URI. Insert, update and delete each notify observers.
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
import android.text.TextUtils;

import com.vc.data.db.CallsHistoryDatabaseOpenHelper;
import com.vc.videochat.R;

import java.util.HashMap;

public class CallHistoryProvider extends ContentProvider {
	private static final String TAG = "CallHistoryProvider";

	/**
	 * Match code for calls_ROW/#, whose number is a position in the sorted result, not a row id.
	 */
	private static final int ROW_OFFSET = 3;
	private static final int CALLS = 1;
	private static final int CALL_ID = 2;

	/**
	 * The id is bound through a selection argument rather than written into the SQL text.
	 */
	private static final String WHERE_CALL_HISTORY_ROW_ID = "_id = ?";

	private CallsHistoryDatabaseOpenHelper mOpenHelper;
	
	private UriMatcher mUriMatcher;
	
	private Uri mContentUri;
	private Uri mContentRecordUriBase;
	/**
	 * Insert appends the new row id to this base to form the URI it returns and notifies.
	 */
	private Uri mContentIdUriBase;

	/**
	 * Each public column maps to itself; with a null projection the query builder selects every
	 * column listed here.
	 */
	private HashMap<String, String> mProjectionMap;

	@Override
	public boolean onCreate() {
		Context ctx = getContext();
		String pck = ctx.getPackageName();
		// The authority is formatted from a string resource with the package name, so the matched
		// URIs follow the installed package.
		String authority = ctx.getString(R.string.uri_authority_call, pck);
		mOpenHelper = CallsHistoryDatabaseOpenHelper.getInstance(ctx);
				
		mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		mUriMatcher.addURI(authority, "calls", CALLS);
		mUriMatcher.addURI(authority, "calls/#", CALL_ID);
		mUriMatcher.addURI(authority, "calls_ROW/#", ROW_OFFSET);
				
		String contentIdUri = ctx.getString(R.string.uri_content_call_id, pck, "calls");
		String contentRecordUri = ctx.getString(R.string.uri_content_call_record, pck, "calls");
		String contentUri = ctx.getString(R.string.uri_content_call, pck, "calls");
		mContentIdUriBase = Uri.parse(contentIdUri);
		mContentRecordUriBase = Uri.parse(contentRecordUri);
		mContentUri = Uri.parse(contentUri);
		
		mProjectionMap = new HashMap<String, String>();
		mProjectionMap.put("_id", "_id");
		mProjectionMap.put("call_type", "call_type");
		mProjectionMap.put("my_user_id", "my_user_id");
		mProjectionMap.put("user_id", "user_id");
		mProjectionMap.put("user_name", "user_name");
		mProjectionMap.put("call_time", "call_time");
		mProjectionMap.put("notify_type", "notify_type");
				
		return true;
	}

	@Override
	public String getType(Uri uri) {
		switch (mUriMatcher.match(uri)) {
		case CALLS:
			return "vnd.android.cursor.dir/vnd.videochat.call_history";

		case CALL_ID:
		case ROW_OFFSET:
			return "vnd.android.cursor.item/vnd.videochat.call_history";

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, 
				String[] selectionArgs, String sortOrder) {
		
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("calls");

		String rowOffset = null;
		switch (mUriMatcher.match(uri)) {
		case CALLS:
			qb.setProjectionMap(mProjectionMap);
			break;
			
		case CALL_ID:			
			qb.setProjectionMap(mProjectionMap);
			// ANDs "_id = ?" after the caller's selection and adds the id as the last argument, so
			// the caller's own placeholders keep their positions.
			selection = DatabaseUtilsCompat.concatenateWhere(selection, WHERE_CALL_HISTORY_ROW_ID);
			selectionArgs = DatabaseUtilsCompat.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()});
			break;
			
		// For calls_ROW/3 the limit becomes "3,1", which is the fourth row in sort order; any
		// caller selection still filters before the offset applies.
		case ROW_OFFSET:
			qb.setProjectionMap(mProjectionMap);
			// LIMIT "offset,count": a single row at the given offset
			rowOffset = uri.getLastPathSegment() + "," + 1;
			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		String orderBy;
		// A null or empty sort order falls back to newest first, and this order also decides which
		// row a calls_ROW offset picks.
		if (TextUtils.isEmpty(sortOrder)) {
			orderBy = "call_time DESC";
		} else {
			orderBy = sortOrder;
		}

		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		
		Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, orderBy, rowOffset);

		// Ties the cursor to the requested URI so that notifyChange from the write methods can
		// trigger requeries.
		c.setNotificationUri(getContext().getContentResolver(), uri);

		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		
		// Validate the requested uri
		if (mUriMatcher.match(uri) != CALLS) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		ContentValues values;
		if (initialValues != null) {
			// A copy is made so the call_time default is not written into the caller's object.
			values = new ContentValues(initialValues);
		} else {
			values = new ContentValues();
		}
		
		// Make sure call time is set if aren't explicitly provided
		if (values.containsKey("call_time") == false) {
			Long date = System.currentTimeMillis();
			values.put("call_time", date);
		}

		SQLiteDatabase db = mOpenHelper.getWritableDatabase();

		// SQLiteDatabase.insert returns -1 on failure, so only a positive id counts as success;
		// anything else raises SQLException.
		long rowId = db.insert("calls", null, values);
		if (rowId > 0) {
			// For example, id 12 yields the id base with "/12" appended.
			Uri rowUri = ContentUris.withAppendedId(mContentIdUriBase, rowId);

			getContext().getContentResolver().notifyChange(rowUri, null);
			return rowUri;
		}
		throw new SQLException("Failed to insert row into " + uri);

	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count;
		switch (mUriMatcher.match(uri)) {
		case CALLS:
			count = db.delete("calls",
					where, whereArgs);
			break;

		case CALL_ID:
			// The id is parsed to a long and back, so only a plain number is joined into the
			// clause, placed before the caller's where.
			String segment = String.valueOf(ContentUris.parseId(uri));

			count = db.delete(
					"calls",
					DatabaseUtilsCompat.concatenateWhere("_id" + " = " + segment, where), whereArgs);
			break;

		// calls_ROW URIs are read-only here; delete and update reject them like unknown URIs.
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		// Observers are notified even when no row was deleted.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count;
		switch (mUriMatcher.match(uri)) {
		case CALLS:
			count = db.update("calls", values, where, whereArgs);
			break;

		case CALL_ID:
			String segment = String.valueOf(ContentUris.parseId(uri));
			
			// Unlike delete, the id is bound as the last selection argument after the caller's
			// own.
			count = db.update("calls", values, 
					DatabaseUtilsCompat.concatenateWhere(where, WHERE_CALL_HISTORY_ROW_ID), 
					DatabaseUtilsCompat.appendSelectionArgs(whereArgs, new String[]{segment}));
					
			break;

		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}

		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

}
