/*
 * Holds the changeable state that one picture asset of a draft carries while the previewer runs:
 * its segment, animated sub-assets, prettify settings, original size, filter flags and enhance
 * color filter.
 */
package com.velbeno.gifshow.v3.previewer.player.data

import com.kuaishou.edit.draft.AssetSegment
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo
import com.velbeno.utility.io.FileUtils
import java.io.File

/**
 * 视频草稿的资源在运行过程中的关联数据
 */
data class PictureDraftData(
        var assetSegment: AssetSegment,
        var animatedSubAssetArray: Array<EditorSdk2.AnimatedSubAsset>,
        var prettifyInfo: PrettifyInfo,
        var originPictureSize: Size,
        var pictureFileValid: Boolean=true,
        var filterChanged: Boolean = false,
        var draftEnhanceColorFilter: DraftEnhanceColorFilter
) {
    /**
     * Runs after the constructor stores its arguments, so any pictureFileValid passed in is
     * replaced by a check on the segment's file; copy() reruns this check too.
     */
    init {
        pictureFileValid = FileUtils.isValidFile(File(assetSegment.file))
    }
}
