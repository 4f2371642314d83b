/*
 * Turns each progress value from voice-detect preparation into an overall percentage and notifies
 * the project's listeners.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexUtil
import com.velbeno.utility.Log

import io.reactivex.functions.Consumer

class VoiceDetectProgressConsumer(private val step: VoiceDetectStep) : Consumer<DordaRexFileTask> {
    override fun accept(it: DordaRexFileTask) {
        Log.v("DordaRexProject", "start: prepareVoiceDetect ${it.mPercent}")
        // The raw mPercent goes to getPercentIn with the fixed values 25 and 30, and listeners
        // receive its result.
        val totalPercent = DordaRexUtil.getPercentIn(
            it.mPercent,
            25,
            30
        )
        step.project.notifyListeners(VoiceDetectProgressNotifier(totalPercent))
    }
}
