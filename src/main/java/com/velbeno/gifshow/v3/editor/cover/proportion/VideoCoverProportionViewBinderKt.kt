/*
 * Declares the ratio-list item spacing in pixels, converted from dp, plus the ratio text separator
 * and an offset constant.
 */
@file:JvmName("VideoCoverProportionViewBinderKt")

package com.velbeno.gifshow.v3.editor.cover.proportion

import com.velbeno.gifshow.util.CommonUtil

private const val RATIO_INTEGER_DIVIDER = ":"
const val TEXT_ORIGIN_MOVE_X_Y = 0.5f

@JvmField
val ITEM_BETWEEN_SPACE = CommonUtil.dip2px(8f)
@JvmField
val ITEM_LAST_SPACE = CommonUtil.dip2px(3f)
