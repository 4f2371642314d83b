/*
 * Picks the hint size and the largest bitmap long side for loading pictures in the photo editor
 * preview.
 */
package com.velbeno.gifshow.widget

import com.velbeno.gifshow.melrivan.model.Size

const val DISPLAY_1080 = 1080
const val HINT_MIN_WIDTH = 540
const val HINT_MIN_HEIGHT = 960
const val SINGLE_IMAGE_BITMAP_LONG_SIDE_SIZE = 4000f
const val DISPLAY_DOWNSAMPLE_RATIO = 2

/**
 * 照片编辑加载预览中所需图片，显示分辨率配置设置
 */
class PicturesRecyclerViewConfig(val displayHintSize: Size = Size(HINT_MIN_WIDTH, HINT_MIN_HEIGHT), isSingleImage: Boolean = false) {
    var mHintSize = Size(HINT_MIN_WIDTH, HINT_MIN_HEIGHT)
    var mMaxBitmapLongSideSize: Float = 2048f

    init {
        // A single image scales the display down to 1080 wide and keeps its ratio, so 1440x2560
        // gives 1080x1920. Several images take half the display, so 1080x1920 gives 540x960.
        val hintSize = if (isSingleImage) {
            mMaxBitmapLongSideSize = SINGLE_IMAGE_BITMAP_LONG_SIDE_SIZE
            if (displayHintSize.width >= DISPLAY_1080) {
                // 尽量保证路数不缩小，根据图片宽度来缩放路数，同比缩放图片的高度
                val scaling = displayHintSize.width * 1.0f / DISPLAY_1080
                val imageHeight = displayHintSize.height / scaling
                Size(DISPLAY_1080, imageHeight.toInt())
            } else {
                Size(displayHintSize.width, displayHintSize.height)
            }
        } else {
            Size(displayHintSize.width / DISPLAY_DOWNSAMPLE_RATIO, displayHintSize.height / DISPLAY_DOWNSAMPLE_RATIO)
        }

        // A result below 540x960 on either side is dropped and the 540x960 default stays. For
        // example, 720x1280 for several images halves to 360x640, which is dropped.
        if (hintSize.width >= HINT_MIN_WIDTH && hintSize.height >= HINT_MIN_HEIGHT) {
            mHintSize = hintSize
        }
    }
}
