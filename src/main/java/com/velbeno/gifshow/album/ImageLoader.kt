/*
 * Image-loading hook that loads a Uri into a CompatImageView with optional params, video processor
 * and callback. It can also load a bitmap using a Context, and evict a Uri from the cache.
 */
package com.velbeno.gifshow.album

import android.content.Context
import android.net.Uri
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.imageloader.ImageParams
import com.velbeno.gifshow.album.imageloader.SimpleImageCallBack
import com.velbeno.gifshow.album.imageloader.VideoProcessor

interface ImageLoader {

    fun loadImage(imageView: CompatImageView, uri: Uri, params: ImageParams?, processor: VideoProcessor?, callBack: SimpleImageCallBack?)

    fun loadBitmap(context: Context, uri: Uri, callback: SimpleImageCallBack?)

    fun evictFromCache(uri: Uri)
}
