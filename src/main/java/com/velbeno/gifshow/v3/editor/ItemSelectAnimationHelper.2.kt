package com.velbeno.gifshow.v3.editor

const val ALPHA_TIME = 300L
/**
 * Factor applied when an item scales down, e.g. 100 px becomes 90 px.
 */
const val SCALE_DOWN_PERCENT = 0.9f
const val SCALE_DOWN_TIME = 100L
const val SCALE_UP_TIME = 300L
