/*
 * Holds the cover view margin in pixels, converted from 15 dp and applied to each preview side.
 */
@file:JvmName("VideoCoverProportionUtilsKt")

package com.velbeno.gifshow.v3.editor.cover.proportion

import com.velbeno.gifshow.util.CommonUtil

@JvmField
val VIDEO_COVER_VIEW_MARGIN = CommonUtil.dip2px(15f)

private const val TAG = "VideoCoverProportionUtils"
