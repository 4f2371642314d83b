/*
 * Hook for opening named SharedPreferences with a mode flag and for listing a store's keys.
 */
package com.velbeno.gifshow.album

import android.content.Context
import android.content.SharedPreferences

interface IPreference {
    fun getSharePreference(
      context: Context,
      name: String,
      flag: Int
    ): SharedPreferences

    fun getKeySet(sp: SharedPreferences): Set<String>
}
