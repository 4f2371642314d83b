@file:JvmName("VideoCoverCropPreviewViewBinderKt")

package com.velbeno.gifshow.v3.editor.cover.proportion

/**
 * Time, in milliseconds, to animate the preview back to its untransformed state.
 */
const val RESET_ANIMATION_DURATION = 260L

const val TAG = "VideoCoverCropPreviewVB"
