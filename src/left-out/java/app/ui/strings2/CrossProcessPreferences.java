/*
 * Keeps one preference scope in sync through a content provider so that several processes share
 * its values. init builds the provider URI tagged with this process's pid and registers an
 * observer on it. load and commit then read and write through a lazily acquired
 * ContentProviderClient, which is the shared state: any failed provider call releases it so the
 * next getClient acquires a fresh one. onUriChanged turns change notifications into onValueChanged
 * calls or a full reload. init must run before the other methods, since it sets the context, URI
 * and data store they use.
 */
package app.ui.strings2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.velbeno.utility.SafetyUriCalls;

import app.thread.TaskExecutor;

import java.util.Map;

public class CrossProcessPreferences extends AbstractPreferences {
    public ContentProviderClient client;
    public Context context;
    public ProviderDataStore dataStore;
    public String processId;
    public Uri uri;

    public CrossProcessPreferences(Context context2, String authority, String scope) {
        super(context2, authority, scope);
    }

    public static void notifyUriChanged(CrossProcessPreferences preferences, Uri changedUri) {
        preferences.onUriChanged(changedUri);
    }

    public final ContentProviderClient getClient() {
        // Acquired lazily and cached. Failures elsewhere release and null it so the next call
        // acquires a new one.
        if (this.client == null) {
            this.client = this.context.getContentResolver().acquireContentProviderClient(this.uri);
        }
        return this.client;
    }

    /**
     * Clears the field before releasing, so a later getClient acquires a new client instead of
     * returning the released one.
     */
    private void releaseClient() {
        ContentProviderClient stale = this.client;
        this.client = null;
        if (stale != null) {
            stale.release();
        }
    }

    @Override
    public void init(Object... args) {
        this.processId = Integer.toString(android.os.Process.myPid());
        this.context = (Context) args[0];
        this.uri = SafetyUriCalls.parseUriFromString("content://" + args[1] + "/" + args[2] + "?ink=" + this.processId);
        this.dataStore = new ProviderDataStore();
        if (!(this.context == null || this.context.getContentResolver() == null)) {
            // Observing descendants too means change URIs below this one are delivered, and the
            // main-looper handler runs the callbacks on the main thread.
            this.context.getContentResolver().registerContentObserver(this.uri, true, new ProviderContentObserver(this, new Handler(Looper.getMainLooper())));
        }
    }

    @Override
    public void load(Map<String, Object> values) {
        ContentProviderClient client2 = getClient();
        if (client2 != null) {
            Cursor cursor = null;
            try {
                cursor = client2.query(this.uri, null, null, null, null);
                // On failure the client is released and the method returns without reporting an
                // error; the cursor is still closed after the catch.
                this.dataStore.read(cursor, values);
            } catch (Exception ignored) {
                releaseClient();
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void onUriChanged(Uri changedUri) {
        // Anything other than a four-segment URI is handled as an unspecific change and triggers a
        // full reload.
        if (changedUri == null || changedUri.getPathSegments().size() != 4) {
            reloadAll();
            return;
        }
        String otherProcessId = SafetyUriCalls.getQueryParameterFromUri(changedUri, "ink");
        // Changes made by this process are already applied.
        if (this.processId.equals(otherProcessId)) {
            return;
        }
        ProviderDataStore.UriRecord record = this.dataStore.parse(changedUri);
        if (record == null) {
            return;
        }
        // A record that is not a removal and has no value must be fetched from the provider; that
        // query runs on TaskExecutor, and a null read is reported as a removal.
        if (!record.isRemoved() && record.value == null) {
            TaskExecutor.execute(() -> {
                Cursor cursor = null;
                try {
                    cursor = getClient().query(changedUri, null, null, null, null);
                    record.value = dataStore.read(cursor, record.key);
                    onValueChanged(record.key, record.value, record.value == null);
                } catch (Exception ignored) {
                    releaseClient();
                } catch (Throwable th) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw th;
                }
                if (cursor != null) {
                    cursor.close();
                }
            });
        } else {
            onValueChanged(record.key, record.value, record.isRemoved());
        }
    }

    @Override
    public boolean commit(Map<String, Object> values, Map<String, Object> diff) {
        ContentProviderClient client2 = getClient();
        try {
            // Sends only the diff as an update when it is no larger than the full map, otherwise
            // inserts the full map: with 5 values and 2 changed keys it updates 2 entries and
            // returns true if the provider reports any row changed.
            if (diff.size() <= values.size()) {
                if (client2.update(this.uri, this.dataStore.toContentValues(diff), null, null) > 0) {
                    return true;
                }
                return false;
            } else if (client2.insert(this.uri, this.dataStore.toContentValues(values)) != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ignored) {
            releaseClient();
            return false;
        }
    }
}
