package com.velbeno.utility

import android.content.Context
import android.graphics.Typeface
import java.io.File

/**
 * Typefaces read from the app's assets or from font files, each file read once and kept.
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

    /**
     * The OSP-DIN face the date and ID stickers write digits in (assets/OSP-DIN.ttf), or null when
     * the asset is missing.
     */
    @JvmStatic
    fun getOspDinFont(context: Context?): Typeface? = getFromAsset("OSP-DIN.ttf", context)

    /**
     * The typeface in [file] (a downloaded font), or null when the file is missing or unreadable.
     */
    @JvmStatic
    fun getFromFile(file: File): Typeface? {
        if (!file.isFile) {
            return null
        }
        synchronized(cache) {
            cache[file.absolutePath]?.let { return it }
            return try {
                Typeface.createFromFile(file).also { cache[file.absolutePath] = it }
            } catch (e: RuntimeException) {
                Log.e("FontUtils", "load font failed: $file", e)
                null
            }
        }
    }
}
