@file:JvmName("KsThemeViewModelKt")

package com.velbeno.gifshow.editor.theme.kuaishan

/**
 * 日志 TAG
 */
const val TAG = "KsThemeViewModel"
