/*
 * Open base player with an empty init and an overridable preview size limit.
 */
package com.velbeno.gifshow.album

open class VideoPlayer {
    open fun init() {}

    open fun getVideoPreviewSizeLimitation(): Int = 720
}
