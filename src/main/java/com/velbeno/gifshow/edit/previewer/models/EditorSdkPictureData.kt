/*
 * Builds the set of EditorSdk2 filter parameters for one picture from a PrettifyInfo draft and
 * keeps them current as the atlas index or fine-tuning type changes. Each effect field starts at a
 * shared EMPTY_* instance, and the init block replaces a field only when the draft holds that
 * effect, then calls updateIndex. needPostProcessor compares every field against its sentinel to
 * report whether any effect is set. updateIndex, updateFineTuningParam and updateEnhanceFilter
 * change the fields later. The two fine-tuning paths create a beauty param only when the tuning
 * differs from the defaults, and they write basicAdjustParam only after the field has left its
 * shared empty instance.
 */
package com.velbeno.gifshow.edit.previewer.models

import com.kuaishou.edit.draft.ColorFilter
import com.kuaishou.edit.draft.FineTuningParam
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.previewer.loader.EditBodyLoader
import com.velbeno.gifshow.edit.previewer.loader.EditMakeupLoader
import com.velbeno.gifshow.edit.previewer.utils.BeautyDraftUtil
import com.velbeno.gifshow.edit.previewer.utils.FineTuningDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PicturePrettifyDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PostEditorSdkUtil
import com.velbeno.gifshow.util.DebugUtil

import kotlin.math.roundToInt

const val DEFAULT_ASSET_TRANSFORMED_SCALE = 1.0f

// 强度转换为 SDK 取值时的倍数
const val INTENSITY_TO_SDK = 100f

/**
 * These shared instances act as "not set" markers: every EditorSdkPictureData starts with them,
 * and needPostProcessor and the fine-tuning code compare fields against them with != to decide
 * whether an effect exists.
 */
val EMPTY_BEAUTY_FILTER_PARAM = EditorSdk2.BeautyFilterParam()
val EMPTY_COLOR_FILTER_PARAM = EditorSdk2.ColorFilterParam()
val EMPTY_ENHANCE_COLOR_FILTER_PARAM = EditorSdk2.ColorFilterParam()
val EMPTY_WESTEROS_BEAUTY_FILTER_PARAM = EditorSdk2.WesterosBeautyFilterParam()
val EMPTY_ZIP_FILTER_PARAM = EditorSdk2.WesterosFaceMagicParam()
val EMPTY_WESTEROS_MAKEUP_FILTER_PARAM = EditorSdk2.WesterosMakeupParam()
val EMPTY_WESTEROS_BODY_FILTER_PARAM = EditorSdk2.WesterosBodySlimmingParam()
/**
 * needPostProcessor checks the enhance array against this empty array with contentEquals, so any
 * non-empty array counts as a set effect.
 */
val EMPTY_ANIMATED_SUB_ASSET_ARRAY: Array<EditorSdk2.AnimatedSubAsset> = arrayOf()

// 保留两位小数
private fun remainTwo(f: Float): Float {
    return ((f * 100).roundToInt() / 100.0).toFloat()
}

/**
 * 存一系列资源相关的 EditorSDK 参数。
 *
 * 由于每张图可能会有多个调整，因此在恢复的时候就组合到此类。
 * */
data class EditorSdkPictureData(
    var prettifyInfo: PrettifyInfo,
    // 保存所有增强滤镜
    var animatedSubAssetArray: Array<EditorSdk2.AnimatedSubAsset> = EMPTY_ANIMATED_SUB_ASSET_ARRAY,
    // 最终输出的大小
    var finalPictureSize: Size = Size(-1, -1),
    // 图集中的图片下标
    var atlasIndex: Int = 0,
    // 资源变换的缩放比例
    var assetTransformedScale: Float = DEFAULT_ASSET_TRANSFORMED_SCALE,
    // 拿到当前是那个type(精调的type)
    var currentTypeIndex: Int = -1
) {
    // 原始的美颜参数
    var mBeautyFilterParam: EditorSdk2.BeautyFilterParam = EMPTY_BEAUTY_FILTER_PARAM
    // 颜色滤镜
    var mColorFilterParam: EditorSdk2.ColorFilterParam = EMPTY_COLOR_FILTER_PARAM
    // 美型滤镜（含精调）+ 磨皮滤镜
    var mWesterosBeautyFilterParam: EditorSdk2.WesterosBeautyFilterParam =
        EMPTY_WESTEROS_BEAUTY_FILTER_PARAM
    // 美妆滤镜
    var mWesterosMakeupFilterParam: EditorSdk2.WesterosMakeupParam =
        EMPTY_WESTEROS_MAKEUP_FILTER_PARAM
    // 瘦身滤镜
    var mWesterosBodyFilterParam: EditorSdk2.WesterosBodySlimmingParam =
        EMPTY_WESTEROS_BODY_FILTER_PARAM
    // 增强色彩滤镜
    var mEnhanceColorFilterParam: EditorSdk2.ColorFilterParam = EMPTY_ENHANCE_COLOR_FILTER_PARAM
    // ZIP 滤镜
    var mZipFilterParam: EditorSdk2.WesterosFaceMagicParam = EMPTY_ZIP_FILTER_PARAM

    /**
     * updateIndex runs last because it checks mWesterosBeautyFilterParam against its sentinel, so
     * editBeauty must already be restored; running it first would let the restore overwrite the
     * fine-tuning basicAdjustParam.
     */
    init {
        //原始滤镜
        prettifyInfo.beautyFilter?.let {
            // bright and soft are scaled by 100 and truncated by toInt, so a bright of 0.456
            // becomes 45.
            mBeautyFilterParam = EditorSdk2Utils.createBeautyFilterParam(
                1, (it.bright * 100).toInt(), (it.soft * 100).toInt()
            )
        }
        //美型、磨皮滤镜
        if (prettifyInfo.editBeauty != null) {
            mWesterosBeautyFilterParam =
                BeautyDraftUtil.restoreFromBeautyDraft(prettifyInfo.editBeauty)
        }
        //美妆滤镜
        if (prettifyInfo.makeup != null) {
            mWesterosMakeupFilterParam =
                EditMakeupLoader.restoreFromMakeupDraft(prettifyInfo.makeup)
        }
        //瘦身滤镜
        if (prettifyInfo.slimming != null) {
            mWesterosBodyFilterParam = EditBodyLoader.restoreFromBodyDraft(prettifyInfo.slimming)
        }
        //色彩滤镜
        val colorFilter = prettifyInfo.colorFilter
        if (colorFilter != null) {
            // The ZIP param is built only when the unzip path is also present; a ZIP-type filter
            // without that path falls through to the built-in colour filter branch.
            if (colorFilter.resourceType == ColorFilter.ResourceType.ZIP && prettifyInfo.colorFilerUnzipFilePath != null) {
                mZipFilterParam = PostEditorSdkUtil.buildZipFilterParam(
                    colorFilter, prettifyInfo.colorFilerUnzipFilePath
                )
            } else { // builtin filter
                // Intensity is scaled to the SDK range here, so 0.8 becomes 80f.
                mColorFilterParam = EditorSdk2Utils.createColorFilterParam(
                    colorFilter.sdkType,
                    colorFilter.intensity * 100f,
                    prettifyInfo.colorFilterResourceFilePaths
                )
            }
        }
        // With the default currentTypeIndex of -1 the fine-tuning step is skipped, but the default
        // atlasIndex of 0 still looks up an enhance filter.
        updateIndex(atlasIndex, currentTypeIndex)
    }

    fun getDebugInfo(): String {
        return ""
    }

    /**
     * Returns true as soon as any one effect field differs from its empty marker; a picture with
     * only a ZIP filter still needs post-processing.
     */
    fun needPostProcessor(): Boolean {
        return mColorFilterParam != EMPTY_COLOR_FILTER_PARAM ||
            // 原始美颜参数
            mBeautyFilterParam != EMPTY_BEAUTY_FILTER_PARAM ||
            // 美型滤镜（含精调）+ 磨皮滤镜
            mWesterosBeautyFilterParam != EMPTY_WESTEROS_BEAUTY_FILTER_PARAM ||
            // 美妆滤镜
            mWesterosMakeupFilterParam != EMPTY_WESTEROS_MAKEUP_FILTER_PARAM ||
            // 瘦身滤镜
            mWesterosBodyFilterParam != EMPTY_WESTEROS_BODY_FILTER_PARAM ||
            // 增强滤镜
            !animatedSubAssetArray.contentEquals(EMPTY_ANIMATED_SUB_ASSET_ARRAY) ||
            // 增强色彩滤镜
            mEnhanceColorFilterParam != EMPTY_ENHANCE_COLOR_FILTER_PARAM ||
            mZipFilterParam != EMPTY_ZIP_FILTER_PARAM
    }

    /**
     * Replaces whatever enhance filter updateIndex set from the draft.
     */
    fun updateEnhanceFilter(enhanceColorFilterParam: EditorSdk2.ColorFilterParam) {
        mEnhanceColorFilterParam = enhanceColorFilterParam
    }

    /**
     * 更新精调参数
     * @param basicAdjustParam
     */
    fun updateFineTuningParam(basicAdjustParam: EditorSdk2.BasicAdjustParam?) {
        // 当默认参数改变的时候, 新创建 mWesterosBeautyFilterParam
        if (mWesterosBeautyFilterParam == EMPTY_WESTEROS_BEAUTY_FILTER_PARAM) {
            if (basicAdjustParam != null) {
                val tempFineTuningParam = FineTuningDraftUtils.fineTuningParamToSdk(
                    FineTuningDraftUtils.defaultFineTuningParam()
                )
                // Compares against the SDK form of the default tuning, so default values leave the
                // field empty and needPostProcessor stays false.
                if (basicAdjustParam != tempFineTuningParam) {
                    mWesterosBeautyFilterParam = EditorSdk2.WesterosBeautyFilterParam()
                }
            }
        }
        // The guard keeps this write off the shared empty instance, which every object uses as its
        // marker.
        if (mWesterosBeautyFilterParam != EMPTY_WESTEROS_BEAUTY_FILTER_PARAM) {
            mWesterosBeautyFilterParam.basicAdjustParam = basicAdjustParam
        }
    }

    /**
     * 针对图集和精调的更新
     * @param atlasIndex
     * @param currentTypeIndex
     */
    fun updateIndex(atlasIndex: Int, currentTypeIndex: Int) {
        //图集
        if (atlasIndex >= 0) {
            // A null result keeps the previous enhance filter rather than clearing it.
            val tempEnhanceColorFilterParam: EditorSdk2.ColorFilterParam? =
                PicturePrettifyDraftUtils.getEnhanceFilterParamsFromPrettifyInfo(
                    atlasIndex, prettifyInfo
                )
            if (tempEnhanceColorFilterParam != null) {
                mEnhanceColorFilterParam = tempEnhanceColorFilterParam
            }
        }
        //设置精调的type
        if (currentTypeIndex >= 0) {
            val list = prettifyInfo.fineTuningParamList
            if (list != null) {
                // Bounds check: with a list of size 3, index 3 logs the error below and leaves all
                // params unchanged.
                if (list.size > currentTypeIndex) {
                    val tempFineTuningParam: FineTuningParam =
                        FineTuningDraftUtils.checkFineTuningParam(
                            prettifyInfo.fineTuningParamList?.get(currentTypeIndex)
                        )
                    // 当默认参数改变的时候, 新创建 mWesterosBeautyFilterParam
                    if (mWesterosBeautyFilterParam == EMPTY_WESTEROS_BEAUTY_FILTER_PARAM) {
                        val tempDefFineTuningParam = FineTuningDraftUtils.defaultFineTuningParam()
                        // This compares the draft-level params before conversion, while
                        // updateFineTuningParam compares SDK-level params.
                        if (tempFineTuningParam != tempDefFineTuningParam) {
                            mWesterosBeautyFilterParam = EditorSdk2.WesterosBeautyFilterParam()
                        }
                    }
                    //当前选中的精调参数转换为 SDK 参数后设置到美颜滤镜
                    val fineTuningSdk =
                        FineTuningDraftUtils.fineTuningParamToSdk(tempFineTuningParam)
                    // A null conversion result leaves the existing basicAdjustParam in place, and
                    // nothing is written while the field is still the empty marker.
                    if (fineTuningSdk != null && mWesterosBeautyFilterParam != EMPTY_WESTEROS_BEAUTY_FILTER_PARAM) {
                        mWesterosBeautyFilterParam.basicAdjustParam = fineTuningSdk
                    }
                } else {
                    DebugUtil.logError(
                        RuntimeException(
                            "updateIndex error out of boundary localCurrentTypeIndex:" +
                                currentTypeIndex + ", fineSize:" + list.size
                        )
                    )
                }
            }
        }
    }
}
