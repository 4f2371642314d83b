/*
 * Wraps a TrackAsset with editable trim state: display duration, drag handle positions, speed and
 * the full length of the source. Properties initialize in declaration order, so displayDuration is
 * ready before the end handle is set and before calculateMaxDuration falls back to it.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.data

import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.previewer.utils.TrackAssetDraftUtil
import com.velbeno.gifshow.localwork.model.LongVideoLocalProject

const val SINGLE_IMAGE_FULL_DURATION = 3.0

open class BaseSegment(val asset: EditorSdk2.TrackAsset) {

    companion object {
        /**
         * 长视频最长剪辑距离
         */
        var sTotalMaxLimitDuration: Double =
            (LongVideoLocalProject.getMaxMilliseconds(true) / 1000.0F).toDouble()
    }

    fun getDurationWithSpeed(): Double {
        // Trimmed span divided by speed, e.g. handles at 2.0 and 8.0 with speed 2.0 give 3.0.
        return (dragHandleEndTime - dragHandleStartTime) / speed
    }

    //显示时长
    var displayDuration: Double = EditorSdk2Utils.getTrackAssetDisplayDuration(asset)

    //左拖动点
    var dragHandleStartTime: Double = asset.clippedRange.start

    //右拖动点
    var dragHandleEndTime: Double = asset.clippedRange.start + displayDuration

    //倍速
    var speed: Double = asset.assetSpeed

    //素材本身长度
    var fullDuration: Double = calculateMaxDuration()

    var selected: Boolean = false

    /**
     * Image paths give 3.0, other assets give the probed file's duration, and an asset with no
     * probed file gives displayDuration.
     */
    private fun calculateMaxDuration(): Double {
        return if (asset.probedAssetFile != null) {
            if (EditorSdk2Utils.isSingleImagePath(asset.assetPath)) {
                //图片素材最长持续3s
                3.0
            } else {
                val probedFile = asset.probedAssetFile
                if (TrackAssetDraftUtil.isDurationContainerProbeFile(probedFile)) {
                    // Clears the asset's probed file as a side effect, but the duration captured
                    // just before is still returned.
                    asset.probedAssetFile = null
                }
                probedFile.duration
            }
        } else {
            //无法获取素材时长信息，使用显示时长
            displayDuration
        }
    }

    //是否已经到达头、尾点
    var pointed: Boolean = false
}
