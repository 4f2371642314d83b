/*
 * Gives typed get and put calls over whatever SharedPreferences a subclass returns from store, and
 * each call goes straight to that object. Getters pass the caller's default to SharedPreferences,
 * which returns it when the key is absent. Every put first rejects an empty key: debug mode
 * throws, and otherwise the call logs a warning and drops the write. A valid put then writes
 * through a fresh editor. Doubles share the long slot, so a key written by putDouble reads back
 * through getLong as raw bits.
 */
package com.kwai.middleware.azeroth.store

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.kwai.middleware.azeroth.Azeroth2

/**
 * @desc: AzerothStore
 */
@SuppressLint("ApplySharedPref")
abstract class AzerothStore {

    /**
     * Read on every get and put, because nothing here holds a copy; a subclass must return a
     * usable SharedPreferences each time.
     */
    abstract val store: SharedPreferences

    open fun getInt(key: String, default: Int = 0): Int {
        return store.getInt(key, default)
    }

    open fun getLong(key: String, default: Long = 0): Long {
        return store.getLong(key, default)
    }

    open fun getString(key: String, default: String = ""): String {
        // The platform signature allows a null result, so the elvis keeps the return non-null by
        // falling back to the default; a key holding another type makes the platform call throw
        // ClassCastException.
        return store.getString(key, default) ?: default
    }

    open fun getFloat(key: String, default: Float = 0F): Float {
        return store.getFloat(key, default)
    }

    // Doubles are stored as their raw long bits.
    open fun getDouble(key: String, default: Double = 0.0): Double {
        // The default goes through the same bit conversion, so a missing key returns it unchanged;
        // for example 1.0 becomes the long 4607182418800017408 and decodes back to 1.0.
        return java.lang.Double.longBitsToDouble(
            getLong(
                key,
                java.lang.Double.doubleToRawLongBits(default)
            )
        )
    }

    open fun getBoolean(key: String, default: Boolean = false): Boolean {
        return store.getBoolean(key, default)
    }

    open fun putInt(key: String, value: Int, commit: Boolean = false) {
        // An empty key is the only rejected input; any non-empty key is written as given.
        if (key.isEmpty()) {
            // Open Sdk throw exception in debug, release just print log
            if (Azeroth2.isDebug()) {
                throw IllegalArgumentException("The key cannot be null or empty.")
            } else {
                Azeroth2.getDebugger().w("The azeroth store received null or empty key.")
            }
            // Reached only outside debug mode, so the value is lost with nothing but the warning
            // to show for it.
            return
        }
        // Each call gets its own editor, so separate put calls are never batched into one write.
        val editor = store.edit()
        // commit blocks until the write reaches disk and its boolean result is ignored here; apply
        // updates memory at once and persists in the background.
        if (commit) {
            editor.putInt(key, value).commit()
        } else {
            editor.putInt(key, value).apply()
        }
    }

    open fun putLong(key: String, value: Long, commit: Boolean = false) {
        // Same empty-key rule as putInt; a key shared with putDouble holds that double's raw bits.
        if (key.isEmpty()) {
            // Open Sdk throw exception in debug, release just print log
            if (Azeroth2.isDebug()) {
                throw IllegalArgumentException("The key cannot be null or empty.")
            } else {
                Azeroth2.getDebugger().w("The azeroth store received null or empty key.")
            }
            return
        }
        val editor = store.edit()
        if (commit) {
            editor.putLong(key, value).commit()
        } else {
            editor.putLong(key, value).apply()
        }
    }

    open fun putString(key: String, value: String, commit: Boolean = false) {
        if (key.isEmpty()) {
            // Open Sdk throw exception in debug, release just print log
            if (Azeroth2.isDebug()) {
                throw IllegalArgumentException("The key cannot be null or empty.")
            } else {
                Azeroth2.getDebugger().w("The azeroth store received null or empty key.")
            }
            return
        }
        val editor = store.edit()
        if (commit) {
            editor.putString(key, value).commit()
        } else {
            editor.putString(key, value).apply()
        }
    }

    open fun putFloat(key: String, value: Float, commit: Boolean = false) {
        // The same guard is repeated in all six put methods, so changing the empty-key behaviour
        // means editing each copy.
        if (key.isEmpty()) {
            // Open Sdk throw exception in debug, release just print log
            if (Azeroth2.isDebug()) {
                throw IllegalArgumentException("The key cannot be null or empty.")
            } else {
                Azeroth2.getDebugger().w("The azeroth store received null or empty key.")
            }
            return
        }
        val editor = store.edit()
        if (commit) {
            editor.putFloat(key, value).commit()
        } else {
            editor.putFloat(key, value).apply()
        }
    }

    open fun putDouble(key: String, value: Double, commit: Boolean = false) {
        if (key.isEmpty()) {
            // Open Sdk throw exception in debug, release just print log
            if (Azeroth2.isDebug()) {
                throw IllegalArgumentException("The key cannot be null or empty.")
            } else {
                Azeroth2.getDebugger().w("The azeroth store received null or empty key.")
            }
            return
        }
        val editor = store.edit()
        if (commit) {
            // Uses the same raw-bits conversion that getDouble reverses, so -0.0 reads back as
            // -0.0 rather than 0.0.
            editor.putLong(key, java.lang.Double.doubleToRawLongBits(value)).commit()
        } else {
            editor.putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()
        }
    }

    open fun putBoolean(key: String, value: Boolean, commit: Boolean = false) {
        if (key.isEmpty()) {
            // Open Sdk throw exception in debug, release just print log
            if (Azeroth2.isDebug()) {
                throw IllegalArgumentException("The key cannot be null or empty.")
            } else {
                Azeroth2.getDebugger().w("The azeroth store received null or empty key.")
            }
            return
        }
        val editor = store.edit()
        if (commit) {
            editor.putBoolean(key, value).commit()
        } else {
            editor.putBoolean(key, value).apply()
        }
    }

}
