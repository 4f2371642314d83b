package com.velbeno.gifshow.v3.editor.clip_v2.vm

import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.experiment.PostExperimentUtils
import com.velbeno.utility.Log
import common.post.util.preference.clip.ClipTipsPreferences

private const val TAG = "ClipPanelTipsRepo"

class ClipPanelTipsRepo(private val mWorkspace: Workspace) {
  // Clip panel tips are only offered once, for video workspaces longer than one second.
  fun canShowClipPanelTips(): Boolean {
    if (!PostExperimentUtils.enableNewEditCut()) {
      return false
    }

    val isVideo = mWorkspace.type == Workspace.Type.VIDEO || mWorkspace.type == Workspace.Type.LONG_VIDEO
    // Sums every asset's duration. An empty list gives 0.0 and fails the check. Assets of 0.6 and
    // 0.7 give 1.3 and pass, and a single 1.0 asset does not.
    var totalDuration = 0.0
    mWorkspace.assetsList.forEach {
      totalDuration += it.duration
    }

    Log.i(TAG,
        "canShowClipPanelTips mWorkspace.type:${mWorkspace.type}, totalDuration:$totalDuration")
    return !ClipTipsPreferences.isClipPanelTipsShown() && isVideo && totalDuration > 1f
  }

  fun canShowDeleteTips(): Boolean {
    Log.i(TAG, "canShowDeleteTips")
    return !ClipTipsPreferences.isDeleteTipsShown()
  }

  fun canShowMoveTimelineTips(): Boolean {
    Log.i(TAG, "canShowMoveTimelineTips")
    return !ClipTipsPreferences.isMoveTimelineTipsShown()
  }

  // Speed tips follow only after the delete and split tips have been shown.
  fun canShowSpeedTips(): Boolean {
    Log.i(TAG, "canShowSpeedTips")
    // Written out in full because this PostExperimentUtils is in com.velbeno.gifshow.util, a
    // different class from the imported one.
    return com.velbeno.gifshow.util.PostExperimentUtils.enableEditAddSpeedAndFrameAdjust() &&
        !ClipTipsPreferences.isSpeedTipsShown() &&
        ClipTipsPreferences.isDeleteTipsShown() &&
        ClipTipsPreferences.isSplitTipsShown()
  }

  fun canShowSplitTips(): Boolean {
    Log.i(TAG, "canShowSplitTips")
    return !ClipTipsPreferences.isSplitTipsShown()
  }

  /**
   * Once set, canShowDeleteTips returns false, and canShowSpeedTips can pass once the split flag
   * is set as well.
   */
  fun deleteTipsShow() {
    Log.i(TAG, "deleteTipsShow")
    ClipTipsPreferences.setDeleteTipsShown(true)
  }

  fun moveTimelineTipsShow() {
    Log.i(TAG, "moveTimelineTipsShow")
    ClipTipsPreferences.setMoveTimelineTipsShown(true)
  }

  fun speedTipsShow() {
    Log.i(TAG, "speedTipsShow")
    ClipTipsPreferences.setSpeedTipsShown(true)
  }

  fun splitTipsShow() {
    Log.i(TAG, "splitTipsShow")
    ClipTipsPreferences.setSplitTipsShown(true)
  }
}
