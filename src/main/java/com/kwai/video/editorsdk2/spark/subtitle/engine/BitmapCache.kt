/*
 * A process-wide cache of decoded images keyed by path, shared by the renderers through
 * getInstance. LruCache counts entries by default, so it holds up to 30 values and evicts the
 * least recently used one.
 */
package com.kwai.video.editorsdk2.spark.subtitle.engine

import android.graphics.Bitmap
import android.util.Log
import android.util.LruCache

class BitmapCache {
    private val cache = object : LruCache<String, Any>(30) {
    }

    companion object {
        private val instance = BitmapCache()

        fun getInstance() = instance
    }

    fun getBitmap(key: String): Bitmap? {
        // A value of another type stored under the key reads as null here.
        val cached = get(key)
        return if (cached is Bitmap) {
            cached
        } else {
            null
        }
    }

    fun put(key: String, value: Any) {
        // An existing key is never overwritten, so the first value stored wins; the lookup also
        // logs a miss.
        if (get(key) == null) {
            cache.put(key, value)
        }
    }

    fun get(key: String): Any? {
        return cache.get(key) ?: run {
            Log.d(
                "com.kwai.video.editorsdk2.spark.subtitle.engine.LruCache",
                "com.kwai.video.editorsdk2.spark.subtitle.engine.LruCache miss"
            )
            null
        }
    }
}
