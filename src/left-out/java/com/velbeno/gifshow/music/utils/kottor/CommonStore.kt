/*
 * Holds three app settings in one SharedPreferences instance, which is fetched on first use. Each
 * property delegates its reads and writes to a CommonPreference stored under a fixed key.
 */
package com.velbeno.gifshow.music.utils.kottor

import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import app.ui.strings2.SharedPreferencesHolder
import java.lang.reflect.Type

object CommonStore {
    /**
     * Lazy, so the holder is first queried only when a setting is read or written.
     */
    private val mSharedPreferences: SharedPreferences by lazy { SharedPreferencesHolder.getPreferences() }
    @Suppress("UNCHECKED_CAST")
    class CommonPreference<T>(key: String, defaultValue: T, type: Type?)
        : Preference<T>(key, defaultValue, type) {
        override val sharedPreferences: SharedPreferences
            get() = mSharedPreferences
    }

    /**
     * The TypeToken keeps the full generic List<String> type, which erasure would otherwise lose;
     * the Boolean settings pass null instead.
     */
    var musicSheetList: ArrayList<String> by CommonPreference<ArrayList<String>>(
            "music_sheet_square_id_list", arrayListOf(),
            object : TypeToken<List<String>>() {}.type
    )

    var musicChannelOpened: Boolean by CommonPreference<Boolean>("music_sheet_channel_opened", false, null)

    var musicStationWorksTipShowed: Boolean by CommonPreference<Boolean>("music_station_works_tip", false, null)
}
