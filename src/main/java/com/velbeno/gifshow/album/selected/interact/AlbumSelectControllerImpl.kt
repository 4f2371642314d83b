package com.velbeno.gifshow.album.selected.interact

/**
 * Internal top-level constant, so any file in this module can log under this tag.
 */
internal const val TAG = "AlbumSelectControllerImpl"
