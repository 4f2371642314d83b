/*
 * Holds one clip segment with its transition and computes how much playback time that transition,
 * plus the previous segment's, takes from the segment. The transition comes from the asset's
 * transition parameter, falling back to DEFAULT_EFFECT.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.data

import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.v3.editor.transition.DEFAULT_EFFECT
import com.velbeno.gifshow.v3.editor.transition.TransitionEffect

class SplitSegment(
    asset: EditorSdk2.TrackAsset,
) : BaseSegment(asset) {
    var transition: Transition =
        Transition(TransitionEffect.fromEditorTransitionParam(asset.transitionParam) ?: DEFAULT_EFFECT)

    var showTransition: Boolean = true

    fun calculateTransitionCost(lastSegment: SplitSegment?): Double {
        return calculateTransitionCost(lastSegment, null, false)
    }

    /**
     * 计算转场耗时
     */
    fun calculateTransitionCost(
        lastSegment: SplitSegment?, nextSegment: SplitSegment? = null, supportSpeed: Boolean = false
    ): Double {
        // With supportSpeed, the previous half is divided by this segment's speed and the own half
        // by the next segment's speed. A missing or non-positive next speed counts as 1, so
        // mCostTime 1 with next speed 2 gives 0.25.
        val segmentSpeed = if (supportSpeed) speed else 1.0
        val nextSegmentSpeed = if (supportSpeed) {
            if(nextSegment != null  && nextSegment.speed > 0)nextSegment.speed else 1.0
        } else {
            1.0
        }
        val curSegmentTransition = transition.transitionEffect.mCostTime / (nextSegmentSpeed * 2)
        // The first segment in a list has no predecessor, so only its own half counts.
        if(lastSegment ==null) {
            return curSegmentTransition
        }
        val lastSegmentTransition =
            lastSegment.transition.transitionEffect.mCostTime / (2 * segmentSpeed)
        return curSegmentTransition + lastSegmentTransition
    }

    fun canShowTransition(): Boolean {
        return displayDuration > 1f //小于这个时间的segment不显示转场按钮
    }

    override fun toString(): String {
        return "BaseSegment(displayDuration=$displayDuration, dragHandleStartTime=$dragHandleStartTime, " +
                "dragHandleEndTime=$dragHandleEndTime, fullDuration=$fullDuration, selected=$selected, " +
                "pointed=$pointed,showTransition=$showTransition)"
    }

    /**
     * Only timing fields are compared; transition and selection state are ignored.
     */
    fun timeRangeEquals(splitSegment: SplitSegment): Boolean {
        if (splitSegment === this) return true
        if (splitSegment.displayDuration != this@SplitSegment.displayDuration) return false
        return splitSegment.dragHandleStartTime == this@SplitSegment.dragHandleStartTime
                && splitSegment.dragHandleEndTime == this@SplitSegment.dragHandleEndTime
                && splitSegment.fullDuration == this@SplitSegment.fullDuration
    }
}
