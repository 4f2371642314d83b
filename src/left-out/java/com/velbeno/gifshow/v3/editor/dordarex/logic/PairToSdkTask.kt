/*
 * Maps a pair of theme id and music id to an observable SDK analysis task over the project's media
 * and metadata.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.utility.Log

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.jvm.internal.Ref

class PairToSdkTask(
    val project: DordaRexProject, val voiceDetectModePath: Ref.ObjectRef<String?>,
) : Function<Pair<String, String>, Observable<DordaRexSdkTask>> {
    override fun apply(pair: Pair<String, String>): Observable<DordaRexSdkTask> {
        Log.i("DordaRexProject", "start : start sdk analyzing pre theme id=${pair.first}  pre music id = ${pair.second}")
        val mMedias = project.mMedias
        // mMetaData must be set or the !! throws; the voice detect path is read from the shared
        // reference when apply runs and may be null.
        return rxStartAnalyzing(
            mMedias, project.mMetaData!!, pair.first, pair.second,
            voiceDetectModePath.element, FlashImageConsumer(this)
        )
    }
}
