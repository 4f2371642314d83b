/*
 * Works like the diff collector, but appends each transition action's old diff list to the
 * caller's list, in call order.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import com.velbeno.gifshow.v3.editor.clip.action.TrackTransitionEditAction

class ConfirmTransitionOldDiffListCollector(private val oldList: ArrayList<Any?>) : (TrackTransitionEditAction) -> Unit {
  override fun invoke(it: TrackTransitionEditAction) {
    oldList.addAll(it.mTrackTransitionActionDataOldDiffList)
  }
}
