package com.velbeno.gifshow.util

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.velbeno.utility.Log

/** Logs the state of Fresco's bitmap memory cache, for following the editor's picture caching. */
object FrescoDebugUtils {
    private const val TAG = "FrescoDebugUtils"

    /** How many bitmaps the memory cache holds and their size; nothing before Fresco is set up. */
    @JvmStatic
    fun printBitmapCacheState(tag: String) {
        if (!Fresco.hasBeenInitialized()) {
            return
        }
        val cache = Fresco.getImagePipeline().bitmapMemoryCache
        Log.i(tag, "bitmap memory cache count:${cache.count}, sizeInBytes:${cache.sizeInBytes}")
    }

    /** Whether the request's decoded bitmap is in the memory cache. */
    @JvmStatic
    fun printAllBitmapCacheInfo(request: ImageRequest) {
        if (!Fresco.hasBeenInitialized()) {
            return
        }
        Log.i(TAG, "request:${request.sourceUri} inBitmapMemoryCache:" +
            Fresco.getImagePipeline().isInBitmapMemoryCache(request))
        printBitmapCacheState(TAG)
    }
}
