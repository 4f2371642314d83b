/*
 * Configures the app-wide Glide instance. applyOptions sizes the memory cache and bitmap pool from
 * a MemorySizeCalculator and places the disk cache in internal storage. registerComponents
 * replaces Glide's loader for GlideUrl-to-InputStream fetches with an OkHttp-based one, built from
 * a client and dispatcher set up locally.
 */
package com.zensarel.hlg.base.task

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

@GlideModule
class GlideTask : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        builder.setImageDecoderEnabledForBitmaps(true)
        // Sizing for two screens sets the memory cache to about two full-screen images, within the
        // limits the calculator applies itself.
        val memorySizeCalculator = MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(2f)
            .build()
        val memoryCacheSizeBytes = memorySizeCalculator.memoryCacheSize
        builder.setMemoryCache(LruResourceCache(memoryCacheSizeBytes.toLong()))
        builder.setBitmapPool(LruBitmapPool(memorySizeCalculator.bitmapPoolSize.toLong()))
        // 40 * 1024 * 1024L is 41,943,040 bytes (40 MiB), kept in a "glide" folder under the app's
        // internal cache directory.
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(context, "glide", 40 * 1024 * 1024.toLong())
        )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        val builder = OkHttpClient.Builder()
        builder.a(30L, TimeUnit.SECONDS)
        val dispatcher = Dispatcher()
        dispatcher.a(8)
        builder.dispatcher(dispatcher)
        // Replacing rather than appending makes this OkHttp loader take over from Glide's default
        // loader for GlideUrl models.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(builder.a()))
    }
}
