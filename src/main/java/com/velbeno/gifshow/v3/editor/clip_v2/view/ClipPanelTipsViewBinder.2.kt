package com.velbeno.gifshow.v3.editor.clip_v2.view

import com.velbeno.gifshow.util.CommonUtil

private const val BUBBLE_TYPE_DELETE = 1 // 气泡类型

private const val BUBBLE_TYPE_TIMELINE = 2

private const val BUBBLE_TYPE_SPLIT = 3

private const val BUBBLE_TYPE_SPEED = 4

/**
 * Both offsets are converted from dp to pixels once, when this file is first loaded.
 */
private var MOVE_TIMELINE_TIPS_X_OFFSET: Int = CommonUtil.dip2px(0f)

private var MOVE_TIMELINE_TIPS_Y_OFFSET: Int = CommonUtil.dip2px(32f)

private const val TAG = "ClipPanelTipsViewBinder"
