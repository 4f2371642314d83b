/*
 * Takes the final preparation result and stores its file path in the shared reference. It records
 * the time since startTime in costs, restarts the timer, and emits the original pair.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.utility.Log

import io.reactivex.Observable
import io.reactivex.functions.Function

class VoiceDetectResultMapper(
    private val step: VoiceDetectStep, private val pair: Pair<String, String>
) : Function<DordaRexFileTask, Observable<Pair<String, String>>> {
    override fun apply(it: DordaRexFileTask): Observable<Pair<String, String>> {
        // If the result or its path is null, the reference keeps its earlier value.
        it.mResult?.absolutePath?.let { step.voiceDetectModePath.element = it }
        Log.i(
            "DordaRexProject",
            "start: prepareVoiceDetect over,voiceDetectModePath=${step.voiceDetectModePath.element}"
        )
        step.costs.add(System.currentTimeMillis() - step.startTime.element)
        step.startTime.element = System.currentTimeMillis()
        return Observable.just(pair)
    }
}
