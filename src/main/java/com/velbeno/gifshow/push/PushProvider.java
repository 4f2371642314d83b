/*
 * Exposes the push preferences file to other processes through a ContentProvider whose authority
 * is "PUSH_PROVIDER." plus the package name. The static helpers are the client side: get queries
 * with the key as a "key" query parameter and reads the first column, and set inserts a
 * ContentValues holding one entry. The overridden methods are the provider side; they read and
 * write the SharedPreferences owned by PushPreferenceHelper's singleton and commit synchronously.
 * Resolver exceptions are logged and become a null cursor or null Uri, so callers fall back to
 * defaults instead of failing.
 */
package com.velbeno.gifshow.push;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.Locale;

public class PushProvider extends ContentProvider {
    public static final String CONTENT_URI_FORMAT = "content://PUSH_PROVIDER.%s";
    public static final String PARAM_KEY = "key";

    /**
     * Yields defaultVal when the query fails, the cursor has no row, or the stored value is empty.
     */
    public static String get(Context context, String key, String defaultVal) {
        Cursor cursor = query(context, key);
        if (cursor == null) {
            return defaultVal;
        }
        String value = defaultVal;
        if (cursor.moveToNext()) {
            String tmp = cursor.getString(0);
            if (!TextUtils.isEmpty(tmp)) {
                value = tmp;
            }
        }

        cursor.close();
        return value;
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse(String.format(Locale.US, CONTENT_URI_FORMAT, context.getPackageName()));
    }

    public static Cursor query(Context context, String key) {
        Uri uri = getContentUri(context).buildUpon().appendQueryParameter(PARAM_KEY, key).build();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.UNKNOWN, e);
        }
        return cursor;
    }

    public static Uri save(Context context, ContentValues contentValues) {
        try {
            return context.getContentResolver().insert(getContentUri(context), contentValues);
        } catch (Exception e) {
            KwaiPushManager.getInstance().getLogger().logThrowable(PushChannel.UNKNOWN, e);
        }
        return null;
    }

    /**
     * A null value reaches the provider's save as a removal of the key.
     */
    public static Uri set(Context context, String key, String value) {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put(key, value);
        return save(context, contentValues);
    }

    /**
     * The column is named after the key. An empty or null value yields a cursor with no rows,
     * which get treats as a missing value.
     */
    public Cursor createSingleCursor(String key, String value) {
        MatrixCursor cursor = new MatrixCursor(new String[]{key}, 1);
        if (!TextUtils.isEmpty(value)) {
            MatrixCursor.RowBuilder rowBuilder = cursor.newRow();
            rowBuilder.add(value);
        }

        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String key = uri.getQueryParameter(PARAM_KEY);

        if (!TextUtils.isEmpty(key)) {
            remove(key);
            return 1;
        }

        return 0;
    }

    public SharedPreferences getPreferences() {
        return PushPreferenceHelper.getInstance(getContext()).getPreferences();
    }

    public String getValue(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    @Override
    public String getType(Uri uri) {
        return "";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Returns the request Uri unchanged; null or empty values write nothing.
        if (values != null && values.size() > 0) {
            save(values);
        }

        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A missing key parameter gives a cursor with no rows.
        String key = uri.getQueryParameter(PARAM_KEY);
        String value = null;
        if (!TextUtils.isEmpty(key)) {
            value = getValue(key, null);
        }
        return createSingleCursor(key, value);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(key);
        editor.commit();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (values != null && values.size() > 0) {
            save(values);
            return values.size();
        }

        return 0;
    }

    /**
     * Applies every entry in one editor commit. Entries with an empty key are skipped, and a null
     * value deletes its key.
     */
    public void save(ContentValues contentValues) {
        Iterator iterator = contentValues.keySet().iterator();
        SharedPreferences.Editor editor = getPreferences().edit();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = contentValues.getAsString(key);
            if (!TextUtils.isEmpty(key)) {
                if (value != null) {
                    editor.putString(key, value);
                } else {
                    editor.remove(key);
                }
            }
        }
        editor.commit();
    }
}
