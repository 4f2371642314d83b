package com.velbeno.gifshow.edit.previewer.utils

import com.google.common.collect.Range
import com.kuaishou.edit.draft.FineTuningParam
import com.velbeno.gifshow.util.DebugUtil

private const val TAG = "FineTuningDraftUtils"

/**
 * Neutral draft value for every parameter. Contrast and saturation conversions split their ranges
 * here.
 */
val DEFAULT_FINE_TUNING_DRAFT = 0F

val FINE_TUNING_BRIGHTNESS_DRAFT_RANGE: Range<Float> = Range.closed(-100f, 100f)
val FINE_TUNING_CONTRAST_DRAFT_RANGE: Range<Float> = Range.closed(-100f, 100f)
val FINE_TUNING_SATURATION_DRAFT_RANGE: Range<Float> = Range.closed(-100f, 100f)
val FINE_TUNING_SHARPEN_DRAFT_RANGE: Range<Float> = Range.closed(0f, 100f)
val FINE_TUNING_TEMPERATURE_DRAFT_RANGE: Range<Float> = Range.closed(-100F, 100F)


val DEFAULT_FINE_TUNING_BRIGHTNESS_SDK = 0f
/**
 * This and the saturation default are read at every conversion, so reassigning them moves the
 * point that draft 0 maps to.
 */
var DEFAULT_FINE_TUNING_CONTRAST_SDK = 1f
var DEFAULT_FINE_TUNING_SATURATION_SDK = 1f
val DEFAULT_FINE_TUNING_SHARPEN_SDK = 0f
val DEFAULT_FINE_TUNING_TEMPERATURE_SDK = 0f

val FINE_TUNING_BRIGHTNESS_SDK_RANGE: Range<Float> = Range.closed(-0.55f, 0.55f)
val FINE_TUNING_CONTRAST_SDK_RANGE: Range<Float> = Range.closed(0.65f, 1.6f)
val FINE_TUNING_SATURATION_SDK_RANGE: Range<Float> = Range.closed(0f, 2f)
val FINE_TUNING_SHARPEN_SDK_RANGE: Range<Float> = Range.closed(0f, 0.35f)
val FINE_TUNING_TEMPERATURE_SDK_RANGE: Range<Float> = Range.closed(-0.25f, 0.25f)


fun FineTuningParam.toDebugString(): String =
    "b:${brightness}, c:${contrast}, sa:${saturation}, sh:${sharpen}, c:${colorTemperature}"

fun FineTuningParam.toContrastIntensity(): Float {
    return when {
        // Piecewise linear so that draft 0 lands exactly on the SDK default. [-100, 0] maps to
        // [0.65, 1], e.g. -50 gives 0.825.
        contrast in FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint()..DEFAULT_FINE_TUNING_DRAFT -> {
            FINE_TUNING_CONTRAST_SDK_RANGE.lowerEndpoint() +
                    ((contrast - FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint()) / (DEFAULT_FINE_TUNING_DRAFT - FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint())) * (
                    DEFAULT_FINE_TUNING_CONTRAST_SDK - FINE_TUNING_CONTRAST_SDK_RANGE.lowerEndpoint()
                    )
        }
        // (0, 100] maps to (1, 1.6], e.g. 50 gives 1.3, so the upper half is steeper than the
        // lower.
        DEFAULT_FINE_TUNING_DRAFT < contrast && contrast <= FINE_TUNING_CONTRAST_DRAFT_RANGE.upperEndpoint() -> {
            DEFAULT_FINE_TUNING_CONTRAST_SDK +
                    ((contrast - DEFAULT_FINE_TUNING_DRAFT) / (FINE_TUNING_CONTRAST_DRAFT_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_DRAFT)) * (
                    FINE_TUNING_CONTRAST_SDK_RANGE.upperEndpoint() - DEFAULT_FINE_TUNING_CONTRAST_SDK
                    )
        }
        else -> {
            // Out-of-range values are logged. NaN fails every comparison and takes the upper
            // branch.
            if (contrast < FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint()) {
                DebugUtil.logError(RuntimeException("toContrastIntensity contrast small than FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint contrast:${contrast}"))
                FINE_TUNING_CONTRAST_DRAFT_RANGE.lowerEndpoint()
            } else {
                DebugUtil.logError(RuntimeException("toContrastIntensity contrast big than FINE_TUNING_CONTRAST_DRAFT_RANGE.upperEndpoint contrast:${contrast}"))
                FINE_TUNING_CONTRAST_DRAFT_RANGE.upperEndpoint()
            }
        }
    }
}

fun FineTuningParam.toSaturationIntensity(): Float {
    return when {
        // Saturation splits the same way: [-100, 0] maps to [0, 1], e.g. -50 gives 0.5, and (0,
        // 100] maps to (1, 2].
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
                FINE_TUNING_SATURATION_DRAFT_RANGE.lowerEndpoint()
            } else {
                DebugUtil.logError(RuntimeException("toSaturationIntensity saturation big than FINE_TUNING_SATURATION_DRAFT_RANGE.upperEndpoint saturation:${saturation}"))
                FINE_TUNING_SATURATION_DRAFT_RANGE.upperEndpoint()
            }
        }
    }
}

/**
 * Plain scaling with no offset or clamping, so draft 0 gives 0: 1.1 * brightness / 200, e.g. 100
 * gives 0.55.
 */
fun FineTuningParam.toBrightnessIntensity(): Float {
    return getRange(
        FINE_TUNING_BRIGHTNESS_SDK_RANGE
    ) * brightness / getRange(FINE_TUNING_BRIGHTNESS_DRAFT_RANGE)
}

/**
 * 0.35 * sharpen / 100, e.g. 100 gives 0.35.
 */
fun FineTuningParam.toSharpenIntensity(): Float {
    return getRange(
        FINE_TUNING_SHARPEN_SDK_RANGE
    ) * sharpen / getRange(FINE_TUNING_SHARPEN_DRAFT_RANGE)
}

/**
 * 0.5 * colorTemperature / 200, e.g. -100 gives -0.25.
 */
fun FineTuningParam.toTemperatureIntensity(): Float {
    return getRange(
        FINE_TUNING_TEMPERATURE_SDK_RANGE
    ) * colorTemperature / getRange(FINE_TUNING_TEMPERATURE_DRAFT_RANGE)
}

/**
 * Width of the range, e.g. 200 for [-100, 100].
 */
fun getRange(range: Range<Float>): Float {
    return range.upperEndpoint() - range.lowerEndpoint()
}


/**
 * A null argument is never equal.
 */
fun FineTuningParam.shallowEquals(param: FineTuningParam?): Boolean {
    return param?.let {
        brightness == it.brightness && contrast == it.contrast && saturation == it.saturation && sharpen == it.sharpen && colorTemperature == it.colorTemperature
    } ?: false
}
