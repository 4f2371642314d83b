package com.velbeno.gifshow.widget

private const val TAG = "EditorCropImageView"
/**
 * Milliseconds; shorter than the crop box's 300 ms animation.
 */
private const val ANIMATION_DURATION = 200L

private const val RESET_BUTTON_TEXT_SIZE = 12f
private const val ORIENTATION_ROTATE_90 = 90f
private const val ORIENTATION_ROTATE_360 = 360f
