/*
 * Backs the cover-ratio panel. The repo's draft LiveData is mapped into the label and normalized
 * crop rect the UI shows, and a list LiveData of ratio items tracks which item is selected.
 * onAttach loads the draft and fills the list, so it has to run before items can be selected.
 * selectRatio clears the old selection, computes a crop rect in 0–1 fractions of the video size
 * for the chosen ratio and writes it into the repo draft. The other methods forward editor size,
 * timeline data, crop-box edits and bubble state to the repo.
 */
package com.velbeno.gifshow.v3.editor.cover.proportion

import android.graphics.RectF

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.cover.proportion.VideoCoverProportionRepo.ProportionInfoData
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData
import com.velbeno.utility.Log
import com.velbeno.utility.TextUtils

import app.livedata.list.ListLiveData2
import app.preferences.AppPreferences

private const val RATIO_INTEGER_DIVIDER = ":"

private const val TAG = "VideoCoverProportionVM"

class VideoCoverProportionViewModel(private val mProportionRepo: VideoCoverProportionRepo) :
    ViewModel() {

  /**
   * This is the index in mRatioInfoList of the selected item. It is -1 after unSelect until a new
   * item is selected.
   */
  private var mSelectedIndex = 0
  val mRatioInfoList = ListLiveData2<ProportionInfoData>()
  val mCurrentCropUIData: LiveData<CoverCropUiData> =
      Transformations.map<VideoCoverProportionRepo.DraftProportionInfo, CoverCropUiData>(
          mProportionRepo.mDraftProportionInfo) {
        // An empty ratio string means no ratio was chosen, so the UI shows the origin label with
        // the full-frame rect.
        if (TextUtils.isEmpty(it.ratioString)) {
          CoverCropUiData(
              ratioString = CommonUtil.string(R.string.select_ratio_origin),
              coverRect = RectF(0.0f, 0f, 1f, 1f))
        } else {
          // The cover size is converted to a fraction of the video size and added to the position.
          // For example, position (0, 0.2) with a 720x720 cover on a 720x1280 video gives (0, 0.2,
          // 1.0, 0.7625).
          val cropRect = RectF(
              it.coverTransform.positionX.toFloat(),
              it.coverTransform.positionY.toFloat(),
              (it.coverTransform.positionX + it.coverSize.width.toFloat() / it.videoSize.width.toFloat()).toFloat(),
              (it.coverTransform.positionY + it.coverSize.height.toFloat() / it.videoSize.height.toFloat()).toFloat(),
          )
          CoverCropUiData(
              ratioString = it.ratioString,
              coverRect = cropRect
          )
        }
      }
  val mHideDecorationView = MutableLiveData<Boolean>()

  fun selectRatio(index: Int) {
    // Clearing the previous selection first keeps at most one item selected.
    unSelect()
    mRatioInfoList[index]?.let {
      val cropRect = RectF()
      val originCover = mCurrentCropUIData.value?.coverRect
      // The size of asset 0 is taken as the video size for the ratio math.
      val videoWidth = mProportionRepo.mTimelineSavedData.getFinalAssetSize(0).width.toFloat()
      val videoHeight = mProportionRepo.mTimelineSavedData.getFinalAssetSize(0).height.toFloat()

      if (it.ratioString == CommonUtil.string(R.string.select_ratio_origin)) {
        cropRect.set(0f, 0f, 1f, 1f)
      } else {
        // The ratio string must be "a:b" with numeric parts. With fewer than two parts the
        // destructuring throws, and non-numeric parts make toFloat throw.
        val (integer, denominator) = it.ratioString.split(RATIO_INTEGER_DIVIDER)
        // Example: 9:16 on a 1280x720 video gives cropWidth 720/16*9 = 405, so left
        // (1280-405)/2/1280 ≈ 0.342 and right ≈ 0.658.
        val cropWidth = videoHeight / denominator.toFloat() * integer.toFloat() // may bigger than videoWidth
        // 需要分析比例对，因为初始给的区域，可能比期望值更宽
        val colLengthLRatio = (videoWidth - cropWidth) / 2f / videoWidth
        val colLengthRRatio = (videoWidth + cropWidth) / 2f / videoWidth
        cropRect.set(colLengthLRatio, 0f, colLengthRRatio, 1f)

        // The adjustment runs only when a current cover exists and the new box is narrower than
        // the full width; a crop as wide as the video or wider keeps the centered rect.
        if (originCover != null && cropRect.width() < 1f) {
          // 如果封面过宽，导致剪切框的初始值比期望值大，那么可能需要调整左右位置
          val delta = cropRect.left - (1f - originCover.right - originCover.left) / 2
          var left = 0f
          // A negative delta leaves left at 0 and shifts the right edge by -delta.
          val rightOffset = if (delta < 0f) {
            0f - delta
          } else {
            left = delta
            0f
          }
          var right = rightOffset + (cropRect.right - (1f - originCover.right - originCover.left) / 2)
          // If right passes 1, the excess moves left back and right is pinned to 1. If left would
          // then drop below 0, the box cannot fit and this throws.
          if (right > 1f) {
            left += 1f - right
            if (left >= 0f) {
              right = 1f
            } else {
              throw RuntimeException("$TAG failed to get clip rect, ratio = ${it.ratioString}")
            }
          }
          cropRect.set(left, originCover.top, right, originCover.bottom)
        }
      }

      mProportionRepo.updateDraftWithRatio(it.ratioString, cropRect)
      it.isSelected = true
      mSelectedIndex = index
      mRatioInfoList[index] = it
    }

    // The click is logged even when no item exists at index; the ratio is then an empty string.
    val ratio = mRatioInfoList[index]?.ratioString ?: ""
    VideoCoverProportionLogger.logClickVideoCoverProportion(ratio)
  }

  // 视频封面编辑view的尺寸发生了变化
  fun updateCoverEditorSize(size: Size) {
    mProportionRepo.updateCoverEditorSize(size)
  }

  fun updateTimelineSavedData(timelineSavedData: TimelineSavedData) {
    mProportionRepo.updateTimelineSavedData(timelineSavedData)
  }

  //调整的参数发生了变化
  fun onCropBoxChange(newRect: RectF) {
    Log.i(TAG, "onCropBoxChange: $newRect")
    mProportionRepo.updateDraftWithNewRect(newRect)
  }

  fun onBubbleShow() {
    mProportionRepo.updateBubbleShowStatus()
  }

  fun needShowProportionBubble(): Boolean {
    return if (enableAdjustCoverRatio()) {
      // The bubble shows only when ratio adjustment is enabled and the preference has not recorded
      // it as shown.
      !AppPreferences.isCoverRatioBubbleShowed()
    } else false
  }

  fun isCropped(): Boolean {
    // A cover counts as uncropped when its ratio is empty or equals the origin label.
    return if (TextUtils.isEmpty(mCurrentCropUIData.value?.ratioString)
        || mCurrentCropUIData.value?.ratioString == CommonUtil.string(R.string.select_ratio_origin)
    ) {
      false
    } else true
  }


  fun onAttach() {
    mProportionRepo.loadCoverProportionDraft()
    val ratioList = mProportionRepo.getRatioInfoList()
    // If several items are flagged as selected, the last one found wins.
    ratioList.forEach {
      if (it.isSelected) {
        mSelectedIndex = ratioList.indexOf(it)
      }
    }
    mRatioInfoList.changeAll(ratioList)
  }

  private fun unSelect() {
    mRatioInfoList[mSelectedIndex]?.let {
      it.isSelected = false
      mRatioInfoList[mSelectedIndex] = it
      mSelectedIndex = -1
    }
  }

  fun enableAdjustCoverRatio() = mProportionRepo.enableAdjustCoverRatio()

  /**
   * Holds the displayed ratio label and the crop rect as fractions of the video size.
   */
  data class CoverCropUiData(var ratioString: String, var coverRect: RectF)
}
