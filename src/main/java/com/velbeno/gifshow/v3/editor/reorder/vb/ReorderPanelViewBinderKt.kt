/*
 * Shared constants for the reorder panel: log tag, pressed and normal alpha of the add button,
 * album request code, and 6dp item spacing converted to pixels.
 */
@file:JvmName("ReorderPanelViewBinderKt")

package com.velbeno.gifshow.v3.editor.reorder.vb

import com.velbeno.gifshow.util.CommonUtil

const val TAG = "ReorderPanelViewBinder"

const val DEFAULT_ALPHA_WHEN_PRESS = 0.5f

const val DEFAULT_ALPHA = 1f

const val REORDER_PIC_ADD_REQUEST_CODE = 10001

@JvmField
val ITEM_BETWEEN_SPACE = CommonUtil.dip2px(6f)

@JvmField
val ITEM_FIRST_LAST_SPACE = CommonUtil.dip2px(6F)
