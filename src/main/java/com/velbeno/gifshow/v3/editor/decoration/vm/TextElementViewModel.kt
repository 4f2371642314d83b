package com.velbeno.gifshow.v3.editor.decoration.vm

private const val TAG = "TextElementViewModel"
/**
 * Stored as a fraction, not 0–100: 0.8f means 80 percent.
 */
const val SUBTITLE_DEFAULT_Y_PERCENT = 0.8f
