/*
 * Runs when the start pipeline is disposed and logs its end through project.logEnd, passing the
 * collected step costs, a fixed 9 and NO_ERROR.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.utility.Log

import io.reactivex.functions.Action as a_2

import kotlin.jvm.internal.Ref

class DordaRexStartDisposeLog(
    private val project: DordaRexProject, private val costs: MutableList<Long>, private val startTime: Ref.LongRef,
    private val originStartTime: Long, private val voiceDetectCost: Ref.LongRef
) : a_2 {
    override fun run() {
        Log.d(TAG, "start() on dispose")
        // The Ref values are read when this runs, so the latest step start time and voice detect
        // cost written by earlier steps are used.
        project.logEnd(costs, startTime.element, originStartTime, 9, DordaRexErrorCode.NO_ERROR, voiceDetectCost.element)
    }
}
