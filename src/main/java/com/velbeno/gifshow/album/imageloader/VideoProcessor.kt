/*
 * Base for video decode hooks, holding a thumbnail id and a modify value. By default the hooks do
 * nothing.
 */
package com.velbeno.gifshow.album.imageloader

import android.graphics.Bitmap

abstract class VideoProcessor(val mThumbnailId: Long?, val mModify: Long?) {

    open fun onDecodeFinish(bitmap: Bitmap, decodeTime: Long) {

    }

    open fun interrupt(): Boolean {
        return false
    }

}
