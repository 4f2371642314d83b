/*
 * Inserts voice-detect model preparation into a chain carrying an id pair. It shares the path
 * reference, cost list and start time with the progress consumer and the result mapper, which both
 * read them through this step.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.gifshow.util.resource.Category
import com.velbeno.utility.Log

import app.thread.ThreadSchedulers

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class VoiceDetectStep(
    val project: DordaRexProject, val voiceDetectModePath: Ref.ObjectRef<String?>,
    val costs: MutableList<Long>, val startTime: Ref.LongRef
) : Function<Pair<String, String>, Observable<Pair<String, String>>> {
    override fun apply(pair: Pair<String, String>): Observable<Pair<String, String>> {
        Log.i("DordaRexProject", "start: prepareVoiceDetect start")
        // Progress is reported for every emission on the default scheduler, but takeLast keeps
        // only the final one, so the pair is emitted once at the end. An empty stream emits
        // nothing.
        return DordaRexRxModeDownloader.prepareMode(Category.VOICE_DETECT)
            .observeOn(ThreadSchedulers.defaultScheduler)
            .doOnNext(VoiceDetectProgressConsumer(this))
            .takeLast(1)
            .flatMap(VoiceDetectResultMapper(this, pair))
    }
}
