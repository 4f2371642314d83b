/*
 * Sets the JPEG quality for crop output and the crop manager's log tag.
 */
package com.velbeno.gifshow.v3.editor

const val QUALITY = 100
const val TAG = "CropImageTaskManager"
