/*
 * Sizes, timings, alpha levels and touch flags for the crop selection box. Each side flag takes a
 * separate hex bit (0x1, 0x10, 0x100, 0x1000), so the flags can be or-ed together.
 */
package com.velbeno.gifshow.widget

private const val TAG = "CropSelectionBoxView"
const val MINIMUM_BOX_WIDTH = 180f
private const val ANIMATION_DURATION = 300L
const val DEFAULT_MARGIN_SIDE_DP = 20f
const val DEFAULT_LINE_LENGTH_CORNER_DP = 20f
const val DEFAULT_LINE_THICKNESS_CORNER_DP = 2f
const val DEFAULT_LINE_THICKNESS_DP = 1f
const val DEFAULT_GUIDELINE_THICKNESS_PX = 1f
const val ALPHA_MAX = 255
/**
 * Gives 204; the moving alpha below gives 127.
 */
const val MASK_FULL_ALPHA = (0.8f * ALPHA_MAX).toInt()
const val MASK_MOVING_ALPHA = (0.5f * ALPHA_MAX).toInt()
const val TOUCH_NONE = 0x0 // x0000
const val TOUCH_TOP = 0x100 // 0100
const val TOUCH_LEFT = 0x1000 // 1000
const val TOUCH_BOTTOM = 0x1 // 0001
const val TOUCH_RIGHT = 0x10 // 0001_0000
const val TOUCH_AREA_RANGE = 50
