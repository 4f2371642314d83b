/*
 * Hands out one store per app key and reads or writes long values in that key's file; only the
 * instance is cached, so each call looks up the application and the file again.
 */
package app.chat.im.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.chat.sdk.signal.KwaiSignalManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small persistent store per app key (the group sync offsets are kept in it), in the app's
 * SharedPreferences file "imsdk_store_" + app key.
 */
public final class AuthorRankViewModel {

    private static final Map<String, AuthorRankViewModel> INSTANCES = new ConcurrentHashMap<>();

    public final String appKey;

    private AuthorRankViewModel(String appKey) {
        this.appKey = appKey;
    }

    /**
     * A null key becomes "", so null and "" share one store; when two threads race, putIfAbsent
     * keeps the first instance and the other caller drops its own and gets that one.
     */
    public static AuthorRankViewModel getInstance(String appKey) {
        String key = appKey == null ? "" : appKey;
        AuthorRankViewModel store = INSTANCES.get(key);
        if (store == null) {
            store = new AuthorRankViewModel(key);
            AuthorRankViewModel existing = INSTANCES.putIfAbsent(key, store);
            if (existing != null) {
                store = existing;
            }
        }
        return store;
    }

    /**
     * Null while the signal manager holds no application: getLong then returns the default and
     * putLong writes nothing.
     */
    private SharedPreferences prefs() {
        Context context = KwaiSignalManager.getInstance().getApplication();
        return context == null ? null : context.getSharedPreferences("imsdk_store_" + appKey, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply writes to disk in the background, but a following getLong already sees the
            // value.
            prefs.edit().putLong(key, value).apply();
        }
    }
}
