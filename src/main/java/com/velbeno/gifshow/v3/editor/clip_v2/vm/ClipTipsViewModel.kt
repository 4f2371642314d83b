/*
 * Turns the tips repository's decisions into LiveData signals for the clip editor UI. Each of the
 * four tip methods asks the repository whether its tip may appear. Only when it may does the
 * method post true to the matching LiveData and then record the tip as shown, so a later call
 * finds it already shown and posts nothing. Posting through value must happen on the main thread.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velbeno.utility.Log

/**
 * Same tag as the repository, so the log lines of both classes appear under one tag.
 */
private const val TAG = "ClipPanelTipsRepo"

class ClipTipsViewModel(private val mClipPanelTipsRepo: ClipPanelTipsRepo) : ViewModel() {
  /**
   * This class only ever posts true to these fields, so observers should act on a true value.
   */
  val mRealShowSplitTips = MutableLiveData<Boolean>()
  val mRealShowDeleteTips = MutableLiveData<Boolean>()
  val mRealShowSpeedTips = MutableLiveData<Boolean>()
  val mRealMoveTimelineTips = MutableLiveData<Boolean>()

  fun deleteTipsShow() {
    val canShow = mClipPanelTipsRepo.canShowDeleteTips()

    if (canShow) {
      mRealShowDeleteTips.value = true
      mClipPanelTipsRepo.deleteTipsShow()
    }

    Log.i(TAG, "deleteTipsShow canShowDeleteTips:$canShow")
  }

  fun moveTimelineTipsShow() {
    val canShow = mClipPanelTipsRepo.canShowMoveTimelineTips()

    if (canShow) {
      mRealMoveTimelineTips.value = true
      mClipPanelTipsRepo.moveTimelineTipsShow()
    }

    Log.i(TAG, "moveTimelineTipsShow canShowMoveTimelineTips:$canShow")
  }

  /**
   * The repository's speed check also needs the delete and split tips recorded as shown, so this
   * posts nothing until both have been recorded.
   */
  fun speedTipsShow() {
    val canShow = mClipPanelTipsRepo.canShowSpeedTips()

    if (canShow) {
      mRealShowSpeedTips.value = true
      mClipPanelTipsRepo.speedTipsShow()
    }

    Log.i(TAG, "speedTipsShow canShowSpeedTips:$canShow")
  }

  fun splitTipsShow() {
    val canShow = mClipPanelTipsRepo.canShowSplitTips()

    if (canShow) {
      mRealShowSplitTips.value = true
      mClipPanelTipsRepo.splitTipsShow()
    }

    Log.i(TAG, "splitTipsShow canShowSplitTips:$canShow")
  }
}
