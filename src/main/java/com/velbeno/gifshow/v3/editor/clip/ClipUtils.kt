package com.velbeno.gifshow.v3.editor.clip

/**
 * Log tag for clip utility messages.
 */
private const val TAG = "ClipUtils"
