package app.util

import android.view.View
import java.lang.ref.WeakReference
import kotlin.math.min

/**
 * Computes the output size of a video view from the video size, the sample aspect ratio and the scale mode.
 */
class VideoMeasurer internal constructor(view: View) {

    companion object {
        /**
         * scale mode, see setScaleMode
         */
        const val TXVOD_RENDER_MODE_ADJUST_RESOLUTION = 0

        /**
         * In the both-AT_MOST case of measure, FILL_CLIP scales until the frame covers the box,
         * while ADJUST_RESOLUTION, 16_9 and 4_3 fit inside it; FILL_STRETCH and any unknown mode
         * fit inside but never exceed the video size.
         */
        const val TXVOD_RENDER_MODE_FILL_CLIP = 1
        const val TXVOD_RENDER_MODE_FILL_STRETCH = 2
        /**
         * FILL_RESOLUTION skips all aspect handling in measure.
         */
        const val TXVOD_RENDER_MODE_FILL_RESOLUTION = 3
        const val TXVOD_RENDER_MODE_FILL_16_9 = 4
        const val TXVOD_RENDER_MODE_FILL_4_3 = 5
    }


    private val viewRef = WeakReference(view)

    private var videoWidth = 0
    private var videoHeight = 0
    private var sarNum = 0
    private var sarDen = 0
    /**
     * Only 90 and 270 matter: measure then swaps the width and height specs and inverts the fixed
     * 16:9 and 4:3 ratios.
     */
    private var rotation = 0
    /**
     * Results of the last measure call; both stay 0 until measure runs.
     */
    var measuredWidth = 0
        private set
    var measuredHeight = 0
        private set
    private var scaleMode = TXVOD_RENDER_MODE_ADJUST_RESOLUTION

    /**
     * set the resolution of the frame
     */
    fun setVideoSize(width: Int, height: Int) {
        // Takes effect on the next measure; a zero or negative dimension leaves the view at its
        // default sizes.
        videoWidth = width
        videoHeight = height
    }

    /**
     * set the sample aspect ratio
     */
    fun setSampleAspectRatio(num: Int, den: Int) {
        // Used only when both values are positive, and only in the both-AT_MOST case when the
        // ratio comes from the video.
        sarNum = num
        sarDen = den
    }

    /**
     * set the scale mode. see TXVOD_RENDER_MODE_XXX.
     */
    fun setScaleMode(mode: Int) {
        scaleMode = mode
    }

    /**
     * Computes measuredWidth and measuredHeight from the given measure specs.
     */
    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newWidthMeasureSpec: Int
        val newHeightMeasureSpec: Int
        if (rotation == 90 || rotation == 270) {
            newWidthMeasureSpec = heightMeasureSpec
            newHeightMeasureSpec = widthMeasureSpec
        } else {
            newWidthMeasureSpec = widthMeasureSpec
            newHeightMeasureSpec = heightMeasureSpec
        }
        // getDefaultSize yields the spec size for AT_MOST and EXACTLY and the video size for
        // UNSPECIFIED; these values stand when the video size is unknown.
        var width = View.getDefaultSize(videoWidth, newWidthMeasureSpec)
        var height = View.getDefaultSize(videoHeight, newHeightMeasureSpec)
        if (scaleMode != TXVOD_RENDER_MODE_FILL_RESOLUTION) {
            if (videoWidth > 0 && videoHeight > 0) {
                val widthSpecMode = View.MeasureSpec.getMode(newWidthMeasureSpec)
                val widthSpecSize = View.MeasureSpec.getSize(newWidthMeasureSpec)
                val heightSpecMode = View.MeasureSpec.getMode(newHeightMeasureSpec)
                val heightSpecSize = View.MeasureSpec.getSize(newHeightMeasureSpec)
                // Only this branch reads scaleMode; the EXACTLY branches below use the plain video
                // ratio and ignore the sample aspect ratio.
                if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                    width = widthSpecSize
                    height = heightSpecSize
                    val specAspectRatio = width.toFloat() / height.toFloat()
                    var displayAspectRatio: Float
                    if (scaleMode == TXVOD_RENDER_MODE_FILL_16_9) {
                        displayAspectRatio = 16.0f / 9.0f
                        if (rotation == 90 || rotation == 270) {
                            displayAspectRatio = 1.0f / displayAspectRatio
                        }
                    } else if (scaleMode == TXVOD_RENDER_MODE_FILL_4_3) {
                        displayAspectRatio = 4.0f / 3.0f
                        if (rotation == 90 || rotation == 270) {
                            displayAspectRatio = 1.0f / displayAspectRatio
                        }
                    } else {
                        displayAspectRatio = videoWidth.toFloat() / videoHeight.toFloat()
                        if (sarNum > 0 && sarDen > 0) {
                            // Example: a 720x576 frame with ratio 16:15 gives 1.25 * 16 / 15 ≈
                            // 1.333.
                            displayAspectRatio = displayAspectRatio * sarNum / sarDen
                        }
                    }
                    // True when the target ratio is wider than the box, e.g. 16:9 ≈ 1.778 against
                    // a 1080x1920 box at 0.5625.
                    val shouldBeWider = displayAspectRatio > specAspectRatio
                    when (scaleMode) {
                        TXVOD_RENDER_MODE_FILL_CLIP -> if (shouldBeWider) {
                            // With that example, height stays 1920 and width grows to 3413, so the
                            // result overflows the box in order to cover it.
                            width = (height * displayAspectRatio).toInt()
                        } else {
                            height = (width / displayAspectRatio).toInt()
                        }

                        TXVOD_RENDER_MODE_ADJUST_RESOLUTION, TXVOD_RENDER_MODE_FILL_16_9, TXVOD_RENDER_MODE_FILL_4_3 -> if (shouldBeWider) {
                            // Fitting inside instead keeps width 1080 and shrinks height to 1080 /
                            // 1.778 ≈ 607.
                            height = (width / displayAspectRatio).toInt()
                        } else {
                            width = (height * displayAspectRatio).toInt()
                        }

                        else -> if (shouldBeWider) {
                            // Same fit, but capped at the video size: a 640-wide 16:9 video in a
                            // 1080-wide box stays 640 wide with height 360.
                            width = min(videoWidth, width)
                            height = (width / displayAspectRatio).toInt()
                        } else {
                            height = min(videoHeight, height)
                            width = (height * displayAspectRatio).toInt()
                        }
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                    width = widthSpecSize
                    height = heightSpecSize

                    // A cross-multiplied integer test shrinks whichever side is too long for the
                    // video ratio: a 1920x1080 video in an exact 1080x1920 box gives height 1080 *
                    // 1080 / 1920 = 607.
                    if (videoWidth * height < width * videoHeight) {
                        width = height * videoWidth / videoHeight
                    } else if (videoWidth * height > width * videoHeight) {
                        height = width * videoHeight / videoWidth
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                    width = widthSpecSize
                    // Height follows the width; if an AT_MOST cap then clips it, the ratio is no
                    // longer kept.
                    height = width * videoHeight / videoWidth
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize
                    }
                } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                    height = heightSpecSize
                    width = height * videoWidth / videoHeight
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize
                    }
                } else {
                    // Neither side is exact: start from the video size, then scale down for the
                    // height cap and then for the width cap, each step keeping the video ratio.
                    width = videoWidth
                    height = videoHeight
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize
                        width = height * videoWidth / videoHeight
                    }
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize
                        height = width * videoHeight / videoWidth
                    }
                }
            } else {
                // no video size yet, keep the default sizes
            }
        } else {
            // this mode keeps the raw measure specs
            width = newWidthMeasureSpec
            height = newHeightMeasureSpec
        }
        measuredWidth = width
        measuredHeight = height
    }
}
