/*
 * Lazily obtains the app's shared preferences from ConfigStore once and caches them for every
 * caller.
 */
package app.ui.strings2;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.common.infra.support.storage.ConfigStore;
import common.utility.app.context.AppContextHolder;

public final class SharedPreferencesHolder {
    public static volatile android.content.SharedPreferences preferences;

    @NonNull
    public static android.content.SharedPreferences getPreferences() {
        if (preferences == null) {
            synchronized (SharedPreferencesHolder.class) {
                // Rechecked under the lock so threads that raced past the first check obtain the
                // store only once; volatile makes the published reference visible to them.
                if (preferences == null) {
                    preferences = (SharedPreferences) ConfigStore.obtain(AppContextHolder.preferencesName, 4);
                }
            }
        }
        return preferences;
    }
}
