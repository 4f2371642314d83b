/*
 * Default preference provider that opens platform SharedPreferences by name and mode flag.
 */
package com.velbeno.gifshow.album

import android.content.Context
import android.content.SharedPreferences

class EmptyPreference : IPreference {
    override fun getSharePreference(
      context: Context,
      name: String,
      flag: Int
    ): SharedPreferences {
        return context.getSharedPreferences(name, flag)
    }

    override fun getKeySet(sp: SharedPreferences): Set<String> {
        // The keys come from the full map of stored entries.
        return sp.all.keys
    }
}
