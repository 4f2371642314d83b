/*
 * Shared snack bar tag, in and out animation milliseconds, and height: 60dp converted to pixels.
 */
package com.velbeno.gifshow.localalbum

import com.velbeno.gifshow.util.CommonUtil

const val SNACK_BAR_FRAGMENT_TAG = "LocalAlbumSnackBarFragment"
const val SNACK_BAR_IN_ANIMATION_DURATION = 250L
const val SNACK_BAR_OUT_ANIMATION_DURATION = 100L
val SNACK_BAR_HEIGHT = CommonUtil.dip2px(60f).toFloat()
