/*
 * Keeps a small LRU cache of filtered picture images, keyed by each NewFilterProcessor's
 * postprocessor cache key, with the processor stored beside a CloseableReference to its image.
 * cache() stores an image that is already available for a request. prefetch() instead runs the
 * request through Fresco's image pipeline and stores the decoded bitmap once it arrives. An
 * eviction listener closes evicted references, so attach() should run before entries are added and
 * detach() when the cache is no longer needed.
 */
package com.velbeno.gifshow.v3.previewer.player.data

import android.graphics.Bitmap
import android.util.Pair

import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.image.CloseableStaticBitmap
import com.facebook.imagepipeline.image.ImmutableQualityInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.velbeno.gifshow.player.photos.NewFilterProcessor
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.util.FrescoDebugUtils
import com.velbeno.gifshow.v3.previewer.player.EditorPictureUtils
import com.velbeno.utility.Log

import com.facebook.common.executors.UiThreadImmediateExecutorService

import io.reactivex.functions.Consumer

/**
 * Default number of entries the LRU map holds.
 */
const val DEFAULT_CACHE_SIZE = 4

const val TAG = "EditorNewFilterBitmapCache"

class EditorNewFilterBitmapCache(val cacheSize: Int = DEFAULT_CACHE_SIZE) {
    /**
     * Each value pairs the processor with its image reference; the reference is nullable in the
     * type, and the eviction listener skips null ones.
     */
    val mNewFilterProcessorLruMap = EditorLruMap<CacheKey, Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>>(cacheSize)

    /**
     * Closes the image reference of each evicted value, ending the cache's hold on that image; it
     * only takes effect once attach() has registered it.
     */
    var mEditorLruMapListener = object : EditorLruMap.Listener<CacheKey, Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>> {
        override fun onValueEvict(key: CacheKey, value: Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>) {
            value.second?.close()
        }
    }

    fun attach() {
        mNewFilterProcessorLruMap.addListener(mEditorLruMapListener)
        Log.i(TAG, "attach cacheSize:$cacheSize")
    }

    /**
     * Returns null without caching when the request or its postprocessor is missing. Otherwise it
     * returns whatever EditorPictureUtils.getCloseableImage gives and stores that under the
     * processor's cache key only when it is non-null.
     */
    fun cache(request: ImageRequest?): CloseableReference<CloseableImage>? {
        if (request == null || request.postprocessor == null) {
            DebugUtil.logError(RuntimeException("cache request:$request or request.postprocessor is null"))
            return null
        }
        FrescoDebugUtils.printBitmapCacheState(TAG)
        val closeableReference = EditorPictureUtils.getCloseableImage(request)
        // Throws ClassCastException if the postprocessor is any other Postprocessor type.
        val processor = request.postprocessor as NewFilterProcessor
        if (closeableReference != null) {
            mNewFilterProcessorLruMap.put(processor.postprocessorCacheKey, Pair(processor, closeableReference))
        }
        Log.i(TAG, "cache closeableReference:$closeableReference, CacheKey:${request.postprocessor?.postprocessorCacheKey}")
        return closeableReference
    }

    fun clear() {
        mNewFilterProcessorLruMap.removeAll()
        Log.i(TAG, "clear")
    }

    fun detach() {
        // Clears the entries while the listener is still registered, so any eviction callbacks
        // that removeAll fires can still close their references.
        mNewFilterProcessorLruMap.removeAll()
        mNewFilterProcessorLruMap.remove(mEditorLruMapListener)
        Log.i(TAG, "detach")
    }

    fun foreach(consumer: Consumer<Map.Entry<CacheKey, Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>>>) {
        mNewFilterProcessorLruMap.foreach(consumer)
        Log.i(TAG, "foreach")
    }

    fun get(cacheKey: CacheKey): Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>? {
        Log.i(TAG, "get cacheKey:$cacheKey")
        return mNewFilterProcessorLruMap[cacheKey]
    }

    /**
     * Scans every entry with no early exit, so when several keys match, the value of the last one
     * visited wins; the result is null if none match.
     */
    fun get(predicate: Predicate<CacheKey>): Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>? {
        val kwaiRef = KwaiRef<Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>?>(null)
        mNewFilterProcessorLruMap.foreach(Consumer {
            if (predicate.apply(it.key)) {
                kwaiRef.value = it.value
            }
        })
        return kwaiRef.value
    }

    /**
     * Asynchronous: the method returns at once, and the entry appears only after the pipeline
     * delivers a bitmap; position is used only in the log line.
     */
    fun prefetch(imageRequestBuilder: ImageRequestBuilder, position: Int) {
        if (imageRequestBuilder.postprocessor == null) {
            DebugUtil.logError(RuntimeException("prefetch need postprocessor"))
            return
        }
        FrescoDebugUtils.printBitmapCacheState(TAG)
        val processor = imageRequestBuilder.postprocessor as NewFilterProcessor
        var bitmapImpl = object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // A null or recycled bitmap is skipped and leaves the map unchanged, and a failed
                // fetch in onFailureImpl stores nothing either.
                if (bitmap != null && !bitmap.isRecycled) {
                    // The cache wraps Bitmap.createBitmap(bitmap) in its own reference with
                    // SimpleBitmapReleaser, since Fresco only guarantees the subscriber's bitmap
                    // during this callback.
                    var p = CloseableReference.of(CloseableStaticBitmap(Bitmap.createBitmap(bitmap), SimpleBitmapReleaser.getInstance(), ImmutableQualityInfo.FULL_QUALITY, 0)) as CloseableReference<CloseableImage>

                    mNewFilterProcessorLruMap.put(processor.postprocessorCacheKey, Pair(processor, p))
                }
                Log.i(TAG, "prefetch bitmap:$bitmap, processor:${processor.postprocessorCacheKey}, position:$position, file:${processor.filePath}")
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {

            }
        }
        // The UI-thread executor delivers the subscriber callbacks on the main thread, so the map
        // writes made by prefetch happen there.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequestBuilder.build(), null).subscribe(bitmapImpl,
                UiThreadImmediateExecutorService.getInstance())
    }
}
