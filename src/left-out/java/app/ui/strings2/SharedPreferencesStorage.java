/*
 * Adapts a SharedPreferences obtained from ConfigStore to PreferenceStorage. Each write uses the
 * open transaction editor if beginTransaction created one, and endTransaction applies that editor
 * once. Otherwise the write gets its own editor and is applied immediately and asynchronously.
 */
package app.ui.strings2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.common.infra.support.storage.ConfigStore;

import java.util.Map;

public class SharedPreferencesStorage implements PreferenceStore.PreferenceStorage {
    public android.content.SharedPreferences.Editor editor;
    public android.content.SharedPreferences preferences;

    @SuppressLint({"SharedPreferencesObtain"})
    public SharedPreferencesStorage(Context context, String scope) {
        this.preferences = (SharedPreferences) ConfigStore.obtain(scope, 0);
    }

    @Override
    public Map<String, ?> getAll() {
        return this.preferences.getAll();
    }

    @Override
    public void clear() {
        boolean isInTransaction = this.editor != null;
        android.content.SharedPreferences.Editor targetEditor = isInTransaction ? this.editor : this.preferences.edit();
        // Inside a transaction, Android applies clear before the editor's other edits, whatever
        // order they were made in.
        targetEditor.clear();
        if (!isInTransaction) {
            targetEditor.apply();
        }
    }

    @Override
    public boolean put(String key, Object value) {
        boolean isInTransaction = this.editor != null;
        android.content.SharedPreferences.Editor targetEditor = isInTransaction ? this.editor : this.preferences.edit();
        boolean applied = putValue(targetEditor, key, value);
        if (!isInTransaction) {
            targetEditor.apply();
        }
        return applied;
    }

    @Override
    public boolean remove(String key) {
        boolean isInTransaction = this.editor != null;
        android.content.SharedPreferences.Editor targetEditor = isInTransaction ? this.editor : this.preferences.edit();
        // Reads the stored state, so a key put earlier in the same open transaction counts as
        // absent.
        boolean contained = this.preferences.contains(key);
        targetEditor.remove(key);
        if (!isInTransaction) {
            targetEditor.apply();
        }
        return contained;
    }

    @Override
    public int putAll(Map<String, Object> data) {
        boolean isInTransaction = this.editor != null;
        android.content.SharedPreferences.Editor targetEditor = isInTransaction ? this.editor : this.preferences.edit();
        int successCount = 0;
        // Unsupported values are skipped rather than fatal: for {a=1, b=2.0 as a Double, c="x"}
        // two entries are written and 2 is returned.
        for (java.util.Map.Entry<String, Object> entry : data.entrySet()) {
            if (putValue(targetEditor, entry.getKey(), entry.getValue())) {
                successCount++;
            }
        }
        if (!isInTransaction) {
            targetEditor.apply();
        }
        return successCount;
    }

    public final boolean putValue(android.content.SharedPreferences.Editor editor2, String key, Object value) {
        // A null value is written as a null string, which Android treats as removing the key.
        if (value == null) {
            editor2.putString(key, null);
        } else if (value instanceof Integer) {
            editor2.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Float) {
            editor2.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor2.putLong(key, ((Long) value).longValue());
        } else if (value instanceof Boolean) {
            editor2.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof String) {
            editor2.putString(key, (String) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void beginTransaction() {
        // A second begin reuses the open editor, so the first endTransaction applies everything;
        // there is no nesting count.
        if (this.editor == null) {
            this.editor = this.preferences.edit();
        }
    }

    @Override
    public void endTransaction() {
        if (this.editor != null) {
            this.editor.apply();
            // Clearing the field ends the transaction, so later writes apply on their own again.
            this.editor = null;
        }
    }
}
