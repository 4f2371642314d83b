/*
 * Names the JVM facade class and declares a file-private log tag.
 */
@file:JvmName("EditPicturesRepoKt")

package com.velbeno.gifshow.v3.previewer.player.repo

private const val TAG = "EditPicturesRepo"
