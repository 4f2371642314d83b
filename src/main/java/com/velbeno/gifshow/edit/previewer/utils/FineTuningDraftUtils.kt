/*
 * Converts image fine-tuning values between the draft scale and the editor SDK's intensity scale,
 * and records them in a workspace draft's photo metadata. On the draft side, sharpen ranges over
 * 0..100 and the other fields over -100..100. Brightness, sharpen and temperature convert by the
 * ratio of their range spans. Contrast and saturation split at their SDK default and scale each
 * side separately, so that default lands on draft 0. The toDraft functions and the FineTuningParam
 * extensions form inverse pairs over the same top-level constants, so editing a range or default
 * changes both directions at once.
 */
package com.velbeno.gifshow.edit.previewer.utils

import com.kuaishou.edit.draft.FineTuningParam
import com.kuaishou.edit.draft.Workspace
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.utility.Log
import common.log.proto.meta.nano.BreatheItem
import common.log.proto.meta.nano.DownloadExtras
import common.util.lang.json.serial.Gsons
import com.google.common.collect.Range

object FineTuningDraftUtils {

    /**
     * Scales by the span ratio 200 / 1.1, so SDK 0.55 becomes draft 100 and 0 stays 0. Both ranges
     * are centered on zero, so no offset is needed. Out-of-range input is neither clamped nor
     * logged.
     */
    fun toDraftBrightness(sdkBrightness: Float): Float {
        // FINE_TUNING_BRIGHTNESS_DRAFT_RANGE <-> FINE_TUNING_BRIGHTNESS_SDK_RANGE
        return sdkBrightness * getRange(FINE_TUNING_BRIGHTNESS_DRAFT_RANGE) / getRange(
            FINE_TUNING_BRIGHTNESS_SDK_RANGE
        )
    }

    /**
     * At or below the SDK default 1, the distance from 1 is normalized over 1 - 0.65 and scaled
     * toward draft -100, so 0.825 gives -50. Above it, the distance is normalized over 1.6 - 1
     * toward +100, so 1.3 gives 50.
     */
    fun toDraftContrast(sdkContrast: Float): Float {
        // contrast 以默认值为界分段映射，超出范围时取 draft 范围端点
        return if (DEFAULT_FINE_TUNING_CONTRAST_SDK >= sdkContrast && sdkContrast >= FINE_TUNING_CONTRAST_SDK_RANGE.lowerEndpoint()) {
            (DEFAULT_FINE_TUNING_CONTRAST_SDK - sdkContrast) /
                    (DEFAULT_FINE_TUNING_CONTRAST_SDK - FINE_TUNING_CONTRAST_SDK_RANGE.lowerEndpoint()) * (FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint() - DEFAULT_FINE_TUNING_DRAFT)
        } else {
            if (DEFAULT_FINE_TUNING_CONTRAST_SDK < sdkContrast && sdkContrast <= FINE_TUNING_CONTRAST_SDK_RANGE.upperEndpoint()) {
                (sdkContrast - DEFAULT_FINE_TUNING_CONTRAST_SDK) /
                        (FINE_TUNING_CONTRAST_SDK_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_CONTRAST_SDK) * (FINE_TUNING_CONTRAST_DRAFT_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_DRAFT)
            } else {
                // This branch is reached only by values outside the SDK range or by NaN. NaN fails
                // every comparison and so takes the upper endpoint. The error is logged and a
                // draft endpoint is returned instead of throwing.
                if (sdkContrast < FINE_TUNING_CONTRAST_SDK_RANGE.lowerEndpoint()) {
                    DebugUtil.logError(RuntimeException("toDraftContrast sdkContrast small than FINE_TUNING_CONTRAST_SDK_RANGE.lowerEndpoint sdkContrast:$sdkContrast"))
                    FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint()
                } else {
                    DebugUtil.logError(RuntimeException("toDraftContrast sdkContrast big than FINE_TUNING_CONTRAST_SDK_RANGE.upperEndpoint sdkContrast:$sdkContrast"))
                    FINE_TUNING_CONTRAST_DRAFT_RANGE.upperEndpoint()
                }
            }
        }
    }

    /**
     * Uses the same piecewise scheme as contrast, with SDK range 0..2 and default 1: 0.5 gives -50
     * and 1.5 gives 50.
     */
    fun toDraftSaturation(sdkSaturation: Float): Float {
        // saturation 以默认值为界分段映射，超出范围时取 draft 范围端点
        return if (DEFAULT_FINE_TUNING_SATURATION_SDK >= sdkSaturation && sdkSaturation >= FINE_TUNING_SATURATION_SDK_RANGE.lowerEndpoint()) {
            (DEFAULT_FINE_TUNING_SATURATION_SDK - sdkSaturation) /
                    (DEFAULT_FINE_TUNING_SATURATION_SDK - FINE_TUNING_SATURATION_SDK_RANGE.lowerEndpoint()) * (FINE_TUNING_SATURATION_DRAFT_RANGE.lowerEndpoint() - DEFAULT_FINE_TUNING_DRAFT)
        } else {
            if (DEFAULT_FINE_TUNING_SATURATION_SDK < sdkSaturation && sdkSaturation <= FINE_TUNING_SATURATION_SDK_RANGE.upperEndpoint()) {
                (sdkSaturation - DEFAULT_FINE_TUNING_SATURATION_SDK) /
                        (FINE_TUNING_SATURATION_SDK_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_SATURATION_SDK) * (FINE_TUNING_SATURATION_DRAFT_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_DRAFT)
            } else {
                // Out-of-range or NaN input is logged and clamped to a draft endpoint, the same
                // way as in toDraftContrast.
                if (sdkSaturation < FINE_TUNING_SATURATION_SDK_RANGE.lowerEndpoint()) {
                    DebugUtil.logError(RuntimeException("toDraftSaturation sdkSaturation small than FINE_TUNING_SATURATION_SDK_RANGE.lowerEndpoint sdkSaturation:$sdkSaturation"))
                    FINE_TUNING_SATURATION_DRAFT_RANGE.lowerEndpoint()
                } else {
                    DebugUtil.logError(RuntimeException("toDraftSaturation sdkSaturation big than FINE_TUNING_SATURATION_SDK_RANGE.upperEndpoint sdkSaturation:$sdkSaturation"))
                    FINE_TUNING_SATURATION_DRAFT_RANGE.upperEndpoint()
                }
            }
        }
    }

    /**
     * Uses the span ratio 100 / 0.35, so SDK 0.35 maps to 100. Both ranges start at 0, so scaling
     * alone aligns them.
     */
    fun toDraftSharpen(sdkSharpen: Float): Float {
        // sdk 值按 range 比例映射到 draft
        return sdkSharpen * getRange(FINE_TUNING_SHARPEN_DRAFT_RANGE) / getRange(
            FINE_TUNING_SHARPEN_SDK_RANGE
        )
    }

    /**
     * Uses the span ratio 200 / 0.5, so SDK 0.25 maps to 100 and -0.1 maps to -40.
     */
    fun toDraftTemperature(sdkTemperature: Float): Float {
        // sdk 值按 range 比例映射到 draft
        return sdkTemperature * getRange(FINE_TUNING_TEMPERATURE_DRAFT_RANGE) / getRange(
            FINE_TUNING_TEMPERATURE_SDK_RANGE
        )
    }


    // draft 参数转换为 sdk 的调节参数
    @JvmStatic
    fun fineTuningParamToSdk(fineTuningParam: FineTuningParam?): EditorSdk2.BasicAdjustParam? {
        // A null draft param yields a null SDK param rather than a neutral one.
        if (fineTuningParam == null) {
            return null
        }
        // Each field goes through its FineTuningParam extension, which inverts the matching
        // toDraft function; for example, draft brightness 50 becomes 0.275.
        val basicAdjustParam = EditorSdk2.BasicAdjustParam()
        basicAdjustParam.brightnessIntensity = fineTuningParam.toBrightnessIntensity()
        basicAdjustParam.contrastIntensity = fineTuningParam.toContrastIntensity()
        basicAdjustParam.saturationIntensity = fineTuningParam.toSaturationIntensity()
        basicAdjustParam.temperatureIntensity = fineTuningParam.toTemperatureIntensity()
        basicAdjustParam.sharpenIntensity = fineTuningParam.toSharpenIntensity()

        return basicAdjustParam
    }


    fun checkFineTuningParam(sdkFineTuningParam: FineTuningParam?): FineTuningParam {
        // A null param, or one whose five fields all equal those of the proto default instance, is
        // treated as unset and replaced by defaultFineTuningParam(). Any other param is returned
        // unchanged.
        return if (FineTuningParam.getDefaultInstance().shallowEquals(sdkFineTuningParam) || sdkFineTuningParam == null) {
            defaultFineTuningParam()
        } else {
            sdkFineTuningParam
        }
    }

    /**
     * Built by passing each SDK default through its toDraft function. With the shown constants
     * every field comes out numerically 0; for example, contrast default 1 takes the first branch
     * with a zero numerator.
     */
    fun defaultFineTuningParam(): FineTuningParam {
        return FineTuningParam.newBuilder()
            .setBrightness(toDraftBrightness(DEFAULT_FINE_TUNING_BRIGHTNESS_SDK))
            .setContrast(toDraftContrast(DEFAULT_FINE_TUNING_CONTRAST_SDK))
            .setSaturation(toDraftSaturation(DEFAULT_FINE_TUNING_SATURATION_SDK))
            .setSharpen(toDraftSharpen(DEFAULT_FINE_TUNING_SHARPEN_SDK))
            .setColorTemperature(toDraftTemperature(DEFAULT_FINE_TUNING_TEMPERATURE_SDK))
            .build()
    }

    /**
     * Copies the five fields into FineTuningJsonData and serializes them with the shared Gson
     * instance. jsonToFineTuningParam reads the same class back by field.
     */
    fun fineTuningParamToJson(fineTuningParam: FineTuningParam): String {
        return Gsons.KWAI_GSON.toJson(
            FineTuningJsonData(
                fineTuningParam.brightness,
                fineTuningParam.contrast,
                fineTuningParam.saturation,
                fineTuningParam.colorTemperature,
                fineTuningParam.sharpen
            )
        )
    }

    fun jsonToFineTuningParam(jsonString: String): FineTuningParam {
        // Any exception from parsing, or from reading the parsed object, falls back to the default
        // param. Malformed input therefore does not reach the caller as an exception, but the
        // stored values are lost.
        return try {
            val fineTuningJsonData = Gsons.KWAI_GSON.fromJson(jsonString, FineTuningJsonData::class.java)
            FineTuningParam.newBuilder()
                .setBrightness(fineTuningJsonData.brightness)
                .setContrast(fineTuningJsonData.contrast)
                .setSaturation(fineTuningJsonData.saturation)
                .setColorTemperature(fineTuningJsonData.colorTemperature)
                .setSharpen(fineTuningJsonData.sharpen).build()
        } catch (e: Exception) {
            defaultFineTuningParam()
        }

    }

    /**
     * toInt truncates toward zero, so 49.9 is stored as 49 and -49.9 as -49. Fractional draft
     * values do not survive into the metadata.
     */
    private fun fineTuningParamToPhotoMeta(fineTuningParam: FineTuningParam): DownloadExtras {
        return DownloadExtras().apply {
            brightness = fineTuningParam.brightness.toInt()
            contrast = fineTuningParam.contrast.toInt()
            saturation = fineTuningParam.saturation.toInt()
            sharpen = fineTuningParam.sharpen.toInt()
            colorTemperature = fineTuningParam.colorTemperature.toInt()
        }
    }

    fun saveFineTuningPhotoMeta(
        workspaceDraft: WorkspaceDraft,
        lastChangedParam: FineTuningParam,
        workspaceType: Workspace.Type,
        changedList: List<Boolean>?
    ) {
        // One BreatheItem is built per asset segment, in draft order, and every array slot gets
        // filled.
        val assetList = PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceType, workspaceDraft)
        val itemList = arrayOfNulls<BreatheItem>(assetList.size)
        assetList.forEachIndexed { index, assetSegment ->
            val returnItem = BreatheItem()
            // Item indices are 1-based, so the first segment gets index 1.
            returnItem.index = index + 1
            // Extras use the normalized param, so a missing or default-instance param is recorded
            // as the SDK-derived defaults.
            val singleItem = checkFineTuningParam(assetSegment.fineTuningParam)
            returnItem.extras = fineTuningParamToPhotoMeta(singleItem)
            // changed 标记未修改 默认 false
            var changed = false
            // changedList is honored only when it holds exactly one flag per segment. A null or
            // mismatched list leaves every item marked unchanged and without lastChangedExtras.
            if (changedList != null && changedList.size == assetList.size) {
                changed = changedList[index]
                if (changed) {
                    // The same lastChangedParam is recorded on every flagged item.
                    returnItem.lastChangedExtras = fineTuningParamToPhotoMeta(lastChangedParam)
                }
            }
            returnItem.lastChanged = changed
            // 与默认参数不同即视为已调节
            val hasChanged = defaultFineTuningParam() != assetSegment.fineTuningParam
            returnItem.hasFineTuning = hasChanged

            itemList[index] = returnItem
        }
        with(workspaceDraft.videoContext) {
            // Replaces the whole breatheItems array, so items from any earlier save are not kept.
            photoMeta.extras.breatheItems = itemList
        }
        Log.i("FineTuningDraftUtils", "savePhotoMeta")
    }

}

private const val TAG = "FineTuningDraftUtils"

/**
 * Draft midpoint used as the split point of the contrast and saturation mappings.
 */
val DEFAULT_FINE_TUNING_DRAFT = 0F

/**
 * In the reverse mapping, the contrast and saturation draft ranges act both as scale and as clamp
 * limits.
 */
val FINE_TUNING_BRIGHTNESS_DRAFT_RANGE: Range<Float> = Range.closed(-100f, 100f)
val FINE_TUNING_CONTRAST_DRAFT_RANGE: Range<Float> = Range.closed(-100f, 100f)
val FINE_TUNING_SATURATION_DRAFT_RANGE: Range<Float> = Range.closed(-100f, 100f)
val FINE_TUNING_SHARPEN_DRAFT_RANGE: Range<Float> = Range.closed(0f, 100f)
val FINE_TUNING_TEMPERATURE_DRAFT_RANGE: Range<Float> = Range.closed(-100F, 100F)


val DEFAULT_FINE_TUNING_BRIGHTNESS_SDK = 0f
/**
 * Declared var, and the piecewise mappings read it on every call. Reassigning it moves the pivot
 * in both directions and in defaultFineTuningParam at once.
 */
var DEFAULT_FINE_TUNING_CONTRAST_SDK = 1f
var DEFAULT_FINE_TUNING_SATURATION_SDK = 1f
val DEFAULT_FINE_TUNING_SHARPEN_SDK = 0f
val DEFAULT_FINE_TUNING_TEMPERATURE_SDK = 0f

/**
 * Brightness and temperature are symmetric about 0 and sharpen starts at 0, so their conversions
 * scale by span ratio alone. Contrast and saturation are not centered on their defaults, which is
 * why they use piecewise mapping.
 */
val FINE_TUNING_BRIGHTNESS_SDK_RANGE: Range<Float> = Range.closed(-0.55f, 0.55f)
val FINE_TUNING_CONTRAST_SDK_RANGE: Range<Float> = Range.closed(0.65f, 1.6f)
val FINE_TUNING_SATURATION_SDK_RANGE: Range<Float> = Range.closed(0f, 2f)
val FINE_TUNING_SHARPEN_SDK_RANGE: Range<Float> = Range.closed(0f, 0.35f)
val FINE_TUNING_TEMPERATURE_SDK_RANGE: Range<Float> = Range.closed(-0.25f, 0.25f)


/**
 * Compact one-line rendering of the five values for logging.
 */
fun FineTuningParam.toDebugString(): String =
    "b:${brightness}, c:${contrast}, sa:${saturation}, sh:${sharpen}, c:${colorTemperature}"

/**
 * Inverts toDraftContrast by mapping draft -100..0 linearly onto 0.65..1 and 0..100 onto 1..1.6.
 * So -50 gives 0.825, 50 gives 1.3, and 0 falls in the first branch and yields exactly 1.
 */
fun FineTuningParam.toContrastIntensity(): Float {
    return when {
        contrast in FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint()..DEFAULT_FINE_TUNING_DRAFT -> {
            FINE_TUNING_CONTRAST_SDK_RANGE.lowerEndpoint() +
                    ((contrast - FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint()) / (DEFAULT_FINE_TUNING_DRAFT - FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint())) * (
                    DEFAULT_FINE_TUNING_CONTRAST_SDK - FINE_TUNING_CONTRAST_SDK_RANGE.lowerEndpoint()
                    )
        }
        DEFAULT_FINE_TUNING_DRAFT < contrast && contrast <= FINE_TUNING_CONTRAST_DRAFT_RANGE.upperEndpoint() -> {
            DEFAULT_FINE_TUNING_CONTRAST_SDK +
                    ((contrast - DEFAULT_FINE_TUNING_DRAFT) / (FINE_TUNING_CONTRAST_DRAFT_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_DRAFT)) * (
                    FINE_TUNING_CONTRAST_SDK_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_CONTRAST_SDK
                    )
        }
        else -> {
            // Out-of-range or NaN draft values are logged and clamped to an SDK endpoint. NaN
            // fails both earlier tests and this check, so it gets the upper endpoint.
            if (contrast < FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint()) {
                DebugUtil.logError(RuntimeException("toContrastIntensity contrast small than FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint contrast:${contrast}"))
                FINE_TUNING_CONTRAST_SDK_RANGE.lowerEndpoint()
            } else {
                DebugUtil.logError(RuntimeException("toContrastIntensity contrast big than FINE_TUNING_CONTRAST_DRAFT_RANGE.upperEndpoint contrast:${contrast}"))
                FINE_TUNING_CONTRAST_SDK_RANGE.upperEndpoint()
            }
        }
    }
}

/**
 * Inverts toDraftSaturation by mapping -100..0 onto 0..1 and 0..100 onto 1..2, so -50 gives 0.5
 * and 50 gives 1.5.
 */
fun FineTuningParam.toSaturationIntensity(): Float {
    return when {
        saturation in FINE_TUNING_SATURATION_DRAFT_RANGE.lowerEndpoint()..DEFAULT_FINE_TUNING_DRAFT -> {
            FINE_TUNING_SATURATION_SDK_RANGE.lowerEndpoint() +
                    ((saturation - FINE_TUNING_SATURATION_DRAFT_RANGE.lowerEndpoint()) /
                            (DEFAULT_FINE_TUNING_DRAFT - FINE_TUNING_SATURATION_DRAFT_RANGE.lowerEndpoint()
                                    )) * (
                    DEFAULT_FINE_TUNING_SATURATION_SDK - FINE_TUNING_SATURATION_SDK_RANGE.lowerEndpoint()
                    )
        }
        DEFAULT_FINE_TUNING_DRAFT < saturation && saturation <= FINE_TUNING_SATURATION_DRAFT_RANGE.upperEndpoint() -> {
            DEFAULT_FINE_TUNING_SATURATION_SDK +
                    ((saturation - DEFAULT_FINE_TUNING_DRAFT) /
                            (FINE_TUNING_SATURATION_DRAFT_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_DRAFT
                                    )) * (
                    FINE_TUNING_SATURATION_SDK_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_SATURATION_SDK
                    )
        }
        else -> {
            if (saturation < FINE_TUNING_SATURATION_DRAFT_RANGE.lowerEndpoint()) {
                DebugUtil.logError(RuntimeException("toSaturationIntensity saturation small than FINE_TUNING_SATURATION_DRAFT_RANGE.lowerEndpoint saturation:${saturation}"))
                FINE_TUNING_SATURATION_SDK_RANGE.lowerEndpoint()
            } else {
                DebugUtil.logError(RuntimeException("toSaturationIntensity saturation big than FINE_TUNING_SATURATION_DRAFT_RANGE.upperEndpoint saturation:${saturation}"))
                FINE_TUNING_SATURATION_SDK_RANGE.upperEndpoint()
            }
        }
    }
}

/**
 * Multiplies by the span ratio 1.1 / 200, so draft 100 gives 0.55 and 50 gives 0.275. Unlike
 * contrast and saturation, there is no clamping.
 */
fun FineTuningParam.toBrightnessIntensity(): Float {
    return getRange(
        FINE_TUNING_BRIGHTNESS_SDK_RANGE
    ) * brightness / getRange(FINE_TUNING_BRIGHTNESS_DRAFT_RANGE)
}

/**
 * Multiplies by 0.35 / 100, so draft 100 gives 0.35.
 */
fun FineTuningParam.toSharpenIntensity(): Float {
    return getRange(
        FINE_TUNING_SHARPEN_SDK_RANGE
    ) * sharpen / getRange(FINE_TUNING_SHARPEN_DRAFT_RANGE)
}

/**
 * Multiplies by 0.5 / 200, so draft -40 gives -0.1.
 */
fun FineTuningParam.toTemperatureIntensity(): Float {
    return getRange(
        FINE_TUNING_TEMPERATURE_SDK_RANGE
    ) * colorTemperature / getRange(FINE_TUNING_TEMPERATURE_DRAFT_RANGE)
}

/**
 * Returns the span of a closed range. Every shown range has a nonzero span, so the proportional
 * mappings never divide by zero.
 */
fun getRange(range: Range<Float>): Float {
    return range.upperEndpoint() - range.lowerEndpoint()
}


/**
 * Compares only the five tuning values, field by field, and ignores any other message content. A
 * null argument yields false.
 */
fun FineTuningParam.shallowEquals(param: FineTuningParam?): Boolean {
    return param?.let {
        brightness == it.brightness && contrast == it.contrast && saturation == it.saturation && sharpen == it.sharpen && colorTemperature == it.colorTemperature
    } ?: false
}
