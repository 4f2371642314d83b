/*
 * Appends each given transition action's diff list to a list the caller owns, so repeated calls
 * gather the diffs in call order.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import com.velbeno.gifshow.v3.editor.clip.action.TrackTransitionEditAction

class ConfirmTransitionDiffListCollector(private val list: ArrayList<Any?>) : (TrackTransitionEditAction) -> Unit {
  override fun invoke(it: TrackTransitionEditAction) {
    list.addAll(it.mTrackTransitionActionDataDiffList)
  }
}
