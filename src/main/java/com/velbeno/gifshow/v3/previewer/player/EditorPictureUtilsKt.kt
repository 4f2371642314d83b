/*
 * Holds the log tag that EditorPictureUtils passes to Log.i.
 */
@file:JvmName("EditorPictureUtilsKt")

package com.velbeno.gifshow.v3.previewer.player

const val TAG = "EditorPictureUtils"
