/*
 * Visits edit actions and sets flags the caller owns for the kinds used: delete, split or range
 * edits. Flags are only set to true and never reset here, so after a pass each flag tells whether
 * such an action appeared. Other action types are ignored.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.v3.editor.clip.action.AbsEditAction
import com.velbeno.gifshow.v3.editor.clip.action.DeleteTrackEditAction
import com.velbeno.gifshow.v3.editor.clip.action.SplitTrackEditAction
import com.velbeno.gifshow.v3.editor.clip.action.TrackRangeEditAction
import kotlin.jvm.internal.Ref

class UsedEditActionsCollector(
    private val useDelete: Ref.BooleanRef,
    private val useSplit: Ref.BooleanRef,
    private val useDrag: Ref.BooleanRef
) : (AbsEditAction<EditorSdk2.TrackAsset>) -> Unit {
  override fun invoke(it: AbsEditAction<EditorSdk2.TrackAsset>) {
    when (it) {
      is DeleteTrackEditAction -> useDelete.element = true
      is SplitTrackEditAction -> useSplit.element = true
      is TrackRangeEditAction -> useDrag.element = true
    }
  }
}
