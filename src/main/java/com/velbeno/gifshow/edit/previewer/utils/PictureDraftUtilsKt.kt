/*
 * Declares a file-private log tag with the same text as PictureDraftUtils.TAG.
 */
package com.velbeno.gifshow.edit.previewer.utils

private const val TAG = "PictureDraftUtils"
