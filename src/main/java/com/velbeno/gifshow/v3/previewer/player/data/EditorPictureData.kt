/*
 * Bundles a draft picture segment with the editor SDK render data derived from it. The init block
 * resolves the final picture path and the crop proportion through PictureDraftUtils. It then
 * builds an EditorSdkPictureData sized to finalPictureSize and applies the segment's fine-tuning
 * params and the enhance color filter to it.
 */
package com.velbeno.gifshow.v3.previewer.player.data

import com.kuaishou.edit.draft.AssetSegment
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.previewer.models.EMPTY_ANIMATED_SUB_ASSET_ARRAY
import com.velbeno.gifshow.edit.previewer.models.EditorSdkPictureData
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo
import com.velbeno.gifshow.edit.previewer.utils.FineTuningDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils
import com.velbeno.gifshow.v3.editor.enhancefilter.toColorFilterParam

data class EditorPictureData(
    val assetSegment: AssetSegment,
    val prettifyInfo: PrettifyInfo,
    var animatedSubAssetArray: Array<EditorSdk2.AnimatedSubAsset> = EMPTY_ANIMATED_SUB_ASSET_ARRAY,
    /**原始分辨率*/
    val originPictureSize: Size = Size(-1, -1),
    /**是否使用占位*/
    var usePlaceHolder: Boolean = false,
    var mIsSingleImage: Boolean = false,
    var draftEnhanceColorFilter: DraftEnhanceColorFilter
) {
    /**
     * These two fields are declared in the body, so they take no part in the data class's equals,
     * hashCode or copy arguments; copy() reruns init and rebuilds them.
     */
    var mFinalPictureFilePath: String
    /**渲染更新单图数据*/
    var mEditorSdkPictureData: EditorSdkPictureData
    /**sdk需求的渲染分辨率*/
    val finalPictureSize: Size
        get() {
            return PictureDraftUtils.getFinalPictureSize(assetSegment, originPictureSize)
        }

    init {
        mFinalPictureFilePath = PictureDraftUtils.getAssetSegmentFinalPicturePath(assetSegment)
        val originToCropProportion = PictureDraftUtils.getOriginToCropProportion(assetSegment, originPictureSize)
        // Receives animatedSubAssetArray as it is at construction; assigning a new array to that
        // property later does not reach this object.
        mEditorSdkPictureData = EditorSdkPictureData(
                prettifyInfo,
                animatedSubAssetArray,
                finalPictureSize,
                -1,
                originToCropProportion,
                -1)
        mEditorSdkPictureData.updateFineTuningParam(FineTuningDraftUtils.fineTuningParamToSdk(assetSegment.fineTuningParam))
        mEditorSdkPictureData.updateEnhanceFilter(draftEnhanceColorFilter.toColorFilterParam())
    }
}
