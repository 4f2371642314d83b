/*
 * Android content provider that serves preference data by passing each query, insert, update and
 * type lookup to a SuggestionViewModel built in onCreate. Two stores are registered on it: a
 * SharedPreferencesStorage under the app's preference name, and a BirthdaySelectCallback under
 * "transient". Delete is not forwarded and reports zero rows.
 */
package com.kwai.framework.preference;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.core.framework.config.AppContextHolder;
import app.core.framework.preference.BirthdaySelectCallback;
import app.ui.strings2.SharedPreferencesStorage;
import app.core.framework.preference.SuggestionViewModel;

public class KwaiPreferenceProvider extends ContentProvider {
    /**
     * Read once when the class is initialized, so a later change to AppContextHolder.packageName
     * does not alter it.
     */
    public static final String AUTHORITY = "KWAI_PROVIDER_AUTHORITY." + AppContextHolder.packageName;
    public SuggestionViewModel preferenceManager;

    public boolean onCreate() {
        // Android calls onCreate before any other provider method, so preferenceManager is set by
        // the time the forwarding methods use it.
        this.preferenceManager = new SuggestionViewModel(getContext(), AUTHORITY);
        this.preferenceManager.register(AppContextHolder.preferenceName, new SharedPreferencesStorage(getContext(), AppContextHolder.preferenceName));
        this.preferenceManager.register("transient", new BirthdaySelectCallback());
        return true;
    }

    public String getType(Uri uri) {
        return this.preferenceManager.getType(uri);
    }

    public Uri insert(Uri uri, ContentValues contentValues) {
        return this.preferenceManager.insert(uri, contentValues);
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return this.preferenceManager.query(uri);
    }

    public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        return this.preferenceManager.update(uri, contentValues);
    }
}
