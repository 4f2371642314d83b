/*
 * Saves and reads string sets by key in one private shared-preferences file, with copies passed in
 * both directions.
 */
package upload.net;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The log upload's small persistent state, in its own shared preferences.
 */
public class PreferenceStore {

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("obiwan_upload", Context.MODE_PRIVATE);
  }

  public static void putStringSet(Context context, String key, Set<String> values) {
    // Copying means later changes to the caller's set leave the saved value untouched; apply
    // writes to disk in the background.
    prefs(context).edit().putStringSet(key, new HashSet<>(values)).apply();
  }

  public static Set<String> getStringSet(Context context, String key, Set<String> defValues) {
    Set<String> values = prefs(context).getStringSet(key, null);
    return values == null ? defValues : new HashSet<>(values);
  }
}
