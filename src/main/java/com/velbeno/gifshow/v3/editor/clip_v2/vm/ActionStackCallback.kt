/*
 * Supplies the callback an EditorActionStack of TrackAsset edit actions takes for hooks before and
 * after an action is done.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction
import com.velbeno.gifshow.v3.editor.clip.action.EditorActionStack

class ActionStackCallback : EditorActionStack.DoActionCallback<AbsEditAction<EditorSdk2.TrackAsset>> {
  override fun beforeDoAction(action: AbsEditAction<EditorSdk2.TrackAsset>) {

  }

  override fun afterDoAction(action: AbsEditAction<EditorSdk2.TrackAsset>) {

  }
}
