/*
 * Serves as a no-argument function that builds an EditorActionStack for TrackAsset edit actions,
 * returning a new instance on every invoke.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction
import com.velbeno.gifshow.v3.editor.clip.action.EditorActionStack

object ActionStackFactory : () -> EditorActionStack<AbsEditAction<EditorSdk2.TrackAsset>> {
  override fun invoke(): EditorActionStack<AbsEditAction<EditorSdk2.TrackAsset>> {
    return EditorActionStack()
  }
}
