/*
 * Default ImageLoader that does nothing. It loads no image or bitmap, evicts no cache entry and
 * never invokes a callback, so callers waiting on one never get a result.
 */
package com.velbeno.gifshow.album

import android.content.Context
import android.net.Uri
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.imageloader.ImageParams
import com.velbeno.gifshow.album.imageloader.SimpleImageCallBack
import com.velbeno.gifshow.album.imageloader.VideoProcessor

class EmptyImageLoader : ImageLoader {
    override fun loadImage(
        imageView: CompatImageView,
        uri: Uri,
        params: ImageParams?,
        processor: VideoProcessor?,
        back: SimpleImageCallBack?
    ) {

    }

    override fun loadBitmap(context: Context, uri: Uri, back: SimpleImageCallBack?) {

    }

    override fun evictFromCache(uri: Uri) {

    }
}
