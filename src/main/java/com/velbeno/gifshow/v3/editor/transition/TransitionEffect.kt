package com.velbeno.gifshow.v3.editor.transition

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.R

/**
 * A transition between one clip of the timeline and the next: the engine's transition type and how long
 * it takes (seconds). The editor writes it onto a track asset as the engine's transition param. The
 * animation time the clip panel records is the time it takes, and the type logged is the engine's.
 */
class TransitionEffect @JvmOverloads constructor(
    val mSdkId: Int,
    val mCostTime: Double,
    val mAnimationTime: Double = mCostTime,
    val mLogId: Int = mSdkId
) {

    /** The icon the clip timeline shows between two segments for this effect. */
    val mIndicatorRes: Int = R.drawable.edit_icon_transition_indicator

    /**
     * How far (seconds) past a segment's edge the timeline pointer stops when it snaps to that
     * segment: the half of the transition the two segments share.
     */
    val mSnapToEdgeOffsetTime: Double
        get() = mCostTime / 2

    /** A fresh engine param each time, so two clips never share one param object. */
    fun toEditorTransitionParam(): EditorSdk2.TransitionParam {
        val param = EditorSdk2.TransitionParam()
        param.type = mSdkId
        param.duration = mCostTime
        return param
    }

    override fun toString(): String = "TransitionEffect(mSdkId=$mSdkId, mCostTime=$mCostTime)"

    companion object {
        /**
         * The effect a track asset's engine param stands for (its type and time), or null when the
         * asset has no transition param; callers fall back to DEFAULT_EFFECT.
         */
        @JvmStatic
        fun fromEditorTransitionParam(param: EditorSdk2.TransitionParam?): TransitionEffect? {
            if (param == null) {
                return null
            }
            return TransitionEffect(param.type, param.duration)
        }
    }
}

/**
 * The default between clips: no transition (type 0, no time). A clip trimmed to 1 second or less falls
 * back to it, and the timeline does not count it as a chosen transition.
 */
@JvmField
val DEFAULT_EFFECT = TransitionEffect(0, 0.0)
