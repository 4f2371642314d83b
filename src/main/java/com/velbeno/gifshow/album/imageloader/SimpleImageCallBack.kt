/*
 * Reports the result of an image load: a Bitmap on success, or failure.
 */
package com.velbeno.gifshow.album.imageloader

import android.graphics.Bitmap

interface SimpleImageCallBack {
    fun onImageLoadSuccess(b: Bitmap)

    fun onImageLoadFailed()
}
