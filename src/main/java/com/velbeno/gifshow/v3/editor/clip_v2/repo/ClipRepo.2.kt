package com.velbeno.gifshow.v3.editor.clip_v2.repo

// Marker for "no seek time recorded"
const val NONE_SEEK_TIME = -1.0

/**
 * Top-level public constant, so any code importing this package can use it.
 */
const val TAG = "ClipRepo"
