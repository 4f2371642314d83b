/*
 * Serves as an applier for a ListenerRegistry. It reports the same change type and frame size,
 * both fixed at construction, to every VideoFrameChangeListener it is applied to.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.v3.previewer.listener.VideoFrameChangeListener
import app.res.util.listener.ListenerRegistry

class FrameChangedApplier<T>(private val type: VideoFrameChangeListener.CHANGE_TYPE, private val size: Size) :
    ListenerRegistry.Applier<VideoFrameChangeListener> {
  override fun apply(videoFrameChangeListener: VideoFrameChangeListener) {
    videoFrameChangeListener.onFrameChanged(type, size)
  }
}
