/*
 * Gives a named preferences file behind the SharedPreferences interface. obtain picks the backing
 * store once: the app's SpObtainListener when GlobalConfig holds one, or else the platform's
 * private preferences. Every other method forwards straight to that store. Reads, edits and change
 * listeners therefore all act on the store chosen at obtain time, and a listener set in
 * GlobalConfig afterwards affects only later obtain calls.
 */
package com.velbeno.utility.persistent;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.velbeno.utility.GlobalConfig;

import java.util.Map;
import java.util.Set;

/**
 * A named preferences file of the app. It is opened through the store the app supplies
 * (GlobalConfig's SpObtainListener), or the platform's private preferences when none is set.
 */
public class Preferences implements SharedPreferences {

  /**
   * The store chosen by obtain; it is never replaced afterwards.
   */
  private final SharedPreferences mStore;

  private Preferences(SharedPreferences store) {
    mStore = store;
  }

  public static Preferences obtain(Context context, String name) {
    // Read on each call and not cached, so the choice can differ between calls if the static
    // listener changes in between.
    GlobalConfig.SpObtainListener listener = GlobalConfig.sSpObtainListener;
    SharedPreferences store = listener != null
        ? listener.obtain(context, name, Context.MODE_PRIVATE)
        : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    return new Preferences(store);
  }

  @Override
  public Map<String, ?> getAll() {
    return mStore.getAll();
  }

  @Nullable
  @Override
  public String getString(String key, @Nullable String defValue) {
    return mStore.getString(key, defValue);
  }

  @Nullable
  @Override
  public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
    return mStore.getStringSet(key, defValues);
  }

  @Override
  public int getInt(String key, int defValue) {
    return mStore.getInt(key, defValue);
  }

  @Override
  public long getLong(String key, long defValue) {
    return mStore.getLong(key, defValue);
  }

  @Override
  public float getFloat(String key, float defValue) {
    return mStore.getFloat(key, defValue);
  }

  @Override
  public boolean getBoolean(String key, boolean defValue) {
    return mStore.getBoolean(key, defValue);
  }

  @Override
  public boolean contains(String key) {
    return mStore.contains(key);
  }

  @Override
  public Editor edit() {
    // Returns the store's own editor, so commit or apply writes to the backing store directly,
    // with nothing in this class between them.
    return mStore.edit();
  }

  @Override
  public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    mStore.registerOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
    mStore.unregisterOnSharedPreferenceChangeListener(listener);
  }
}
