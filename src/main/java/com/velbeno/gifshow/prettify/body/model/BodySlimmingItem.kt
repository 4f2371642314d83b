/*
 * Lists the body slimming options, each tying text and icon resources, a log name and a draft type
 * to an intensity range, default, neutral value and a body recognition flag.
 */
package com.velbeno.gifshow.prettify.body.model

import com.kuaishou.edit.draft.RecordSlimmingItem
import com.velbeno.gifshow.plugin.prettify.R

/**
 * The range defaults to 0..100, and noneIntensity defaults to whatever defaultIntensity is. No
 * entry overrides either default, so neutral and default are both 0 everywhere, and
 * BodySlimmingConfig.hasEffect and isChanged give the same answer.
 */
enum class BodySlimmingItem(
    val textRes: Int,
    val drawableRes: Int,
    val loggerName: String,
    val draftType: RecordSlimmingItem.Type,
    val minIntensity: Int = 0,
    val maxIntensity: Int = 100,
    val defaultIntensity: Int = 0,
    val noneIntensity: Int = defaultIntensity,
    val needBodyRecognize: Boolean = true
) {

    /**
     * NONE fills display slot 0; at its default of 0 it has no effect, so it never triggers body
     * recognition.
     */
    NONE(
        R.string.none,
        R.drawable.prettify_common_icon_none,
        "not_use",
        RecordSlimmingItem.Type.NONE
    ),

    GLOBAL(
        R.string.quick_slimming_item_name,
        R.drawable.beauty_body_icon_thin_body_xxl_normal,
        "global_slim",
        RecordSlimmingItem.Type.GLOBAL
    ),

    LEG(
        R.string.length_leg_item_name,
        R.drawable.beauty_body_icon_long_legs_xxl_normal,
        "lengthen_leg",
        RecordSlimmingItem.Type.LEG
    ),

    WAIST(
        R.string.thin_waist_item_name,
        R.drawable.beauty_body_icon_thin_waist_xxl_normal,
        "thin_waist",
        RecordSlimmingItem.Type.WAIST
    ),

    /**
     * HEAD, NECK and SHOULDER opt out of body recognition; every other entry keeps the default of
     * true.
     */
    HEAD(
        R.string.little_head_item_name,
        R.drawable.beauty_body_icon_little_head_xxl_normal,
        "small_head",
        RecordSlimmingItem.Type.HEAD,
        needBodyRecognize = false
    ),

    NECK(
        R.string.swan_neck_item_name,
        R.drawable.beauty_body_icon_long_neck_xxl_normal,
        "lengthen_neck",
        RecordSlimmingItem.Type.NECK,
        needBodyRecognize = false
    ),

    SHOULDER(
        R.string.thin_shoulder_item_name,
        R.drawable.beauty_body_icon_thin_shoulder_xxl_normal,
        "slim_shoulder",
        RecordSlimmingItem.Type.SHOULDER,
        needBodyRecognize = false
    ),

    BREASTS(
        R.string.bigger_breast_item_name,
        R.drawable.beauty_body_icon_breast_enhancement_xxl_normal,
        "breast",
        RecordSlimmingItem.Type.BREASTS
    ),

    /**
     * The only two-sided range, from -100 to 100, with its default of 0 at the midpoint, so
     * negative intensities and negative sdkValue occur only here.
     */
    HIP(
        R.string.besutify_hip_item_name,
        R.drawable.beauty_body_icon_beauty_hip_xxl_normal,
        "hip",
        RecordSlimmingItem.Type.HIP,
        minIntensity = -100,
        maxIntensity = 100
    ),
}
