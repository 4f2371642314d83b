/*
 * Helpers that read notification payload maps and copy them into a Bundle.
 */
package app.setting.notification

import android.os.Bundle
import android.text.TextUtils

object MapBundleUtils {

    fun getString(map: Map<String, String>, key: String): String {
        // A missing key yields an empty string.
        return if (map.containsKey(key)) { "${map[key]}" } else ""
    }

    fun getStringOrDefault(map: Map<String, String>, key: String, defaultValue: String): String {
        return if (map.containsKey(key)) { map[key] ?: defaultValue } else defaultValue
    }

    fun toBundle(map: Map<String, String>): Bundle {
        val bundle = Bundle()
        for ((key, value) in map) {
            // Entries with an empty key are left out of the Bundle.
            if (!TextUtils.isEmpty(key)) {
                bundle.putString(key, value)
            }
        }
        return bundle
    }
}
