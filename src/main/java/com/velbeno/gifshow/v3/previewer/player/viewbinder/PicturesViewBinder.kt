/*
 * Declares two top-level string constants: a log tag and a "/" divider.
 */
package com.velbeno.gifshow.v3.previewer.player.viewbinder

const val TAG = "PicturesViewBinder"
const val PROGRESS_DIVIDER = "/"
