/*
 * Holds shared constants for the theme picker: the adapter reads the empty-theme id and the name
 * styling values, and the item reads the delay before progress is shown.
 */
package com.velbeno.gifshow.editor.theme.kuaishan

import android.graphics.Color
import com.velbeno.gifshow.util.CommonUtil

object KsThemeConstant {
  const val EMPTY_KS_THEME_ID: String = "-1"
  const val THEME_OLD_ID: String = "-2"
  val NAME_FADING_EDGE_LENGTH = CommonUtil.dip2px(15f)
  val NAME_BACKGROUND_COLOR = Color.parseColor("#00000000")
  const val ITEM_SPACE_DP = 11f
  const val HIDE_TIME_FOR_FIRST_UPDATE = 250L
  const val FULL_PERCENT = 100
  const val PREFIX = "#"
  const val ORIGINAL_COLOR = "#26FFFFFF"
}
