/*
 * Turns ratio choices in the video cover editor into analytics events and into cover data on the
 * draft's photo metadata. The show and click helpers build an element package with a fixed action
 * name and pass it to Logger. The ratio-detail click first translates the ratio into a log label.
 * updateCoverProportionInfoToPhotoMeta writes a scale type, a cropped flag and a pixel frame into
 * the draft's cover info.
 */
package com.velbeno.gifshow.v3.editor.cover.proportion

import android.graphics.RectF

import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.log.Logger
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.v3.editor.EditorDelegate

import com.google.gson.JsonObject
import media.proto.photo.meta.nano.PhotoMeta2

object VideoCoverProportionLogger {

  //region PUBLIC: showEvent
  fun logShowVideoCoverProportion() {
    val elementPackage = ClientEvent.ElementPackage().apply {
      action2 = "COVER_ADJUST_SCALE"
    }
    Logger.logShowEvent(6, elementPackage, null)
  }
  //endregion

  //region PUBLIC: clickEvent
  fun logClickVideoCoverProportion(ratio: String) {
    val elementPackage = ClientEvent.ElementPackage().apply {
      action2 = "COVER_ADJUST_SCALE_DETAIL"
      params = JsonObject().apply {
        // Yields params like {"detail_name":"RATIO_3_TO_4"} for ratio "3:4".
        addProperty("detail_name", mapRatioStrToLog(ratio))
      }.toString()
    }
    Logger.logClickEvent(1, elementPackage, null)
  }

  fun logMoveVideoCoverArea() {
    val elementPackage = ClientEvent.ElementPackage().apply {
      action2 = "VIDEO_COVER_AREA"
    }
    Logger.logClickEvent(1, elementPackage, null)
  }
  //endregion

  //region PUBLIC: updateCoverProportionInfoToPhotoMeta
  fun updateCoverProportionInfoToPhotoMeta(
    editorDelegate: EditorDelegate,
    coverCropData: VideoCoverProportionViewModel.CoverCropUiData,
  ) {
    val photoMetaExtInfo = editorDelegate
      .workspaceDraft
      .videoContext
      .photoMeta
      .extraInfo

    // Changes the cover info already held by the draft in place instead of building a new one.
    photoMetaExtInfo.coverInfo.apply {
      scaleType = mapRatioStrToCoverScale(coverCropData.ratioString)
      // Reads scaleType, so it must follow the line above. Only 1:1, 3:4 and 9:16 (2 to 4) set it true,
      // while original (1) and unknown (0) leave it false.
      cropped = scaleType > COVER_SCALE_TYPE_ORIGINAL
      // Cover rect is stored relative to the final asset size in pixels
      frame = calculateCoverFrame(
        coverFrame = coverCropData.coverRect,
        assetWidth = editorDelegate.editorContext.timelineSavedData.getFinalAssetSize(0).width,
        assetHeight = editorDelegate.editorContext.timelineSavedData.getFinalAssetSize(0).height,
      ).run {
        // The computed RectF keeps width and height in its right and bottom slots, so they go
        // straight into width and height here. For example, a rect with left 0.25 and width 0.5 on
        // a 1080-wide asset gives x 270 and width 540.
        PhotoMeta2.CoverFrame().apply {
          x = this@run.left
          y = this@run.top
          width = this@run.right
          height = this@run.bottom
        }
      }
    }
  }
  //endregion

  //region PRIVATE: calculateCoverFrame
  private fun calculateCoverFrame(
    coverFrame: RectF,
    assetWidth: Int,
    assetHeight: Int,
  ): RectF = RectF(
    coverFrame.left * assetWidth,
    coverFrame.top * assetHeight,
    coverFrame.width() * assetWidth,
    coverFrame.height() * assetHeight,
  )
  //endregion

  //region PRIVATE: mapRatioStrToCoverScale
  private fun mapRatioStrToCoverScale(ratioStr: String): Int = when (ratioStr) {
    // Matched against the current localized text, so ratioString must come from the same string
    // resource to map to 1.
    CommonUtil.string(R.string.select_ratio_origin) -> 1
    "1:1" -> 2
    "3:4" -> 3
    "9:16" -> 4
    else -> COVER_SCALE_TYPE_UNKNOWN
  }
  //endregion

  //region PRIVATE: mapRatioStrToLog
  private fun mapRatioStrToLog(ratioStr: String): String = when (ratioStr) {
    // Uses the same four keys as mapRatioStrToCoverScale, and any other ratio logs as "UNKNOWN".
    CommonUtil.string(R.string.select_ratio_origin) -> "ORIGINAL"
    "1:1" -> "RATIO_1_TO_1"
    "3:4" -> "RATIO_3_TO_4"
    "9:16" -> "RATIO_9_TO_16"
    else -> "UNKNOWN"
  }
  //endregion

  private const val COVER_SCALE_TYPE_ORIGINAL = 1
  /**
   * Returned for unmatched ratios, which also leaves cropped false.
   */
  private const val COVER_SCALE_TYPE_UNKNOWN = 0
}
