/*
 * Holds the loading binder's shared constants: log tag, tip font size, tip rotation period in
 * seconds, and the ordered tip strings cycled by index.
 */
@file:JvmName("DordaRexLoadingViewBinderKt")

package com.velbeno.gifshow.v3.editor.dordarex.ui.loading

import com.velbeno.gifshow.edit.R

const val TAG = "DordaRexLoadingViewBinder"

const val DESCRIPTION_TIP_FONT_SIZE = 12f

const val DESCRIPTION_INTERVAL = 2L

@JvmField
val DESCRIPTIONS = intArrayOf(
    R.string.ai_cut_loading_description_0,
    R.string.ai_cut_loading_description_1,
    R.string.ai_cut_loading_description_2,
    R.string.ai_cut_loading_description_3
)
