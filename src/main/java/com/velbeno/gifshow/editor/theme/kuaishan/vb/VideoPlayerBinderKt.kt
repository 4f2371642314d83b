/*
 * Declares the log tag VideoPlayerBinder uses; Java callers see it under VideoPlayerBinderKt.
 */
@file:JvmName("VideoPlayerBinderKt")

package com.velbeno.gifshow.editor.theme.kuaishan.vb

const val TAG = "VideoPlayerBinder"
