@file:JvmName("VideoCoverProportionViewModelKt")

package com.velbeno.gifshow.v3.editor.cover.proportion

/**
 * selectRatio splits ratio strings such as "3:4" on this separator.
 */
const val RATIO_INTEGER_DIVIDER = ":"

const val TAG = "VideoCoverProportionVM"
