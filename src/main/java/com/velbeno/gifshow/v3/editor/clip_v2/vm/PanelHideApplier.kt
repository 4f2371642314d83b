/*
 * A single shared applier that tells each VideoFrameChangeListener it is applied to that the
 * frame-change panel was hidden, always with the ROTATE change type.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import com.velbeno.gifshow.v3.previewer.listener.VideoFrameChangeListener
import app.res.util.listener.ListenerRegistry

object PanelHideApplier : ListenerRegistry.Applier<VideoFrameChangeListener> {

  override fun apply(videoFrameChangeListener: VideoFrameChangeListener) {
    videoFrameChangeListener.onFrameChangePanelHide(VideoFrameChangeListener.CHANGE_TYPE.ROTATE)
  }
}
