package com.zensarel.hlg.media

import android.view.View
import java.lang.ref.WeakReference

/**
 * Works out the size a video view takes inside the space its parent offers, from the video's size,
 * its sample aspect ratio and an aspect-ratio mode:
 * 0 fit inside, 1 fill (crop), 2 the video's own size (at most the space), 3 the whole space,
 * 4 16:9 fit inside, 5 4:3 fit inside.
 */
class MeasureHelper(view: View) {
    private val viewRef = WeakReference(view)
    private var videoWidth = 0
    private var videoHeight = 0
    private var sarNum = 0
    private var sarDen = 0
    private var aspectRatio = 0

    var measuredWidth = 0
        private set
    var measuredHeight = 0
        private set

    val view: View? get() = viewRef.get()

    fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    fun setSampleAspectRatio(num: Int, den: Int) {
        sarNum = num
        sarDen = den
    }

    fun setAspectRatio(aspectRatio: Int) {
        this.aspectRatio = aspectRatio
    }

    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val specHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthFree = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED
        val heightFree = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED
        if (videoWidth <= 0 || videoHeight <= 0 || aspectRatio == 3) {
            // No video yet, or the whole space is wanted.
            measuredWidth = if (widthFree) videoWidth.coerceAtLeast(0) else specWidth
            measuredHeight = if (heightFree) videoHeight.coerceAtLeast(0) else specHeight
            return
        }
        var displayWidth = videoWidth.toDouble()
        if (sarNum > 0 && sarDen > 0) {
            displayWidth = displayWidth * sarNum / sarDen
        }
        val videoAspect = when (aspectRatio) {
            4 -> 16.0 / 9.0
            5 -> 4.0 / 3.0
            else -> displayWidth / videoHeight
        }
        // An unspecified side may grow as the video needs.
        var boxWidth = if (widthFree) displayWidth.toInt() else specWidth
        var boxHeight = if (heightFree) videoHeight else specHeight
        if (aspectRatio == 2) {
            boxWidth = minOf(boxWidth, displayWidth.toInt())
            boxHeight = minOf(boxHeight, videoHeight)
        }
        if (boxWidth <= 0 || boxHeight <= 0) {
            measuredWidth = boxWidth.coerceAtLeast(0)
            measuredHeight = boxHeight.coerceAtLeast(0)
            return
        }
        val boxAspect = boxWidth.toDouble() / boxHeight
        val videoWider = videoAspect > boxAspect
        val fill = aspectRatio == 1
        if (videoWider != fill) {
            // Width decides: fit a wider video, or fill with a narrower one.
            measuredWidth = boxWidth
            measuredHeight = (boxWidth / videoAspect).toInt()
        } else {
            measuredHeight = boxHeight
            measuredWidth = (boxHeight * videoAspect).toInt()
        }
    }
}
