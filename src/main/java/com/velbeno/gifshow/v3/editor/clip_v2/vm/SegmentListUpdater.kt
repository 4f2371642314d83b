/*
 * Rebuilds a timeline SplitSegment from an updated TrackAsset while keeping the UI state of the
 * segment it replaces. Selection, pointer, transition selection, full duration and transition
 * visibility carry over. With no previous segment, the new one keeps whatever SplitSegment(x)
 * sets.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.v3.editor.clip_v2.data.SplitSegment
import com.velbeno.utility.Log

object SegmentListUpdater : (EditorSdk2.TrackAsset, SplitSegment?) -> SplitSegment {
  override fun invoke(x: EditorSdk2.TrackAsset, segment: SplitSegment?): SplitSegment {
    Log.d("TimelineCoordinate", "mSegmentList ListLiveData:: before updated Segment=${segment}")

    val newSegData = SplitSegment(x)

    segment?.let {
      newSegData.selected = it.selected
      newSegData.pointed = it.pointed
      newSegData.transition.selected = it.transition.selected
      newSegData.fullDuration = it.fullDuration
      newSegData.showTransition = it.showTransition
    }

    Log.d("TimelineCoordinate", "mSegmentList ListLiveData:: updated new Segment=${newSegData}")

    return newSegData
  }
}
