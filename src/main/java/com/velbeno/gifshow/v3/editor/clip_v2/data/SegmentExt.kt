/*
 * Converts between timeline time and player time for an ordered list of split segments. On the
 * player, each segment loses its transition cost, which is half of its own effect plus half of the
 * previous segment's. Every converter drives segmentIterator: segments before targetIndex are
 * summed in onPassed, and the target segment only supplies a factor that scales the time left
 * over. If targetIndex is past the end, the target callback never fires and that factor keeps its
 * initial value.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.data

import kotlin.math.max

//获取片段iterator
fun List<SplitSegment>?.segmentIterator(
    targetIndex: Int,
    onTarget: (SplitSegment, Int, Double) -> Unit,
    onPassed: (SplitSegment, Int, Double) -> Unit
) {
    // A null list fires no callbacks, so each caller returns its starting values.
    if (this == null) return
    forEachIndexed { index, curSegment ->
        // 计算转场耗时
        val transitionCostTime: Double
        if (index > 0) {
            transitionCostTime = curSegment.calculateTransitionCost(this[index - 1])
        } else {
            transitionCostTime = curSegment.calculateTransitionCost(null)
        }
        if (index == targetIndex) {
            onTarget(curSegment, index, transitionCostTime)
            // forEachIndexed is inline, so this return leaves segmentIterator itself and segments
            // after the target are never visited.
            return
        } else {
            onPassed(curSegment, index, transitionCostTime)
        }
    }
}

//时间线时间转播放器时间
fun List<SplitSegment>?.timelineTime2PlayerTime(
    segmentMarginDuration: Double,
    targetIndex: Int,
    timelineTime: Double
): Double {
    // Example: two 4 s segments whose effects cost 1 s, margin 0.1, target 1, timelineTime 5.
    // Segment 0 costs 0.5, so playerTime is 3.5 and 0.9 remains. Segment 1 costs 1, giving ratio
    // 0.75 and a result of 3.5 + 0.675 = 4.175.
    if (timelineTime < 0.0001) return 0.0
    var remainTimelineTime = timelineTime
    var playerTime: Double = 0.0
    var ratio = 1.0
    segmentIterator(
        targetIndex, { segment, index, transitionCostTime ->
            ratio = (segment.displayDuration - transitionCostTime) / segment.displayDuration
        }, { segment, index, transitionCostTime ->
            playerTime += segment.displayDuration - transitionCostTime
            remainTimelineTime -= segmentMarginDuration //时间线时间还要减去segment间隔，这样才和时间轴会一一对应
            remainTimelineTime -= segment.displayDuration
        }
    )
    // A time that falls inside a margin leaves a negative remainder, which is clamped to zero.
    playerTime += (if (remainTimelineTime > 0) remainTimelineTime else 0.0) * ratio
    return max(0.0, playerTime)
}

//播放器时间转时间线时间
fun List<SplitSegment>?.playerTime2TimelineTime(
    segmentMarginDuration: Double,
    targetIndex: Int,
    playerTime: Double
): Double {
    // This is the inverse of timelineTime2PlayerTime. With the same segments, playerTime 4.175
    // gives 4.1 after segment 0, plus 0.675 × 4/3 = 0.9, so the result is 5.0.
    if (playerTime < 0.0001) return 0.0
    var remainPlayerTime = playerTime
    var timelineTime: Double = 0.0
    var ratio = 1.0
    segmentIterator(
        targetIndex, { segment, index, transitionCostTime ->
            ratio = segment.displayDuration / (segment.displayDuration - transitionCostTime)
        }, { segment, index, transitionCostTime ->
            remainPlayerTime -= segment.displayDuration - transitionCostTime
            timelineTime += segment.displayDuration + segmentMarginDuration
        }
    )
    timelineTime += remainPlayerTime * ratio
    return timelineTime
}

//根据转场耗时将时间线时间转换为播放器时间
fun List<SplitSegment>?.getPlayerTimeWithTransition(targetIndex: Int, timelineTime: Double): Double {
    // The mapping here has no margins and no near-zero shortcut, and the remaining time is scaled
    // inside the target callback, so an unreached target adds nothing.
    var remainTimelineTime = timelineTime
    var playerTime: Double = 0.0
    segmentIterator(
        targetIndex, { segment, index, transitionCostTime ->
            val speed = (segment.displayDuration - transitionCostTime) / segment.displayDuration
            playerTime += remainTimelineTime * speed
        }, { segment, index, transitionCostTime ->
            playerTime += (segment.displayDuration - transitionCostTime)
            remainTimelineTime -= segment.displayDuration
        }
    )
    return playerTime
}

/**
 * 根据时间线上片段总时长计算指示器播放时长 包括减去的转场时间和因倍速而变化的时间
 */
fun getPointerDuration(segmentList: List<SplitSegment>, targetIndex: Int, duration: Double): Double {
    // Each passed segment adds getDurationWithSpeed() minus its speed-aware cost, while the
    // remainder shrinks by displayDuration minus the plain cost.
    if (duration < 0.0001) return duration
    var remainTimelineTime = duration
    var timeFlow = 0.0
    var totalDuration: Double = 1.0 //减去转场后的时长占比
    var transitionRatio = 1.0
    var curSegmentSpeed = 1.0
    segmentList.segmentIterator(
        targetIndex, { segment, index, transitionCostTime ->
            curSegmentSpeed = segmentList[targetIndex].speed
            val prevSegment = if ((index - 1) >= 0)segmentList[index-1] else null
            val nextSegment = if ((index + 1) < segmentList.size)segmentList[index+1] else null
            val curSegmentTransition = segment.calculateTransitionCost(prevSegment, nextSegment, true)
            val duration = segment.displayDuration
            val durationWithSpeed = segment.getDurationWithSpeed()
            transitionRatio = duration / (duration - transitionCostTime)
            totalDuration = (durationWithSpeed - curSegmentTransition) / durationWithSpeed
        }, { segment, index, transitionCostTime ->
            val prevSegment = if ((index - 1) >= 0)segmentList[index-1] else null
            val nextSegment = if ((index + 1) < segmentList.size)segmentList[index+1] else null
            val curSegmentTransition = segment.calculateTransitionCost(prevSegment, nextSegment, true)
            timeFlow += (segment.getDurationWithSpeed() - curSegmentTransition)
            remainTimelineTime -= (segment.displayDuration - transitionCostTime)
        }
    )
    if (remainTimelineTime < 0) {
        remainTimelineTime = 0.0
    }
    // transitionRatio turns the leftover back into display time, which is then divided by the
    // target's speed and scaled by the share left after its speed-aware cost. If the target is
    // never reached, all three factors stay 1.
    timeFlow += (remainTimelineTime * transitionRatio / curSegmentSpeed * totalDuration)
    return  timeFlow
}

/**
 * Returns a position within the target's displayDuration by stretching the span left after its
 * cost. Example: segment 0 of 4 s costing 0.5 and target 1 of 4 s costing 1 give start 3.5 and end
 * 6.5, so time 5 yields 1.5 × 4/3 = 2.0.
 */
fun List<SplitSegment>?.getTimeInSegment(targetIndex: Int, time: Double): Double {
    var endTime: Double = 0.0
    var displayTime: Double = 0.0
    var startTime: Double = 0.0
    segmentIterator(
        targetIndex, { segment, index, transitionCostTime ->
            endTime = startTime + segment.displayDuration - transitionCostTime
            displayTime = segment.displayDuration
        }, { segment, index, transitionCostTime ->
            startTime += (segment.displayDuration - transitionCostTime)
        }
    )
    return ((time - startTime) * displayTime) / (endTime - startTime)
}
