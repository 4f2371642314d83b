/*
 * Private constants: face-detect switch key, native library name, log tag and download timeout.
 */
package com.velbeno.gifshow.v3.editor.enhancefilter

private const val ENHANCE_USE_FACE_SWITCH_KEY = "enableEditorEnhanceFaceDetect"

private const val VISION_ENGINE_SO_NAME = "visionengine"

private const val TAG = "EnhanceFilterViewModel"

private const val YCNN_DOWNLOAD_TIMEOUT = 6000L
