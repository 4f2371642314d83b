/*
 * Factor that scales filter intensity before it goes to the editor SDK.
 */
@file:JvmName("FilterUtilsKt")

package com.velbeno.gifshow.edit.previewer.utils

const val INTENSITY_SDK_CONVERT = 100

private const val TAG = "FilterUtils"
