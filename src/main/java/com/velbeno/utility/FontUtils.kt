package com.velbeno.utility

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces read from the app's assets, each file read once and kept.
 */
object FontUtils {
    private val cache = HashMap<String, Typeface>()

    /**
     * The typeface in assets/fileName, or null when the asset is missing or unreadable.
     */
    @JvmStatic
    fun getFromAsset(fileName: String, context: Context?): Typeface? {
        if (context == null) {
            return null
        }
        synchronized(cache) {
            cache[fileName]?.let { return it }
            return try {
                Typeface.createFromAsset(context.assets, fileName).also { cache[fileName] = it }
            } catch (e: RuntimeException) {
                Log.e("FontUtils", "load font failed: $fileName", e)
                null
            }
        }
    }
}
