/*
 * Backs SharedPreferencesProvider with MMKV. Each name maps to the MMKV instance with that ID,
 * mode goes straight to MMKV, and context is ignored.
 */
package app.init.tasks

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV
import switchconfig.SharedPreferencesProvider

object MmkvProvider : SharedPreferencesProvider {
    override fun obtain(context: Context, name: String, mode: Int): SharedPreferences {
        return MMKV.mmkvWithID(name, mode)
    }
}
